/*
 * Runs the first account-opening step, where the user enters a real name and a trade password
 * twice, agrees to two protocols, and submits them to the server. onCreate wires the views, then
 * initData reads the context ID and phone number from the launching Intent. A shared TextWatcher
 * enables the next button once all three fields have text, and the button's click runs the name,
 * password and agreement checks before submitAccountRequest sends request code 20013.
 * httpCompleted handles that reply: on success it pushes a back-stack entry and opens the bank
 * card list, forwarding contextId, realName and phoneNumber; otherwise it shows the server's first
 * error.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elveza.android.encrypt.StringHasher;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.InputValidator;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置基本信息：开户设置姓名和交易密码
 */
public class FundOpenAccountInputNamePasswordActivity extends FundBaseActivity
        implements TextWatcher, View.OnClickListener, LeftButtonListener, GoBackListener {
    private EditText nameEdit, password1Edit, password2Edit;
    /**
     * Both come from the launching Intent; contextId is sent with the submit request, and both are
     * forwarded to the bank card list screen on success.
     */
    private String contextId, phoneNumber;
    /**
     * Set only in submitAccountRequest and read in httpCompleted, so it holds the name as it was
     * submitted, not whatever is in the field when the reply arrives.
     */
    private String realName;
    private TextView rareWordText, protocolText;
    private CheckBox agreeCheckBox;
    private Button nextButton;
    /**
     * Only activity results carrying this request code are treated as a rare-character pick in
     * onActivityResult.
     */
    private final int requestCode = 10086;
    GTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_input_name_password);
        // Views are bound before initData runs, so the Intent extras are read only after the
        // listeners are in place.
        findViews();
        initData();
    }

    private void findViews() {
        OpenAccountStepHint openAccountStepHint = (OpenAccountStepHint) findViewById(IdRes.oas_head);
        // Marks this screen as step one in the shared step header.
        openAccountStepHint.setCurrentStep(OpenAccountStepHint.Step.step1);

        nameEdit = (EditText) findViewById(IdRes.et_name);
        nameEdit.setOnClickListener(this);//监听输入框的点击事件
        password1Edit = (EditText) findViewById(IdRes.et_password1);
        password1Edit.setOnClickListener(this);//监听输入框的点击事件
        password2Edit = (EditText) findViewById(IdRes.et_password2);
        password2Edit.setOnClickListener(this);//监听输入框的点击事件
        rareWordText = (TextView) findViewById(IdRes.textview_rareWord);
        protocolText = (TextView) findViewById(IdRes.textview_protocol);
        agreeCheckBox = (CheckBox) findViewById(IdRes.checkbox);
        rareWordText.setText(Html.fromHtml("<u>生僻字</u>"));
        // Tapping the underlined rare-character link goes through SearchRarelyWordClickListener; a
        // picked character comes back through onActivityResult.
        rareWordText.setOnClickListener(new SearchRarelyWordClickListener(this));
        titleBar = (GTitleBar) findViewById(IdRes.gt_title);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "开户");
        // The editor action on the repeat-password field is handled by NextStepEditorListener.
        password2Edit.setOnEditorActionListener(new NextStepEditorListener(this));
        // One watcher serves all three fields, so any edit re-evaluates whether the next button is
        // enabled.
        nameEdit.addTextChangedListener(this);
        password1Edit.addTextChangedListener(this);
        password2Edit.addTextChangedListener(this);
        // The two anchors' href values are not real URLs; they only become keys for the custom
        // spans built below.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("我已阅读并同意")
                .append("<a style=\"text-decoration:none;\" href='username'>《销售服务协议》 </a>")
                .append("、").append(
                "<a style=\"color:blue;text-decoration:none;\" href='singstar'>  《投资人权益须知》</a>");
        protocolText.setText(Html.fromHtml(stringBuilder.toString()));
        // Setting the movement method first makes the TextView keep its text as a Spannable, which
        // the cast a few lines down depends on.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = protocolText.getText(); // 获取协议内容
        int end = text.length(); // 获取协议内容长度
        Spannable sp = (Spannable) protocolText.getText();
        // Html.fromHtml turns each anchor into a URLSpan, so this array holds one span per
        // protocol link.
        URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
        SpannableStringBuilder tSSB = new SpannableStringBuilder(text);
        // Removing the copied spans keeps the default URLSpan behaviour, which would try to open
        // the href as a link, from firing alongside the custom spans.
        tSSB.clearSpans();
        for (URLSpan url : urlSpans) {// 循环给需要的点击的文字绑定颜色与触发事件
            // Each span keeps the start and end of
            // the URLSpan it replaces, and it gets the href ("username" or "singstar") as its key.
            tSSB.setSpan(new ProtocolClickableSpan(FundOpenAccountInputNamePasswordActivity.this, url.getURL()),
                    sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        protocolText.setText(tSSB);
        nextButton = (Button) findViewById(IdRes.btn_nextstep);
        // The button starts grey and disabled until afterTextChanged sees text in all three
        // fields.
        nextButton.setTextColor(getResources().getColor(ColorIds.grey_cccccc));
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(this);
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View v) {
        //当输入框是点击的输入框的时候，记录一下，方便数据分析
        if (v.getId() == nameEdit.getId()) {
            ClickEventLogger.logEventOld(this, "kh.zhxx.name");
        } else if (v.getId() == password1Edit.getId()) {
            ClickEventLogger.logEventOld(this, "kh.zhxx.szmm");
        } else if (v.getId() == password2Edit.getId()) {
            ClickEventLogger.logEventOld(this, "kh.zhxx.jymm");
        } else if (v.getId() == nextButton.getId()) {
            ClickEventLogger.logEventOld(this, "kh.zhxx.next");
            // Every space is removed before validation, so a name typed as two parts with a space
            // between them still passes the Chinese-only check.
            String trimName = nameEdit.getText().toString().replace(" ", "");
            boolean isChinese = InputValidator.isChineseOnly(trimName);

            // Checks run in a fixed order, name first, then password rules, then the agreement
            // box, and only the first failure is shown as a toast.
            if (!isChinese) {
                dialogUtil.postToast("真实姓名必须是中文");
            } else {
                if (!checkPassword()) {
                    return;
                }
                if (!agreeCheckBox.isChecked()) {
                    dialogUtil.postToast("请勾选同意《销售服务协议》、《投资人权益须知》");
                } else {
                    try {
                        submitAccountRequest();
                    } catch (UnsupportedEncodingException e) {
                        // If submitAccountRequest throws, the exception is only printed and no
                        // request is sent.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored here but still passed to the superclass
        // below.
        if (requestCode == this.requestCode) {
            if (data != null) {
                String rareText = data.getStringExtra("raretext");
                if (rareText != null) {
                    Editable et = nameEdit.getEditableText();//获取EditText的文字
                    // The picked character is inserted at the current cursor position, not simply
                    // appended to the end.
                    int start = nameEdit.getSelectionStart();
                    et.insert(start, rareText);
                    nameEdit.requestFocusFromTouch();
                    //将光标移至文字末尾
                    nameEdit.setSelection(nameEdit.getText().length());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true only if every rule passes; each failing rule posts its own toast and stops at
     * once.
     */
    private boolean checkPassword() {
        String password = password1Edit.getText().toString();
        // Bounds are inclusive, so 8 and 20 characters pass while 7 or 21 fail.
        if (password.length() < 8 || password.length() > 20) {
            dialogUtil.postToast("交易密码长度应为8-20个字符");
            return false;
        }

        if (!InputValidator.isValidPassword(password2Edit.getText().toString())) {
            dialogUtil.postToast("密码必须是英文字母、数字、字符和下划线");
            return false;
        }

        // Each index i tests the six characters from i to i+5; the bound length-5 keeps i+5 inside
        // the string. For "aaaaaa12" (length 8), i runs 0 to 2 and i=0 finds six equal 'a'
        // characters, so the password is rejected.
        for (int i = 0; i < password.length() - 5; i++) {
            char c = password.charAt(i);
            if (c == password.charAt((i + 1)) && c == password.charAt(i + 2) && c == password.charAt(i + 3) && c == password.charAt(i + 4) && c == password.charAt(i + 5)) {
                dialogUtil.postToast("交易密码不能含有或超过6个连续重复字符！");
                return false;
            }
        }
        if (password2Edit.getText().length() == 0) {
            dialogUtil.postToast("请重复您输入的密码！");
            return false;
        }

        // Compares the full strings, so a different case or an extra trailing character fails the
        // match.
        if (!password.equals(password2Edit.getText().toString())) {
            dialogUtil.postToast("两次密码输入不匹配，请检查");
            return false;
        }
        return true;
    }

    /**
     * 提交开户姓名密码
     * @throws UnsupportedEncodingException
     */
    private void submitAccountRequest() throws UnsupportedEncodingException {
        showProgress();
        // realName is stored here because httpCompleted later forwards it to the next screen.
        realName = nameEdit.getText().toString().replace(" ", "");
        String user_name = encodeUserName(realName.trim());
        String pwd = password1Edit.getText().toString();
        // Only the StringHasher output of the first password field is sent; the plain text never
        // goes into the request parameters.
        String trim_pwd = StringHasher.hash(pwd);

        String url = ApiUrls
                .fillParams(ApiUrls.submitBaseInfoRegUrl,
                        null);
        HttpRequest httpRequest = new HttpRequest(url);
        // This code must equal the case in httpCompleted's switch, or the reply is never handled.
        httpRequest.code = 20013;
        Hashtable<String, String> contentValues = new Hashtable<String, String>();
        contentValues.put("ContextID", contextId);
        contentValues.put("UserName", user_name);
        contentValues.put("Password", trim_pwd);

        // RequestParams.buildSessionParams builds the final request parameters from this table.
        httpRequest.params = RequestParams.buildSessionParams(this, contentValues);
        addRequest(httpRequest);
    }

    /**
     * URL-encodes the name as UTF-8 and upper-cases the result; if encoding throws, the method
     * returns its initial value instead of failing.
     */
    public String encodeUserName(String trim_name) {
        String encoded = "";
        try {
            encoded = URLEncoder.encode(trim_name, "UTF-8").toUpperCase();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * Reads the two extras passed by the previous step; if either is missing the field stays null.
     */
    @Override
    protected void initData() {
        // 获取传递过来的contextID
        contextId = getIntent().getStringExtra("contextID");
        phoneNumber = getIntent().getStringExtra("phone_number");
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // The progress shown in submitAccountRequest is closed first, whatever the reply contains.
        closeProgress();
        if (response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            DebugLogger.info("response.content:" + stringResponse.content);

            switch (stringResponse.requestId) {
                case 20013:
                    JSONObject jsonObject = new JSONObject(stringResponse.content);
                    // getBoolean throws JSONException if "Success" is absent, and httpCompleted
                    // passes that on to its caller.
                    if (jsonObject.getBoolean("Success")) {
                        // The back-stack entry is pushed before the next screen starts, so going
                        // back from there returns to this class.
                        setGoBack();
                        Intent badkCardListActivity = new Intent(this, FundOpenAccountBankCardListActivity.class);
                        badkCardListActivity.putExtra("contextID", contextId);
                        badkCardListActivity.putExtra("real_name", realName);
                        badkCardListActivity.putExtra("phone_number", phoneNumber);
                        startActivity(badkCardListActivity);
                    } else {
                        final String message = jsonObject.getString("FirstError");
                        // The error toast is posted through runOnUiThread with the server's
                        // FirstError text.
                        runOnUiThread(new InputNameMessageRunnable(this, message));
                    }
                    break;
            }
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ClickEventLogger.logEventOld(this, "kh.spz.return");
            GoBackStack.goBack(FundOpenAccountInputNamePasswordActivity.this);
            // Returning true consumes the back key, so the default back handling does not run and
            // GoBackStack controls the navigation.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListener() {
    }

    /**
     * 添加返回导航
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // The entry stores this activity's full class name under the key "back2".
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    /**
     * 输入框监听
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        titleBar.getRightButton();
        // Only emptiness is checked here; the length, character and match rules run when the
        // button is clicked.
        boolean hasName = nameEdit.getText().length() > 0;
        boolean hasPassword = password1Edit.getText().length() > 0;
        boolean hasPasswordAgain = password2Edit.getText().length() > 0;
        boolean isnext = hasName && hasPassword && hasPasswordAgain;

        if (isnext) {
            nextButton.setTextColor(Color.WHITE);
            nextButton.setEnabled(true);
        } else {
            nextButton.setTextColor(getResources().getColor(ColorIds.grey_cccccc));
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void onLeftButtonClick() {
        // Same log event and back-stack call as the hardware back key in onKeyDown, so both back
        // paths behave alike.
        ClickEventLogger.logEventOld(this, "kh.spz.return");
        GoBackStack.goBack(FundOpenAccountInputNamePasswordActivity.this);
    }
}
