/*
 * Shows one step of a vertical result timeline, inflating a layout with a title, detail, date,
 * step icon and connector line. setState picks the icon and stores the state. updateLine reads
 * that stored state, so setState must be called before updateLine for the line colouring to match.
 * Empty detail or date text hides its view.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;

public class ResultStepView extends LinearLayout{

	public ResultStepView(Context context) {
		this(context, null);
	}

	public ResultStepView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		inflate(context, LayoutRes.f_item_result_step, this);
		
		titleView = (TextView) findViewById(ViewIds.f_result_step_title);
		detailView = (TextView) findViewById(ViewIds.f_result_step_detail);
		dateView = (TextView) findViewById(ViewIds.f_result_step_date);
		stepIcon = (ImageView) findViewById(ViewIds.f_result_step);
		lineView = findViewById(ViewIds.f_result_step_line);
	}
	
	public TextView getDetailView(){
		return this.detailView;
	}
	public TextView getDateView(){
		return this.dateView;
	}
	public void setTitle(String text){
		titleView.setText(text);
	}
	
	/**
	 * The resource is resolved to pixels and applied in the px unit, so the text size is not
	 * scaled again as sp.
	 */
	public void setTitleSize(int sizeResId){
		titleView.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				getContext().getResources().getDimensionPixelSize(sizeResId));
	}

	public void setDetail(String text){
		// Null or empty text hides the view. Nothing here makes it visible again, so later
		// non-empty text stays hidden.
		if (TextUtils.isEmpty(text)) {
			detailView.setVisibility(View.GONE);
		}else{
			detailView.setText(text);
		}
	}
	public void setDetail(Spanned text){
		if (TextUtils.isEmpty(text)) {
			detailView.setVisibility(View.GONE);
		}else{
			detailView.setText(text);
		}
	}
	
	public void setDate(String text){
		if (TextUtils.isEmpty(text)) {
			dateView.setVisibility(View.GONE);
		}else{
			dateView.setText(text);
		}
	}
	public void setDate(Spanned text){
		if (TextUtils.isEmpty(text)) {
			dateView.setVisibility(View.GONE);
		}else{
			dateView.setText(text);
		}
	}
	
	
	/**
	 * 0 done, 1 undone, 2 error, 3 state error. Other values are still stored but leave the icon
	 * unchanged.
	 */
	public void setState(int i){
		state = i;
		
		switch(i){
		case 0:
			stepIcon.setImageResource(DrawableIds.done);
			break;
		case 1:
			stepIcon.setImageResource(DrawableIds.undone);
			//图标高度在 dip_20 的基础上加 2 像素
			int h = getContext().getResources().getDimensionPixelSize(Dimen.dip_20) + 2;
			// The layout params are changed in place without setLayoutParams, so the taller icon
			// applies on the next layout pass.
			stepIcon.getLayoutParams().height = h;
			break;
		case 2:
			stepIcon.setImageResource(DrawableIds.error);
			break;
		case 3:
			stepIcon.setImageResource(DrawableIds.ic_state_error);
			break;
		}
	}
	
	/**
	 * The line is always shown. Its segments change only in state 0: pos 0 shows green and hides
	 * gray; pos 1 shows green and leaves gray as it is; any other pos changes nothing.
	 */
	public void updateLine(int pos){
		lineView.setVisibility(View.VISIBLE);
		
		if (state == 0) {
			switch(pos){
			case 0:
				lineView.findViewById(ViewIds.f_result_step_line_green).setVisibility(View.VISIBLE);
				lineView.findViewById(ViewIds.f_result_step_line_gray).setVisibility(View.GONE);
				break;
			case 1:
				lineView.findViewById(ViewIds.f_result_step_line_green).setVisibility(View.VISIBLE);
				break;
			}
		}
	}
	
	private TextView titleView;
	private TextView detailView;
	private TextView dateView;
	
	private ImageView stepIcon;
	private View lineView;
	
	/**
	 * 0: 完成
	 * 1: 未完成
	 * 2: 错误
	 */
	private int state = 0;
}
