/*
 * Shows a review of a new fund auto-investment purchase built from Intent extras and, once a trade
 * password is entered, submits it as request 3213. initView fills eight PreviewItem rows by index
 * through fillLine, which maps each position in lineIds to one field. onClick disables the confirm
 * button, sends the request and shows a progress dialog. httpCompleted turns a successful reply
 * into a thirteen-string array posted with successMessage to ApplyResultHandler. Errors and every
 * call to closeProgressDialog post failMessage to that same handler.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.PreviewItem;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.text.DecimalFormat;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买定投预览页
 */
public class FundThrowPurchasePreviewActivity extends FundBaseActivity implements View.OnClickListener, GoBackListener {
    private GTitleBar titleBar;
    private AlertDialog confirmDialog;
    private EditText passwordEdit; 
    Button confirmButton;
    
    

    /**
     * Message codes for handler: successMessage carries the parsed result array, and failMessage
     * is posted on errors and by closeProgressDialog.
     */
    private final int successMessage = 1001; 
    private final int failMessage = 1002; 
    /**
     * Created in the constructor, before onCreate, as an ApplyResultHandler bound to this
     * activity.
     */
    private Handler handler; 

    /**
     * Created lazily on the first submission and reused after that.
     */
    ProgressDialog progressDialog;

    Fund fund; 
    String fundCode=""; 
    private String payPeriodText;
    
    private String password; 
    String chargeType="";
    private String chineseAmount = "";
    private String account = "";
    private String bankName = "";
    private String bankCode="";
    /**
     * The default of 3 matches the fallback initData uses when the extra is absent.
     */
    private int payTimeType =3;
    private String nextPayDate="";
    private String paymentType;
    /**
     * Period-type code held as a string. initData defaults it to "1" when "ft_pay_type" is
     * missing, and fillLine maps it to the period text.
     */
    private String payTypeCode = "";
    private String payDay = "";
    private String payDayText = "";
    /**
     * Sent as IsCurrWorkDayEffect, as "true" or "false".
     */
    private boolean todayPay = false;
    /**
     * Purchase amount per period; it is 0 when the "AMOUNT" extra is missing.
     */
    private double amount;

    /**
     * Row views in display order. fillLine uses the index into this array to decide which field
     * goes in each row, so reordering it changes what each row shows.
     */
    private final int[] lineIds = new int[] { ViewIds.line0, ViewIds.line1, ViewIds.line2,
            ViewIds.line3, ViewIds.line4, ViewIds.line5, ViewIds.line6,
            ViewIds.line7 };


