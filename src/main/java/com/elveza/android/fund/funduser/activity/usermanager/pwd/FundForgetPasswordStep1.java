/*
 * First step of the forgotten trade-password flow: the user picks a certificate type, types the
 * certificate number and name, and the title bar's right button sends an identity check (request
 * 3661). In httpCompleted the reply either shows a hotline dialog when no mobile number is bound,
 * or saves the trade API addresses and a CToken in AppEnvironment, pushes this screen onto
 * GoBackStack and opens the SMS verification step with the context id. afterTextChanged reformats
 * the number while the 18-digit ID card type is selected, and updateConfirmState keeps the button
 * disabled until both fields and a type are present.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundSearchRarelyWordActivity;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Step;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Type;
import com.elveza.android.fund.ui.sortlistview.ClearEditText;
import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记交易密码
 * Step1-验证客户
 */
public class FundForgetPasswordStep1 extends FundBaseActivity implements View.OnClickListener, EditTextChangeListener, GoBackListener {

    GTitleBar titleBar;
    TextView certTypeView;
    private TextView rareWordView;
    ClearEditText codeEdit;
    private ClearEditText nameEdit;
    AlertDialog alertDialog;

    /**
     * Code of the selected certificate type; it is sent as CertificateType, and the value
     * defaultCertType turns on number formatting in afterTextChanged.
     */
    String certType;
    /**
     * Choices for the type dialog, shown in list order; the built-in list can be replaced by the
     * server list in the 3660 branch.
     */
    ArrayList<CertTypeItem> certTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_forget_password_step1);
        // initView must run first because initCertTypes writes the label into certTypeView.
        initView();
        initCertTypes();
    }

    /**
     * Fills the built-in type list; the first entry, the 18-digit ID card with code
     * defaultCertType, becomes the default selection.
     */
    private void initCertTypes() {
        certTypes.clear();
        certTypes.add(new CertTypeItem(this, defaultCertType, "身份证（18位）"));
        certTypes.add(new CertTypeItem(this, "1", "军官证"));
        certTypes.add(new CertTypeItem(this, "3", "士兵证"));
        certTypes.add(new CertTypeItem(this, "i", "警官证"));
        certTypes.add(new CertTypeItem(this, "5", "中国护照"));
        certTypes.add(new CertTypeItem(this, "6", "外国护照"));
        certTypes.add(new CertTypeItem(this, "4", "港澳通行证（原回乡证）"));
        certTypes.add(new CertTypeItem(this, "e", "其他"));

        certType = certTypes.get(0).code;
        certTypeView.setText(certTypes.get(0).name);
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(IdRes.gt_title);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "忘记密码");
        titleBar.setRightButton(0, "下一步", this);
        titleBar.setRightButtonVisibility(View.VISIBLE);
        certTypeView = (TextView) findViewById(IdRes.textview_certType);
        certTypeView.setOnClickListener(this);
        codeEdit = (ClearEditText) findViewById(IdRes.edittext_code);
        nameEdit = (ClearEditText) findViewById(IdRes.edittext_name);
        codeEdit.setTextChangeListener(this);
        nameEdit.setTextChangeListener(new StepInputWatcher(this));
        nameEdit.setOnEditorActionListener(new StepEditorActionListener(this));

        OpenAccountStepHint hint = (OpenAccountStepHint) findViewById(IdRes.oas_head);
        hint.setType(Type.forgetPassword);
        hint.setCurrentStep(Step.step1);

        // certType is still null here because initCertTypes runs after initView, so the button
        // starts disabled.
        updateConfirmState();

        rareWordView = (TextView) findViewById(IdRes.textview_rareWord);
        rareWordView.setText(Html.fromHtml("<u>生僻字</u>"));
        rareWordView.setOnClickListener(this);
    }

    /**
     * Sends the identity check; the reply comes back in httpCompleted under code 3661.
     */
    private void requestIdentityCheck() {
        showProgress();
        HttpRequest request = new HttpRequest(ApiUrls.forgetPwdStep1Url);
        request.code = 3661;
        Hashtable<String, String> hashtable = new Hashtable<>();
        // Spaces added by the formatter are stripped, e.g. "110101 19900101 1234" is sent as
        // "110101199001011234".
        hashtable.put("CertificateNo", codeEdit.getText().toString().replaceAll(" ", ""));

        try {
            // The name is URL-encoded as UTF-8; every Java platform must support UTF-8, so the
            // catch is not expected to run.
            hashtable.put("UserName", URLEncoder.encode(nameEdit.getText().toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        hashtable.put("CertificateType", certType);
        request.params = RequestParams.buildSessionParams(this, hashtable);
        addRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Only string replies are handled, and the progress indicator is closed only for them.
        if (response instanceof StringResponse ) {

            closeProgress();
            StringResponse sr = (StringResponse) response;

            switch (sr.requestId) {
                // Replaces the type list with the server's Key/Value pairs; certType and the shown
                // label keep the current choice until the user picks again.
                case 3660:
                    JSONObject object = new JSONObject(sr.content);
                    // A false return from reportJsonError is treated as success, and the Data
                    // object is read.
                    if (!RequestParams.reportJsonError(dialogUtil, object)) {
                        JSONObject Data = object.getJSONObject("Data");
                        JSONArray array = Data.getJSONArray("PersonalCertTypeList");
                        certTypes.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject job = array.getJSONObject(i);
                            certTypes.add(new CertTypeItem(this, job.getString("Key"), job.getString("Value")));
                        }


                        for (CertTypeItem item : certTypes) {
                            DebugLogger.info(item.code + ", " + item.name);
                        }
                    }
                    break;
                case 3661:
                    object = new JSONObject(sr.content);
                    if (!RequestParams.reportJsonError(dialogUtil, object)) {
                        JSONObject Data = object.getJSONObject("Data");
                        // getBoolean throws JSONException when IsMobileBound is absent, and the
                        // exception leaves httpCompleted.
                        Boolean isMobileBound = Data.getBoolean("IsMobileBound");

                        if (!isMobileBound) {
                            showUnboundDialog();
                        } else {
                            String contextId = Data.getString("ContextId");
                            // optString gives an empty string when an address is missing, and that
                            // value is passed to saveAddresses as is.
                            String authBase = Data.optString("TradeApiBaseAddress");
                            String authBaseBackup = Data.optString("TradeApiBaseAddressBackup");
                            AppEnvironment.getInstance(FundForgetPasswordStep1.this).saveAddresses(preferences, authBase, authBaseBackup, AppEnvironment.forgetPassAddressKeys);
                            AppEnvironment.getInstance(FundForgetPasswordStep1.this).setCToken(Data.optString("CToken"));

                            // The back target is pushed before the next screen opens, so going
                            // back from there returns here.
                            setGoBack();

                            Intent intent = new Intent(FundForgetPasswordStep1.this, FundForgetPasswordVerifySmsStep1.class);
                            intent.putExtra("context_id", contextId);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    private void showUnboundDialog() {
        // The dialog is posted with runOnUiThread, so it is shown on the UI thread whichever
        // thread delivers the reply.
        FundForgetPasswordStep1.this.runOnUiThread(new HotlineDialogRunnable(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is routed through GoBackStack instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBackStack.goBack(this);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private AlertDialog certTypeDialog;

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == titleBar.getRightButton().getId()) {
            requestIdentityCheck();

        } else if (viewId == IdRes.textview_certType) {
            // Any type dialog still showing is cancelled first, so only one is open at a time.
            if (certTypeDialog != null && certTypeDialog.isShowing()) {
                certTypeDialog.cancel();
                certTypeDialog = null;
            }
            // Labels are built from certTypes at click time, so a list replaced by the 3660 branch
            // shows up here.
            CharSequence[] csa = new CharSequence[certTypes.size()];
            for (int i = 0; i < certTypes.size(); i++) {
                csa[i] = certTypes.get(i).name;
            }
            certTypeDialog = new AlertDialog.Builder(this).setItems(csa, new CertTypeSelectListener(this)).create();
            certTypeDialog.show();

        } else if (viewId == IdRes.textview_rareWord) {
            // The back target is pushed before the picker opens; the chosen text arrives in
            // onActivityResult.
            setGoBack();
            Intent intent = new Intent(FundForgetPasswordStep1.this, FundSearchRarelyWordActivity.class);
            startActivityForResult(intent, rareWordRequestCode);

        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Watcher for the certificate-number field. For the ID card type it removes every character
     * that is not an ASCII letter or digit, keeping only spaces at index 6 or 15, then makes sure
     * there are spaces at index 6 and 15 and upper-cases a final x; e.g. "110101199001011234"
     * becomes "110101 19900101 1234". The button state is refreshed for every type.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean bl = false;
        if (certType != null && certType.equals(defaultCertType)) {
            try {
                StringBuilder sb = new StringBuilder(s.toString());
                for (int i = 0; i < sb.length(); i++) {
                    char c = sb.charAt(i);
                    // The index is the current position in the edited builder, so after a deletion
                    // a space only survives when it has landed on index 6 or 15.
                    if (!(c == ' ' && (i == 6 || i == 15))) {
                        if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                            sb.deleteCharAt(i);
                            // the next character has moved into this position
                            i--;
                            bl = true;
                        }
                    }


                }
                // subSequence on a StringBuilder returns a String, so the equals test compares
                // text.
                if (sb.length() > 6 && !sb.subSequence(6, 7).equals(" ")) {
                    sb.insert(6, " ");
                    bl = true;
                }
                if (sb.length() > 15 && !sb.subSequence(15, 16).equals(" ")) {
                    sb.insert(15, " ");
                    bl = true;
                }
                // Only the last character is upper-cased; an x anywhere else stays as typed.
                if (sb.toString().endsWith("x")) {
                    bl = true;
                    sb.replace(sb.length() - 1, sb.length(), "X");
                }

                // The text is written back only when something changed, with the watcher detached
                // so the replace does not call afterTextChanged again.
                if (bl) {
                    codeEdit.removeTextChangeListener();
                    s.replace(0, s.length(), sb.toString());
                    codeEdit.setTextChangeListener(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        updateConfirmState();
    }

    /**
     * The button is enabled only when both fields are non-empty and a type is set; the number's
     * length is not checked here.
     */
    final void updateConfirmState() {
        boolean enabled = codeEdit.getText().length() > 0 &&
                nameEdit.getText().length() > 0 &&
                certType != null;
        titleBar.setRightButtonEnabled(enabled);
    }


    /**
     * Pushes this class name under "back2", which GoBackStack uses as the target to return to.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /** 生僻字的requestCode */
    private final int rareWordRequestCode = 10086;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any reply to the rare-word request that has a "raretext" extra is taken, whatever its
        // result code.
        if (requestCode == rareWordRequestCode && data != null) {
            String rareText = data.getStringExtra("raretext");
            if (rareText != null) {
                // The character is inserted at the cursor, then the cursor moves to the end of the
                // name.
                nameEdit.getEditableText().insert(nameEdit.getSelectionStart(),
                        rareText);
                nameEdit.requestFocusFromTouch();
                nameEdit.setSelection(nameEdit.getText().length());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Code of the 18-digit ID card type, the default entry and the only type that turns on number
     * formatting.
     */
    private final String defaultCertType = "0";
}
