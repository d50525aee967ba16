/*
 * Runs a debit-card authentication screen that collects card number, holder identity, phone, a
 * 6-digit PIN and an SMS code, then passes them to background tasks. On first entry onCreate shows
 * a progress dialog and initAuth decodes the authXml intent extra into the static CPGlobaInfo
 * fields, rejects a missing merchant, card, ID type or holder name, and starts InitTask. On later
 * entries authInfo is rebuilt from CPGlobaInfo and initView runs at once. initView picks visible
 * zones from transType and authType, showing read-only text where CPGlobaInfo already holds a
 * value and an input where it is empty. onClick validates the visible inputs, copies them into
 * both authInfo and CPGlobaInfo, and launches PaymentTask, CheckSmsTask or SmsRequestTask.
 */
package com.valbedor.authplugin.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valbedor.authplugin.other.CheckSmsTask;
import com.valbedor.authplugin.other.InitTask;
import com.valbedor.authplugin.other.SmsRequestTask;
import com.valbedor.authplugin.other.Logger;
import com.valbedor.authplugin.other.KeyboardState;
import com.valbedor.authplugin.other.ResendCountdownTimer;
import com.valbedor.authplugin.other.PaymentTask;
import com.valbedor.authplugin.other.PinEncryptor;
import com.valbedor.authplugin.other.DebitCardAuthInfo;
import com.valbedor.authplugin.other.AuthXmlParser;
import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DebitCardAuth extends Activity implements View.OnClickListener{
	/**
	 * Set only in onCreate when Utils.firstEntry is true; nothing here clears it.
	 */
	public static DebitCardAuth instance = null;
	/**
	 * Shown during first-entry initialisation and dismissed in onPause.
	 */
	public ProgressDialog progressDialog = null;

	ScrollView scrollView;
	Button helpButton;

	Button backButton;
	Button okButton;
	private Button smsButton;
	
	Button passwordButton;
	private EditText smsCodeEditText;
	LinearLayout dynamicSmsZone;

	/**
	 * Created only by initSmsZone, so it stays null in modes without the SMS zone.
	 */
	private ResendCountdownTimer countDown;

	RelativeLayout phoneZone;

	RelativeLayout nameZone;
	RelativeLayout idTypeZone;
	RelativeLayout idZone;
	RelativeLayout identityZone;

	TextView cardTypeView;
	TextView nameView;
	TextView idTypeView;
	TextView idNoView;
	TextView cardNoView;

	TextView phoneView;
	EditText phoneEditText;
	TextView nameLabel;
	TextView idTypeLabel;
	TextView idNoLabel;
	TextView phoneLabel;

    /**
     * Loaded from the cp_idtype array in onCreate; toIdTypeName reads indexes 1 to 6, so the array
     * needs at least seven entries.
     */
    String[] idTypes;
    /**
     * Collects the values sent to the tasks; set in initAuth on first entry or in onCreate
     * otherwise.
     */
    DebitCardAuthInfo authInfo;
    
    
    
    EditText nameEditText;
    Spinner idTypeSpinner;
    EditText idNoEditText;
    EditText cardNoEditText;
    

	
	/**
	 * Hides the system soft keyboard from the password button's window, then opens the custom
	 * password keyboard dialog on the view whose id resource is named editText, limited to
	 * pwdLength characters.
	 */
	private void showKeyboard(String editText, String hintStr, int pwdLength) {
		KeyboardState.showing = true;
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(passwordButton.getWindowToken(), 0);

		Utils.showPasswordKeyboard(this, findViewById(Utils.getResourceId(Utils.packageName, "id", editText)), Utils.getResourceId(Utils.packageName, "id", editText), pwdLength, false,
				null, null, hintStr, Utils.getResourceId(Utils.packageName, "style", "cpay_MyDialog"), Utils.getResourceId(Utils.packageName, "layout", "valbedor_keyboard_dialog"));

	}

	/**
	 * Accepts only 7 to 11 ASCII-style digits with nothing else: "13800138000" (11 digits) passes,
	 * while "123456" (6 digits) or "+8613800138000" (plus sign) fail; null or empty returns false
	 * before the regex runs.
	 */
	public static boolean isValidMobile(String mobiles) {
		if (mobiles == null || mobiles.equals("")) {
			return false;
		}

		Pattern p = Pattern.compile("^\\d{7,11}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();

	}

	/**
	 * Maps codes "01" to "05" to idTypes[1] to idTypes[5]; any other code, "06" included, falls
	 * back to idTypes[6], and idTypes[0] is never returned. code must not be null.
	 */
	private String toIdTypeName(String code) {
		String name = idTypes[6];

		if (code.equals("01")) {
			name = idTypes[1];
		} else if (code.equals("02")) {
			name = idTypes[2];
		} else if (code.equals("03")) {
			name = idTypes[3];
		} else if (code.equals("04")) {
			name = idTypes[4];
		} else if (code.equals("05")) {
			name = idTypes[5];
		}
		return name;
	}

	/**
	 * Reverse of toIdTypeName, matching the literal names; note "回乡证" gives "05" and "户口簿" gives
	 * "04", the placeholder "证件类型" gives an empty code, and any unknown name gives "06". Round
	 * trips with toIdTypeName hold only if idTypes entries 1 to 5 equal these literals.
	 */
	public static String toIdTypeCode(String name) {
		String code = "06";

		if (name.equals("身份证")) {
			code = "01";
		} else if (name.equals("军官证")) {
			code = "02";
		} else if (name.equals("护照")) {
			code = "03";
		} else if (name.equals("回乡证")) {
			code = "05";
		} else if (name.equals("户口簿")) {
			code = "04";
		} else if (name.equals("证件类型")) {
			code = "";
		}
		return code;
	}
	
	/**
	 * Must run before onClick reads smsCodeEditText or uses smsButton and countDown, which are
	 * only bound here.
	 */
	private void initSmsZone(){
    	dynamicSmsZone.setVisibility(View.VISIBLE);    	
    	smsCodeEditText = (EditText) findViewById(Utils.getResourceId(Utils.packageName, "id", "et_dynamic_sms"));
		smsButton = (Button) findViewById(Utils.getResourceId(Utils.packageName, "id", "btn_get_dynamic_sms"));
		smsButton.setOnClickListener(this);
    	countDown = new ResendCountdownTimer();
    }

    /**
     * The password is held in a Button, not an EditText, so input comes only through the custom
     * keyboard opened from onClick; clearing the key listener leaves hardware key events to
     * default handling.
     */
    private void initPasswordField(){
    	passwordButton.setVisibility(View.VISIBLE);
		passwordButton.setOnClickListener(this);
		passwordButton.setOnKeyListener(null);    	
    }
    
    /**
     * For each of name, ID type and ID number: a non-empty CPGlobaInfo value is shown as text and
     * copied into authInfo; an empty or null value hides the label and text and shows the input
     * instead. The spinner is filled from idTypes, so idTypes must be loaded before this runs.
     */
    private void initNameAndIdFields(){
    	identityZone.setVisibility(View.VISIBLE);
    	nameView = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "tv_name"));
    	nameLabel = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "txt_name"));
		nameEditText = (EditText) findViewById(Utils.getResourceId(Utils.packageName, "id", "et_name"));
		
		idTypeView = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "tv_zhengjian"));
		idTypeLabel = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "zhengjian_type"));
		idTypeSpinner = (Spinner) findViewById(Utils.getResourceId(Utils.packageName, "id", "et_idtype"));
		
		idNoLabel = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "txt_idno"));
		idNoView = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "tv_zhengjian_num"));
		idNoEditText = (EditText) findViewById(Utils.getResourceId(Utils.packageName, "id", "et_idno"));
		
		if(CPGlobaInfo.holderName != null && !CPGlobaInfo.holderName.equals("")){
			nameView.setText(CPGlobaInfo.holderName);
			authInfo.setName(CPGlobaInfo.holderName);
		}else{
			nameLabel.setVisibility(View.GONE);	
			nameView.setVisibility(View.GONE);
			nameEditText.setVisibility(View.VISIBLE);
		}
		if(CPGlobaInfo.idType != null && !CPGlobaInfo.idType.equals("")){
			idTypeView.setText(toIdTypeName(CPGlobaInfo.idType));
			authInfo.setIdType(CPGlobaInfo.idType);
		}else{
			idTypeLabel.setVisibility(View.GONE);	
			idTypeView.setVisibility(View.GONE);
			
			idTypeSpinner.setVisibility(View.VISIBLE);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,idTypes);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			idTypeSpinner.setAdapter(adapter);
		}
		if(CPGlobaInfo.idNo != null && !CPGlobaInfo.idNo.equals("")){
			idNoView.setText(CPGlobaInfo.idNo);
			authInfo.setCardNo(CPGlobaInfo.idNo);
		}else{
			idNoLabel.setVisibility(View.GONE);	
			idNoView.setVisibility(View.GONE);
			idNoEditText.setVisibility(View.VISIBLE);
		}
    }
    
    /**
     * Three phone states: a non-empty value is shown as text; an empty string shows the edit
     * field; null hides the whole phoneZone, so no phone can be typed in that case.
     */
    private void initPhoneField(){
    	phoneLabel = (TextView)findViewById(Utils.getResourceId(Utils.packageName, "id", "txt_phone"));
    	phoneLabel.setVisibility(View.VISIBLE);
    	phoneView = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "tv_phone_num"));
		phoneEditText = (EditText) findViewById(Utils.getResourceId(Utils.packageName, "id", "et_phone_num"));

		if(CPGlobaInfo.phone != null && !CPGlobaInfo.phone.equals("")){
			phoneView.setText(CPGlobaInfo.phone);
			authInfo.setPhone(CPGlobaInfo.phone);
		}else{
			if(CPGlobaInfo.phone == null){
				phoneZone.setVisibility(View.GONE);
			}else{
				phoneLabel.setVisibility(View.GONE);
				phoneView.setVisibility(View.GONE);
				phoneEditText.setVisibility(View.VISIBLE);
			}
		}
    }
    
    /**
     * Card number follows the same text-or-input rule; the card type is only displayed when
     * present and has no input of its own.
     */
    private void initCardFields(){
    	cardTypeView = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "tv_card_type"));
		cardNoView = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "tv_card_num"));
		cardNoEditText = (EditText) findViewById(Utils.getResourceId(Utils.packageName, "id", "et_card_num"));
		
		if(CPGlobaInfo.cardNo != null && !CPGlobaInfo.cardNo.equals("")){
			cardNoView.setText(CPGlobaInfo.cardNo );
			authInfo.setCardNo(CPGlobaInfo.cardNo );
		}else{
			cardNoView.setVisibility(View.GONE);
			cardNoEditText.setVisibility(View.VISIBLE);
		}
		if(CPGlobaInfo.cardType != null && !CPGlobaInfo.cardType.equals("")){
			cardTypeView.setText(CPGlobaInfo.cardType);
		}
    }
    
    /**
     * CPGlobaInfo.init runs before parsing so values from an earlier session cannot leak into the
     * checks below.
     */
    private void initAuth(){

		Utils.resultMsg = "";
		Utils.setPackageName(getPackageName());
    	CPGlobaInfo.init();
		Utils.initContext((Context)this);
		
		String authXml = this.getIntent().getStringExtra("authXml");	
		AuthXmlParser parser = new AuthXmlParser();
		
		// Parse failures are printed and swallowed; a bad or undecodable authXml then surfaces as
		// the first missing-field error below.
		try {
			parser.setAuthType(5);
			StringReader buffInput = new StringReader(Utils.decode(authXml));
			parser.parse(buffInput);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// Checks run in this order and stop at the first failure, e.g. a request with no merchant
		// id and no card number reports only the merchant error.
		if(CPGlobaInfo.merchantId == null || CPGlobaInfo.merchantId.equals("")){
			Utils.finishWithError(this, "9902", "非法调用", "商户系统编号为空");
			return;
		}
		if(CPGlobaInfo.cardNo == null || CPGlobaInfo.cardNo.equals("")){
			Utils.finishWithError(this, "9902", "非法调用", "银行卡号为空");
			return;
		}
		if(CPGlobaInfo.idType == null || CPGlobaInfo.idType.equals("")){
			Utils.finishWithError(this, "9902", "非法调用", "证件类型为空");
			return;
		}
		if(CPGlobaInfo.holderName == null || CPGlobaInfo.holderName.equals("")){
			Utils.finishWithError(this, "9902", "非法调用", "证件姓名为空");
			return;
		}

		authInfo = new DebitCardAuthInfo();
		authInfo.setMerchantId(CPGlobaInfo.merchantId);
		authInfo.setAuthType(CPGlobaInfo.authType);
		
    	// Device details are stored in CPGlobaInfo before InitTask starts so the task can read
    	// them; getDeviceId needs the phone-state permission on Android.
    	CPGlobaInfo.deviceModel = android.os.Build.MODEL;
    	CPGlobaInfo.osVersion = "Android " + android.os.Build.VERSION.RELEASE;
    	CPGlobaInfo.deviceId = ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getDeviceId();
    	
    	new InitTask(this).execute(new Integer[0]);
    }

	/**
	 * Copies authType from CPGlobaInfo into authInfo again before choosing the layout.
	 */
	public void initView() {
		Logger.logError("initView = "+CPGlobaInfo.transType+"-"+CPGlobaInfo.holderName+"-"+CPGlobaInfo.idNo+"-"+CPGlobaInfo.authType);
		authInfo.setAuthType(CPGlobaInfo.authType);
	
    	// For transType 48080000 only the card fields and the password are used; the name, ID
    	// type, ID, phone and SMS zones are hidden.
    	if("48080000".equals(CPGlobaInfo.transType)){
    		initCardFields();
    		initPasswordField();
    		//init visibility field
    		dynamicSmsZone.setVisibility(View.GONE);
    		nameZone.setVisibility(View.GONE);
    		idTypeZone.setVisibility(View.GONE);
    		idZone.setVisibility(View.GONE);
    		phoneZone.setVisibility(View.GONE);
    	}else if("0".equals(authInfo.getAuthType())){ //密码鉴权
			initNameAndIdFields();
			initCardFields();
			initPasswordField();
			if("0".equals(CPGlobaInfo.smsModeFlag) && "0".equals(CPGlobaInfo.smsSendFlag)){
				phoneZone.setVisibility(View.VISIBLE);
				initPhoneField();
	    		initSmsZone();
			}else{
				dynamicSmsZone.setVisibility(View.GONE);
				phoneZone.setVisibility(View.GONE);
			}
    	}else if("1".equals(authInfo.getAuthType())){ //短信验证
    		initNameAndIdFields();
    		initCardFields();
    		initPhoneField();
    		initSmsZone();
    		//hide field
    		passwordButton.setVisibility(View.GONE);
    		phoneZone.setVisibility(View.VISIBLE);
    	}
    	
    	// Runs after every branch, so card fields are filled even when transType and authType
    	// match none of the cases above.
    	initCardFields();

	}
	
	@Override
	public void onClick(View view) {

		// Clicks that Utils.isFastClick reports as too quick are ignored entirely.
		if(!Utils.isFastClick()){
			
			if (view.getId() == Utils.getResourceId(Utils.packageName, "id", "btn_back")) {
				Utils.exitAuth((Activity)this);
				
			}else if(view.getId() == Utils.getResourceId(Utils.packageName, "id", "btn_ok")) {
				try {
					
					// Returning here keeps the identity checks below from running in this mode,
					// where initNameAndIdFields never ran and those views stay unbound.
					if("48080000".equals(CPGlobaInfo.transType)){
						String password = passwordButton.getText().toString().trim();
						if(password == null || password.equals("")){
							Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
						}else if(password.length() != 6){
							Toast.makeText(this, "请输入长度为6的密码", Toast.LENGTH_SHORT).show();
						}else{
							// The PIN is encrypted with the card number and pinKey before it
							// leaves the activity; identity arguments are empty strings in this
							// mode.
							new PaymentTask(this, "", "", "", PinEncryptor.encrypt(password,authInfo.getCardNo(),CPGlobaInfo.pinKey),
									"", "", "", "", "").execute();
						}
						return;

					}
				
					// Same pattern for each field: when the input is shown the user's value is
					// required and written to both authInfo and CPGlobaInfo; otherwise a non-empty
					// global value is reused.
					if(nameEditText.isShown()){
						String name = nameEditText.getText().toString().trim();
						if(name==null || name.equals("")){
							Toast.makeText(this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
							return;	
						}
						authInfo.setName(name);
						CPGlobaInfo.holderName = authInfo.getName();
					}else{
						if(!"".equals(CPGlobaInfo.holderName)){
							authInfo.setName(CPGlobaInfo.holderName);
						}
					}
					
					// The spinner's "证件类型" entry counts as no selection and is rejected before
					// conversion.
					if(idTypeSpinner.isShown()){
						String zhengjianType = (String) idTypeSpinner.getSelectedItem();
						if(zhengjianType==null || zhengjianType.equals("") || "证件类型".equals(zhengjianType)){
							Toast.makeText(this, "证件类型不能为空！", Toast.LENGTH_SHORT).show();		
							return;
						}
						authInfo.setIdType(toIdTypeCode(zhengjianType));
						CPGlobaInfo.idType = authInfo.getIdType();
					}else{
						if(!"".equals(CPGlobaInfo.idType)){
							authInfo.setIdType(CPGlobaInfo.idType);
						}
					}

					if(idNoEditText.isShown()){
						String zhengjianNo = idNoEditText.getText().toString().trim();
						if(zhengjianNo== null || zhengjianNo.equals("")){
							Toast.makeText(this, "证件号码不能为空！", Toast.LENGTH_SHORT).show();	
							return;
						}
						authInfo.setIdNo(zhengjianNo);
						CPGlobaInfo.idNo = authInfo.getIdNo();
					}else{
						if(!"".equals(CPGlobaInfo.idNo)){
							authInfo.setIdNo(CPGlobaInfo.idNo);
						}
					}
					
					if(cardNoEditText.isShown()){
						String cardNo = cardNoEditText.getText().toString().trim();
						if(cardNo == null || cardNo.equals("")){
							Toast.makeText(this, "卡号不能为空！", Toast.LENGTH_SHORT).show();
							return;	
						}
						authInfo.setCardNo(cardNo);
						CPGlobaInfo.cardNo = authInfo.getCardNo();
					}else{
						if(!"".equals(CPGlobaInfo.cardNo)){
							authInfo.setCardNo(CPGlobaInfo.cardNo);
						}
					}

					// Password mode: the phone is only checked when the SMS flags are both "0",
					// then the PIN and, if needed, the SMS code.
					if("0".equals(authInfo.getAuthType())){
						if("0".equals(CPGlobaInfo.smsModeFlag) && "0".equals(CPGlobaInfo.smsSendFlag)){
							if(phoneEditText.isShown()){
								String phone = phoneEditText.getText().toString().trim();
								if(phone==null || phone.equals("")){
									Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
									return;
								}else if(!isValidMobile(phone)){
									Toast.makeText(this, "请输入有效的手机号码！", Toast.LENGTH_SHORT).show();
									return;
								}
								authInfo.setPhone(phone);
								CPGlobaInfo.phone = authInfo.getPhone();
							}else{
								if(!"".equals(CPGlobaInfo.phone)){
									authInfo.setPhone(CPGlobaInfo.phone);
								}
							}
						}
						String password = passwordButton.getText().toString().trim();
						if(password== null || password.equals("")){
							Toast.makeText(this,"密码不能为空！", Toast.LENGTH_SHORT).show();
						}else if(password.length()!=6){
							Toast.makeText(this, "请输入长度为6的密码", Toast.LENGTH_SHORT).show();
						}else if("0".equals(CPGlobaInfo.smsModeFlag) && "0".equals(CPGlobaInfo.smsSendFlag)){
							String smsCode = smsCodeEditText.getText().toString().trim();
							if(smsCode == null || smsCode.equals("")){
								Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
							}else if(smsCode.length() != 6){
								Toast.makeText(this, "请输入有效的验证码", Toast.LENGTH_SHORT).show();
							}else{		
									new CheckSmsTask(this,smsCode,authInfo,
											PinEncryptor.encrypt(password,authInfo.getCardNo(),CPGlobaInfo.pinKey)).execute(new Integer[0]);
							}
						}else{
							// Without SMS the payment goes straight out with the ID type, ID
							// number and name taken from authInfo.
							new PaymentTask(this, authInfo.getIdType(), authInfo.getIdNo(), authInfo.getName(), PinEncryptor.encrypt(password,authInfo.getCardNo(),CPGlobaInfo.pinKey),
									"", "", "", "", "").execute();
						}		
					}else if("1".equals(authInfo.getAuthType())){
						if(phoneEditText.isShown()){
							String phone = phoneEditText.getText().toString().trim();
							if(phone==null || phone.equals("")){
								Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
								return;
							}else if(!isValidMobile(phone)){
								Toast.makeText(this, "请输入有效的手机号码！", Toast.LENGTH_SHORT).show();
								return;
							}
							authInfo.setPhone(phone);
							CPGlobaInfo.phone = authInfo.getPhone();
						}else{
							if(!"".equals(CPGlobaInfo.phone)){
								authInfo.setPhone(CPGlobaInfo.phone);
							}
						}
						
						String smsCode = smsCodeEditText.getText().toString().trim();
						if(smsCode == null || smsCode.equals("")){
							Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
						}else  if(smsCode.length() != 6){
							Toast.makeText(this, "请输入有效的验证码", Toast.LENGTH_SHORT).show();
						}else{
							new CheckSmsTask(this,smsCode,authInfo,"").execute(new Integer[0]);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}else if(view.getId() == Utils.getResourceId(Utils.packageName, "id", "btn_help")) {
				this.startActivity(new Intent(this, HelpMain.class));
			}else if(view.getId() == Utils.getResourceId(Utils.packageName, "id", "et_password")){
				// Opens the 6-digit keyboard, then scrolls down by the display height.
				showKeyboard("et_password","6位银行卡密码", 6);
				scrollView.scrollTo(0, getWindowManager().getDefaultDisplay().getHeight());
			} else if (view.getId() == Utils.getResourceId(Utils.packageName, "id", "btn_get_dynamic_sms")) {
				
				// Uses the typed phone when the edit field is shown or the global phone is an
				// empty string; otherwise the phone from CPGlobaInfo.
				String phone = "";
				if(phoneEditText.isShown() || "".equals(CPGlobaInfo.phone)){
					phone = phoneEditText.getText().toString().trim();
				}else{
					phone = CPGlobaInfo.phone;
				}
				if (phone == null || phone.equals("")) {
		    		Toast.makeText(this, "请输入有效的手机号！", Toast.LENGTH_SHORT).show();
				}else if(!isValidMobile(phone)){
					Toast.makeText(this, "请输入有效的手机号码！", Toast.LENGTH_SHORT).show();;
				} else {
					// After the request starts, the phone is kept in authInfo and the countdown is
					// bound to smsButton before it starts.
					new SmsRequestTask(this, phone).execute(new Integer[0]);

					authInfo.setPhone(phone);
					countDown.bind(smsButton);
					countDown.start();
					Toast.makeText(this,"请注意查收短信", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
		
	/**
	 * Views are looked up by resource name through Utils.getResourceId, so Utils.packageName must
	 * be set before any lookup.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
              
                
		// Only the first entry records the package name and the static instance.
		if(Utils.firstEntry){
			Utils.setPackageName(getPackageName());
			instance = this;
		}
		//recycled
		if(savedInstanceState != null && "".equals(CPGlobaInfo.sessionId)){
			Utils.finishWithError(this, "9902", "非法操作,请退出后重新认证", "系统内存被回收");
			return;
		}
		
		if("".equals(Utils.packageName)){
			Utils.finishWithError(this, "9902", "非法操作,请退出后重新认证", null);
			return;
		}
		// Android requires requestWindowFeature to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Utils.getResourceId(Utils.packageName, "layout", "valbedor_debitcard_auth"));    
        
		// First entry blocks input with a non-cancelable dialog while initAuth parses the request
		// and starts InitTask.
		if(Utils.firstEntry){
			if(progressDialog == null){
				progressDialog = new ProgressDialog(this);
			}
			progressDialog.setMessage("请稍后...");
			progressDialog.setCancelable(false);
			progressDialog.show();
			initAuth();
		}else{
			// Later entries skip parsing and build authInfo from values already in CPGlobaInfo.
			authInfo = new DebitCardAuthInfo();
			authInfo.setMerchantId(CPGlobaInfo.merchantId);
			authInfo.setAuthType(CPGlobaInfo.authType);
		}
        
		// Loaded after initAuth, so anything that uses idTypes must run after this point.
		idTypes = this.getResources().getStringArray(Utils.getResourceId(Utils.packageName, "array", "cp_idtype"));
		
		okButton = (Button)this.findViewById(Utils.getResourceId(Utils.packageName, "id", "btn_ok"));
		okButton.setOnClickListener(this);
		backButton = (Button) this.findViewById(Utils.getResourceId(Utils.packageName, "id", "btn_back"));
		backButton.setOnClickListener(this);
		helpButton = (Button) this.findViewById(Utils.getResourceId(Utils.packageName, "id", "btn_help"));
		helpButton.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(Utils.getResourceId(Utils.packageName, "id", "scroll_view"));
		
		phoneZone = (RelativeLayout) findViewById(Utils.getResourceId(Utils.packageName, "id", "phone_zone"));
		okButton.setText(Utils.getResourceId(Utils.packageName, "string", "cp_ok"));
		nameZone = (RelativeLayout) findViewById(Utils.getResourceId(Utils.packageName, "id", "name_zone"));
		idTypeZone = (RelativeLayout) findViewById(Utils.getResourceId(Utils.packageName, "id", "idtype_zone"));

		idZone = (RelativeLayout) findViewById(Utils.getResourceId(Utils.packageName, "id", "id_zone"));
		
		identityZone = (RelativeLayout) findViewById(Utils.getResourceId(Utils.packageName, "id", "shenf_info"));
		dynamicSmsZone = (LinearLayout) findViewById(Utils.getResourceId(Utils.packageName, "id", "dynamic_sms_zone"));
		
		// The password button's id is et_password, the same name onClick checks to open the
		// keyboard.
		passwordButton = (Button) findViewById(Utils.getResourceId(Utils.packageName, "id", "et_password"));
		

		// On later entries every view is bound by now, so the layout can be set up immediately.
		if(!Utils.firstEntry){
			initView();
		}
    }
	
	/**
	 * Dismissing here keeps a shown dialog from staying attached once the activity is no longer in
	 * the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(progressDialog != null){
			progressDialog.dismiss();
	   	}
    }
	
	/**
	 * The system back key leaves through Utils.exitAuth, the same as the on-screen back button.
	 */
	@Override
	public void onBackPressed() {
		
		Utils.exitAuth((Activity)this);;
	}
}