    public FundThrowPurchasePreviewActivity() {
        // The handler exists before onCreate, so any later callback can post to it.
        handler = new ApplyResultHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_purchase_preview);
        initData();
        initView();
    }

    @Override
    protected void initData() {
        Intent mIntent = this.getIntent();
        if (mIntent != null) {
            // fund must be present, because fillLine reads its name for row 0.
            fund = (Fund) mIntent.getSerializableExtra("fund");
            fundCode = mIntent.getStringExtra("CODE");
            chargeType = mIntent.getStringExtra("CHARGE");
            bankCode=mIntent.getStringExtra("BANK_CODE");
            payTimeType = mIntent.getIntExtra(
                    "key_pay_time_type", 3);
            nextPayDate = mIntent
                    .getStringExtra("key_pay_date");
            amount = mIntent.getDoubleExtra("AMOUNT",0);
            chineseAmount = mIntent.getStringExtra("CHINESE");
            account = mIntent.getStringExtra("ACCOUNT");
            bankName = mIntent.getStringExtra("BANK");
            paymentType = mIntent.getStringExtra("PAYMENT");
            // The int extra is turned into text; a missing extra gives "1".
            payTypeCode = String.valueOf(mIntent.getIntExtra(
                    "ft_pay_type", 1));
            todayPay = mIntent.getBooleanExtra("key_totay_pay",
                    false);
            payDay = mIntent.getStringExtra("ft_pay_type_day");
            payDayText = mIntent.getStringExtra("ft_pay_type_day_text");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void httpCompleted(NetworkResponse returnMessage) throws JSONException {
        if (returnMessage != null) {
            if (returnMessage instanceof StringResponse) {
                StringResponse resp = (StringResponse) returnMessage;
                switch (resp.requestId) {
                case 3213:
                    // Through the override, this posts failMessage before the reply is examined.
                    closeProgressDialog();
                    JSONObject json = new JSONObject(resp.content);
                    DebugLogger.info(resp.content);
                    Message msg = new Message();
                    // reportJsonError is given dialogUtil and the reply; the Data object is read
                    // and a result posted only when it returns false.
                    if(!RequestParams.reportJsonError(dialogUtil, json)){
                    	JSONObject data = json.getJSONObject("Data");
                    	// The array is positional, so readers of msg.obj rely on this order;
                    	// OpenTime appears at index 0 and again at 11. optString gives "" for any
                    	// missing key.
                    	msg.obj = (new String[] { data.optString("OpenTime"),// 开始日期
                    			data.optString("ApplyTime"), // 申请日期
                    			data.optString("ApplyWorkDay"),// 顺延提示
                    			data.optString("IsTodayApply"),// 是否是今日申请
                    			data.optString("FundName"),// 基金名字
                    			data.optString("PeriodTypeName"),// 扣款周期
                    			data.optString("PeriodName"),// 扣款日期
                    			data.optString("AmountOrVol"),// 金额
                    			data.optString("Remark"),// 备注
                    			data.optString("Description"),// 描述
                    			data.optString("RationReminder"),// 说明
                    			data.optString("OpenTime"), // 开始时间
                    			data.optString("NextWorkDate"), // 下一个扣款日期
                    	});// 存放的值
                    	msg.what = successMessage;
                    	handler.sendMessage(msg);
                    }
                    break;
                 default:
                 	break;
                }
            }
        }else{
        	// A null response shows an empty error message, and closeProgressDialog then posts
        	// failMessage.
        	showErrorMessage("");
        	closeProgressDialog();
        }
    }

    @Override
    protected void initView() {
        passwordEdit = (EditText) findViewById(ViewIds.edittext_tradePassword);
        confirmButton = (Button) findViewById(ViewIds.button_purchaseConfirm);

        titleBar = (GTitleBar) findViewById(ViewIds.titlebar_purchasePreview);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "定投预览");

        // Visits each index of lineIds once, 0 through 7.
        for (int i = 0; i < lineIds.length; ++i) {
            fillLine(i);
        }
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Takes an index into lineIds, not a view id; only content[1] reaches the row through
     * setContent.
     */
    private void fillLine(int lineId) {
        PreviewItem pi = (PreviewItem) findViewById(lineIds[lineId]);
        String[] content = new String[] { "", "" };
        switch (lineId) {
            case 0:
                content[1] = fund.getmFundName();
                break;
            case 1:
                // "0" gives 前端收费, any other non-null code gives 后端收费, and null leaves the row
                // empty.
                content[1] = (chargeType != null) ? chargeType.equals("0") ? "前端收费"
                        : "后端收费"
                        : "";
                break;
            case 2:

                content[1] = bankName;

                // The bank icon is set with whatever bankCode holds, including null.
                pi.setBankIcon(bankCode);
                break;
            case 3:
                content[0] = "扣款周期：";
                // With the default payTypeCode "1" the row shows 每周, "2" shows 双周, and any other
                // code shows 每月; the text is also kept in payPeriodText.
                if (payTypeCode.equals("1")) {
                    payPeriodText = "每周";
                } else if (payTypeCode.equals("2")) {
                    payPeriodText = "双周";
                } else {
                    payPeriodText = "每月";
                }
                content[1] = payPeriodText;
                break;
            case 4:
                content[0] = "扣款日期：";
                content[1] = payDayText;
                break;
            case 5:
                content[0] = "下一次扣款日：";
                content[1] = nextPayDate;
                break;
            case 6:
                content[0] = "每期定投金额：";
                // The 元 in the pattern is a literal suffix, so an amount of 1234.5 shows as
                // "1234.50元" and 0 shows as "0.00元".
                DecimalFormat decimalFormat = new DecimalFormat("#0.00" + "元");
                content[1] = decimalFormat.format(amount);
                break;
            case 7:
                content[0] = "大写金额：";
                content[1] = chineseAmount;
                break;
        }
        pi.setContent(content[1]);
    }

    @Override
    public void closeProgressDialog() {
        // Replaces the base behaviour by posting failMessage to the handler; httpCompleted,
        // exception and resetState all reach this method.
        handler.sendEmptyMessage(failMessage);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == confirmButton.getId()) {
            if (passwordEdit.getText().length()>0) {
                // The password is copied into the field before submitPurchase, which sends only
                // its MD5 digest.
                password = passwordEdit.getText().toString();
                // The button is disabled before the request is queued, so a second tap cannot
                // submit again at once.
                confirmButton.setEnabled(false);
                submitPurchase();
                // The dialog is built on first use and reused after that.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMessage("提交中…");

                }
                progressDialog.show();
            } else {
                // With an empty password, a prompt dialog is built once and reused, and no request
                // is sent.
                if (confirmDialog == null){
                    confirmDialog=(new AlertDialog.Builder(this).setTitle("温馨提示")
                        .setMessage("请输入交易密码").setPositiveButton("确定", null).create());
                }
                    confirmDialog.show();
            }
        }
    }

    /**
     * 提交基金定投申请。
     */
    private void submitPurchase() {
        String uid = AccountManager.getInstance().getUser()
                .getCustomerNo(this);

        HttpRequest mRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.addRationPlanUrl, null));
        mRequest.setRetryLimit(0);
        // 70 * 1000L gives an end time of 70000.
        mRequest.setEndTime(70*1000L);

        mRequest.code = 3213;
        Hashtable<String, String> hashTable = new Hashtable<String, String>();

        // The amount always has two decimals, for example 100 becomes "100.00" and 0.5 becomes
        // "0.50".
        hashTable.put("AmountOrVol", new DecimalFormat("#0.00").format(amount));// 扣款金額/份额
        hashTable.put("BankAccountNo", account);// 银行卡号
        hashTable.put("CustomerNo", uid);// 客戶号
        hashTable.put("DingTouRemark", "");// 定投备注
        hashTable.put("FundCode", fundCode);// 基金代码
        // String.valueOf(todayPay) yields "true" or "false".
        hashTable.put("IsCurrWorkDayEffect", String.valueOf(todayPay));// 当前工作日是否生效：true:需要生效
        hashTable.put("Password",
                Md5Digest.md5Hex(password));// 交易密码

        // payDay is the code behind the payDayText shown in row 4, and payTypeCode is the code
        // behind row 3.
        hashTable.put("Period", payDay);// 定投日
        hashTable.put("PeriodType", payTypeCode);// 定投周期

        mRequest.params = RequestParams.buildSessionParams(this,hashTable);
        addRequest(mRequest);
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        {
        	handler.sendEmptyMessage(failMessage);
        	String errorText ="";
        	// The null check comes before startsWith, so an exception without a message cannot
        	// throw here; only messages starting with "timeout" get the timeout text.
        	if (exception.getMessage() != null && exception.getMessage().startsWith("timeout")) {
        		errorText = "网络连接超时，请重试。";
			} else {
				errorText = "网络连接失败，请重试。";
			}
        	dialogUtil.showMessage(errorText);
        	
            closeProgressDialog();
        }

    }

    @Override
    protected void resetState() {
        // A reset also goes through the overridden closeProgressDialog and so posts failMessage.
        closeProgressDialog();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed and routed through GoBackStack instead of the default handling.
                GoBackStack.goBack(FundThrowPurchasePreviewActivity.this);
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, keyEvent);
                break;
        }
        return ret;
    }

    @Override
    public void setGoBack() {
        Bundle mBundle = new Bundle();
        mBundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(mBundle);
    }

}
