/*
 * Abstract trade password activity: subclasses supply the name and amount text, send the trade in
 * submitRequest, and handle success in onVerifySuccess. The confirm button is enabled only while
 * the field has text. A click shows a progress dialog, hides the scroll view and calls
 * submitRequest, with requesting preventing a second submit. httpCompleted and exception clear
 * requesting and close the progress dialog. They report errors through the UI-thread dialog
 * helpers, and lastRequestFailed then decides whether onCancel finishes the activity or resets the
 * field for another try.
 */
package com.elveza.android.fund.base;

import com.elveza.android.fund.centralis.DrawableIds;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易弹窗
 */
public abstract class TradePwdCheckActivity extends FundBaseActivity implements
        DialogInterface.OnCancelListener, TextWatcher, View.OnClickListener, GoBackListener {
    protected Button confirmBtn;

    protected Button cancelBtn;

    protected TextView titleView;

    protected TextView nameView;

    protected TextView sumView;

    protected TextView unitView;

    /**
     * Visible only while the field has text.
     */
    private ImageView clearPwdIcon;

    protected EditText pwdEdit;

    public ScrollView scrollView;
    private ImageView eyeIcon;
    /**
     * ErrorCode为504时单独处理
     */
    private final int authErrorCode = 504;
    /**
     * Flipped by the eye icon; false means masked input.
     */
    private boolean passwordVisible = false;
    /**
     * Set when a submit starts and cleared by httpCompleted or exception; while true, confirm
     * clicks send nothing.
     */
    private boolean requesting = false;
    /**
     * True only after a server error other than authErrorCode; onCancel then finishes the
     * activity.
     */
    private boolean lastRequestFailed = false;/*上一次请求是否失败*/

    /**
     * 名称文字，为null时隐藏名称
     */
    protected abstract String getNameText();

    /**
     * 数量的HTML文字，为null时隐藏数量和单位
     */
    protected abstract String getSumHtml();

    /**
     * 获取数量后面的文字
     */
    public String getSubText() {
        // The default is empty, so the unit view shows a single space.
        return "";
    }

    public final void hideUnit() {
        // Needs initView to have run, because unitView is assigned there.
        unitView.setVisibility(View.GONE);
    }

    public String getPassword() {
        // Trimmed, so leading and trailing spaces are not part of the returned password.
        return pwdEdit.getText().toString().trim();
    }

    /**
     * 执行在http请求完成后，验证密码成功操作
     */
    public abstract void onVerifySuccess(StringResponse stringResponse) throws JSONException;

    /**
     * 提交调用交易数据
     */
    public abstract void submitRequest();

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // 响应服务器返回
        requesting = false;
        closeProgressDialog();
        if (response instanceof StringResponse) {
            StringResponse result = (StringResponse) response;
            DebugLogger.debug(result.content);
            JSONObject json = new JSONObject(result.content);
            String msg;
            // 交易验证成功
            if (json.getBoolean("Success")) {
                onVerifySuccess(result);
            } else {
                // authErrorCode shows the wrong-password alert and keeps lastRequestFailed false,
                // so cancelling allows a retry. Any other code shows "FirstError", which is empty
                // if absent.
                if (json.getInt("ErrorCode") == authErrorCode) {
                    showWrongPasswordAlert();
                    lastRequestFailed = false;
                } else {
                    msg = json.optString("FirstError");
                    showMessageDialog(msg);
                    lastRequestFailed = true;
                }
            }
        }
    }

    @Override
    public void exception(Exception container, RequestError httpTask) {
        // 处理请求时的异常
        requesting = false;
        // runOnUiThread runs the close at once on the UI thread and posts it from any other
        // thread.
        runOnUiThread(new DismissProgressRunnable(this));
        lastRequestFailed = false;
        // With no network, the no-network message is shown; with a network and a null exception
        // message, no dialog appears at all.
        if (!AppUtils.isNetworkAvailable(this)) {
            showMessageDialog("无网络连接，请确认后重试。");
        } else if (container.getMessage() != null) {
            showMessageDialog("网络不给力，请稍后重试。");
        }
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    public void showWrongPasswordAlert() {
        // Both helpers go through runOnUiThread, so response callbacks can call them from any
        // thread.
        runOnUiThread(new WrongPasswordTask(this));
    }

    public void showMessageDialog(String text) {
        runOnUiThread(new MessageDialogTask(this, text));
    }

    /**
     * Empty hooks called from onClick: onDownloadComplete runs before confirm checks the field,
     * requestNewCToken runs before cancel goes back, and onPwdFieldClick runs on a tap on the
     * field.
     */
    protected void onDownloadComplete() {

    }

    protected void requestNewCToken() {

    }

    protected void onPwdFieldClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.f_trade_pwd_check_frame);
        initData();
        initView();
        // Opens the keyboard 100 ms after creation, through ShowKeyboardRunnable.
        pwdEdit.postDelayed(new ShowKeyboardRunnable(this), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    @Override
    protected void onStop() {
        initListener();
        super.onStop();
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(ViewIds.textview_title);
        nameView = (TextView) findViewById(ViewIds.name);
        sumView = (TextView) findViewById(ViewIds.sum);
        unitView = (TextView) findViewById(ViewIds.unit);
        pwdEdit = (EditText) findViewById(ViewIds.et_pwd);

        confirmBtn = (Button) findViewById(ViewIds.btn_comfirm);
        // Confirm starts disabled and grey; afterTextChanged enables it once text is entered.
        confirmBtn.setEnabled(false);
        confirmBtn.setTextColor(getResources().getColor(ColorResources.grey_c8c7cc));

        cancelBtn = (Button) findViewById(ViewIds.btn_cancel);

        scrollView = (ScrollView) findViewById(ViewIds.scroll_view);
        clearPwdIcon = (ImageView) findViewById(ViewIds.iv_clearPassword);
        eyeIcon = (ImageView) findViewById(ViewIds.iv_eye);

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        pwdEdit.setOnClickListener(this);
        clearPwdIcon.setOnClickListener(this);
        eyeIcon.setOnClickListener(this);

        pwdEdit.addTextChangedListener(this);

        // A null name hides its view, and a null sum hides both the sum and the unit.
        if (getNameText() == null) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setText(getNameText());
        }

        if (getSumHtml() == null) {
            sumView.setVisibility(View.GONE);
            unitView.setVisibility(View.GONE);
        } else {
            sumView.setText(Html.fromHtml(getSumHtml()));
            unitView.setText(" " + getSubText());
        }

        // 展示背景颜色
        findViewById(ViewIds.bg).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == ViewIds.btn_comfirm) {
            // The hook runs even when the password turns out to be empty.
            onDownloadComplete();
            // An empty password shows a message and clears lastRequestFailed, so cancelling that
            // dialog keeps the activity open.
            if (pwdEdit.getEditableText().length() == 0) {
                lastRequestFailed = false;
                showMessageDialog("交易密码不得为空");
                return;
            }
            // A click while a request is in flight does nothing.
            if (!requesting) {
                requesting = true;
                showProgressDialog("提交中...", false);
                scrollView.setVisibility(View.INVISIBLE);
                submitRequest();
            }
        } else if (vid == ViewIds.btn_cancel) {
            requestNewCToken();
            GoBackStack.goBack(this);
        } else if (vid == ViewIds.et_pwd) {
            onPwdFieldClick();
        } else if (vid == ViewIds.iv_clearPassword) {
            pwdEdit.setText("");
            clearPwdIcon.setVisibility(View.INVISIBLE);
        } else if (vid == ViewIds.iv_eye) {
            if (passwordVisible) {
                passwordVisible = false;
                eyeIcon.setBackgroundResource(DrawableIds.ic_close_eye);
                pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                passwordVisible = true;
                eyeIcon.setBackgroundResource(DrawableIds.ic_open_eye);
                pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Puts the cursor back at the end after the input type change.
            pwdEdit.setSelection(pwdEdit.getText().length());
            pwdEdit.setHint("交易密码（非银行卡密码）");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // After a failed request, cancelling closes the screen; otherwise the field is cleared,
        // the form is shown again and the keyboard is toggled for a new attempt.
        if (lastRequestFailed) {
            finish();
        } else {
            pwdEdit.setText("");
            scrollView.setVisibility(View.VISIBLE);
            pwdEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the confirm button enabled and the clear icon visible exactly when the field is
        // non-empty.
        if (s.length() == 0) {
            confirmBtn.setEnabled(false);
            confirmBtn.setTextColor(getResources().getColor(ColorResources.grey_c8c7cc));
            clearPwdIcon.setVisibility(View.INVISIBLE);
        } else {
            confirmBtn.setEnabled(true);
            confirmBtn.setTextColor(getResources().getColor(ColorResources.showsafe));
            clearPwdIcon.setVisibility(View.VISIBLE);
        }
    }
}
