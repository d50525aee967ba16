/*
 * Shows the outcome of a scheduled redemption: a fixed accepted message and icon, then seven label
 * and value rows filled from intent extras. onCreate calls initData before initView because
 * fillRow reads the fields that initData sets. The back key returns to the holding detail page
 * when the "hold" extra is true, and to the fixed home page otherwise.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.DimenIds;
import com.elveza.android.fund.fixedpalm.DrawableResources;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity;
import com.elveza.android.fund.ui.adLayout.AdLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ChineseAmountFormatter;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;

/**
 * 预约赎回请求提交成功界面(即预约赎回提交成功后展示的结果界面)
 */
public class FundFixedFundAppointSellResultActivity extends BaseFundActivity implements View.OnClickListener {

	private GTitleBar titleBar;
	private AdLayout adLayout;
	private TextView resultView;   //返回结果信息
	private ImageView resultImage; //返回结果图片
	
	/**
	 * Each starts empty; initData replaces it with the extra's value, which is null when that
	 * extra is absent.
	 */
	private String applyTime = "";   //申请时间
	private String workDay = "";     //取款所属工作日
	private String fundName = "";    //基金名称
	private String fundCode = "";    //基金代码
	private String amount = "";      //取款金额
	private String bankCard = "";    //取款到银行卡
	private String confirmDate = ""; //预计资金汇出时间
	private String desc = "";        //描述信息	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This order matters: rows drawn before initData would show only the empty defaults.
		super.onCreate(savedInstanceState);
		setContentView(FixedPalmLayouts.activity_fixedfund_sell_appiont_result);
		initData();
		initView();
	}
	
	@Override
	protected void initView() {
		titleBar = (GTitleBar)findViewById(CentralisResourceIds.titlebar_applyAccepted);
		resultView = (TextView)findViewById(CentralisResourceIds.textView_result);
		resultImage = (ImageView)findViewById(CentralisResourceIds.imageView_result);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 22, "申请受理");
        // The "完成" action is handled by AppointSellResultClickListener, not by this class's
        // onClick.
        titleBar.setRightButton(0, "完成", new AppointSellResultClickListener(this));
		resultView.setText("您的预约取款申请已受理!");
		resultImage.setImageResource(DrawableResources.icon_right);
		
		// The loop index selects both the row container and the content case in fillRow.
		for(int i = 0, len = lineIds.length; i < len; i++){
			fillRow(i);
		}
		// Only when the first value from getScreenInfo equals 800 is each row's name column given
		// the larger width from DimenIds.
		float screenWidth = DeviceUtils.getScreenInfo((Context) this)[0];
		if(screenWidth == 800){
			for(int id : lineIds){
				TextView nameTextView = (TextView)findViewById(id).findViewById(CentralisResourceIds.textView_name);
				ViewGroup.LayoutParams params = nameTextView.getLayoutParams();
				params.width = getResources().getDimensionPixelSize(DimenIds.width_fundPurchase_text_lager);
			}
		}
		adLayout = (AdLayout)findViewById(CentralisResourceIds.ad_item);
	}

	/**
	 * Seven row containers whose order matches cases 0 to 6 in fillRow; the array is built at
	 * construction, so it is ready before onCreate runs.
	 */
	private final int[] lineIds =new int[]{
		CentralisResourceIds.line0, CentralisResourceIds.line1, CentralisResourceIds.line2, CentralisResourceIds.line3, CentralisResourceIds.line4, CentralisResourceIds.line5, CentralisResourceIds.line6};
		
	/**
	 * Row 0 takes the top background, row 6 the bottom one and the rest the middle one. Values
	 * pass through Html.fromHtml so the font tags turn the work day and the uppercase amount red.
	 * An amount "500" becomes "500元[" plus the red formatted text plus "]".
	 */
	private void fillRow(int idx){ 
		LinearLayout lineLayout = (LinearLayout)findViewById(lineIds[idx]);
		TextView nameTextView = (TextView)lineLayout.findViewById(CentralisResourceIds.textView_name);
		TextView valueTextView = (TextView)lineLayout.findViewById(CentralisResourceIds.textView_value);
		String[] arr = new String[2];
		switch (idx) {
		case 0:
			lineLayout.setBackgroundResource(DrawableResources.fixed_home_item_up_bg);
			arr[0] = "申请时间：";
			arr[1] = applyTime;
			break;
		case 1:
			lineLayout.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
			arr[0] = "取款所属工作日：";
			arr[1] = "<font color='#ff0000'>"+workDay+"</font>";
			break;
		case 2:
			lineLayout.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
			arr[0] = "取款基金：";
			arr[1] = fundName+"("+fundCode+")";
			break;
		case 3:
			lineLayout.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
			arr[0] = "取款金额：";
			arr[1] = amount+"元["+"<font color='#ff0000'>"+ChineseAmountFormatter.formatAmount(amount,"元")+"</font>]";
			break;
		case 4:
			lineLayout.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
			arr[0] = "取款到银行卡：";
			arr[1] = bankCard;
			break;
		case 5:
			lineLayout.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
			arr[0] = "预计资金汇出时间：";
			arr[1] = confirmDate;
			break;
		case 6:
			lineLayout.setBackgroundResource(DrawableResources.fixed_home_item_down_bg);
			arr[0] = "备注：";
			// The remark row always shows an empty value.
			arr[1] = "";
			break;
		}
		nameTextView.setText(arr[0]);
		valueTextView.setText(Html.fromHtml(arr[1]));
	}
	
	@Override
	protected void initData() {
		Intent intent = getIntent();
		// A null intent leaves every field at its empty default.
		if(intent!=null){
			applyTime = intent.getStringExtra("APPLY");
			workDay = intent.getStringExtra("WORK");
			fundName = intent.getStringExtra("NAME");
			fundCode = intent.getStringExtra("CODE");
			amount = intent.getStringExtra("AMOUNT");
			bankCard = intent.getStringExtra("BANK");	
			confirmDate = intent.getStringExtra("CONFIRM");
			desc = intent.getStringExtra("DESC");
		}
	}

	@Override
	protected void initListener() {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The availability result is not used.
		NetworkUtil.isNetworkAvailable(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The "hold" extra defaults to false, so without it the home page is the target.
			if(getIntent().getBooleanExtra("hold", false)){
				GoBackStack.goBackToClass(this, FundHoldDetailActivity.class);    //跳转到持仓详情页面
			}else{
				GoBackStack.goBackToClass(this, FundFixedHomeActivity.class);
			}
		}
		// The back event is also passed to the superclass after the jump, so the default back
		// handling still runs.
		return super.onKeyDown(keyCode, event);
	}
}
