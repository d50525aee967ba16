/*
 * Draws a three-step progress header with three step labels and two arrows taken from an inflated
 * layout. setType picks the label texts for one of three flows. setCurrentStep greys everything
 * and then darkens the current step. The two calls are independent, and the arrows stay light
 * after any setCurrentStep.
 */
package com.elveza.android.fund.ui.fundtrade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.base.LayoutRes;

public class OpenAccountStepHint extends LinearLayout{

	/**
	 * Opaque ARGB colours: dark marks the current step, light marks the others.
	 */
	final int colorDark = 0xff555555;
	final int colorLight = 0xff999999;
	private TextView step1Text;
	private TextView step2Text;
	private TextView step3Text;
	private TextView arrow1;
	private TextView arrow2;
	
	public OpenAccountStepHint(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService
			      (Context.LAYOUT_INFLATER_SERVICE);
		// Inflates straight into this view, so the findViewById lookups below find the children.
		inflater.inflate(LayoutRes.ui_openaccount_stephint,this);
		step1Text = (TextView) findViewById(ViewIds.tv_openacc_step1);
		step2Text = (TextView) findViewById(ViewIds.tv_openacc_step2);
		step3Text = (TextView) findViewById(ViewIds.tv_openacc_step3);
		arrow1 = (TextView) findViewById(ViewIds.tv_openacc_arrow_1);
		arrow2 = (TextView) findViewById(ViewIds.tv_openacc_arrow_2);

	}
	
	public void setType(Type type){
		// A null type makes the enum switch throw NullPointerException.
		switch (type) {
		case openAccount:
			step1Text.setText("1 填写个人信息");
			step2Text.setText("2 关联银行卡");
			step3Text.setText("3 开户完成");
			break;
		case forgetPassword:
			step1Text.setText("1 验证个人信息");
			step2Text.setText("2 设置新密码");
			step3Text.setText("3 重新登录");
			break;
		case addBankCard:
			step1Text.setText("1 选择发卡银行");
			step2Text.setText("2 关联银行卡");
			step3Text.setText("3 添加完成");
			break;
		}
	}
	
	public void setCurrentStep(Step step){
		// Everything is reset first so that only one step stays dark when the step changes.
		step1Text.setTextColor(colorLight);
		step2Text.setTextColor(colorLight);
		step3Text.setTextColor(colorLight);
		arrow1.setTextColor(colorLight);
		arrow2.setTextColor(colorLight);
		switch (step) {
		case step1:
			step1Text.setTextColor(colorDark);
			break;
		case step2:
			step2Text.setTextColor(colorDark);
			break;
		case step3:
			step3Text.setTextColor(colorDark);
			break;
		}
	}
	
	public enum Type{
		openAccount,forgetPassword,addBankCard
	}
	
	public enum Step{
		step1,step2,step3
	}
}
