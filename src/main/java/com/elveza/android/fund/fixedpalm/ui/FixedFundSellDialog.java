/*
 * Builds a bottom-anchored dialog that lists AppointInfo entries for the user to pick from, backed
 * by a FixedFundBankAdapter that reads the items field directly. The constructor builds everything
 * at once. A tapped row goes through FixedFundSellItemClickListener to the listener from
 * setListener, which must be set before any row can be tapped. The cancel text closes the dialog.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.fixedpalm.FixedPalmStyleIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.fixedpalm.data.AppointInfo;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

public class FixedFundSellDialog {
	private Context context;
	private TextView cancelView;
	private ListView cardList;
	
	FixedFundSellSelectListener listener;

	List<AppointInfo> items;

	public FixedFundSellDialog(Context mContext,List<AppointInfo> list) {
		context = mContext;
		items=list;
		// Field initializers run before this body, so cancelListener is already set when initView
		// attaches it.
		initView();
	}
	
	private View.OnClickListener cancelListener = new DialogCancelListener(this);

	/**
	 * Shows the dialog only if it was built and is not already showing, so repeated calls do
	 * nothing.
	 */
	public void show(){
		if (dialog != null && !dialog.isShowing()){
			dialog.show();
		}
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}
	
	public void setListener(FixedFundSellSelectListener listener){
		this.listener=listener;
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(FixedPalmLayouts.f_hold_fund_sell_view, null);
		cardList = (ListView) view.findViewById(CentralisResourceIds.sell_card_list);
		cancelView = (TextView) view.findViewById(CentralisResourceIds.bottom_cannel);
		cancelView.setOnClickListener(cancelListener);
		dialog = new Dialog(context, FixedPalmStyleIds.Theme_DialogDetail);
		dialog.setContentView(view);

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
		// The context is cast to Activity, and the window spans the full display width.
		lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth(); // 宽度
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
		lp.y = 0;
		dialog.setCanceledOnTouchOutside(true); // 设置窗口外可点击取消

		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().setWindowAnimations(FixedPalmStyleIds.pullPush_animation);

		// 最多显示5行
		int height = 0;
		// The list is capped at five 55dp rows, e.g. seven items give five rows of height, three
		// give three and none gives zero; items must not be null here.
		if (items.size() > 5) {
			height = TextFormatUtil.dpToPx(context, 55.0F) * 5;
		} else {
			height = TextFormatUtil.dpToPx(context, 55.0F) * items.size();
		}
		cardList.getLayoutParams().height = height;

		cardList.setAdapter(new FixedFundBankAdapter(this,context));
		cardList.setOnItemClickListener(new FixedFundSellItemClickListener(this));
		afterInit();
	}
	
	private void afterInit(){}
	Dialog dialog;
}
