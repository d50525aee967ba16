package com.elveza.android.fund.fixedpalm.ui;

import com.elveza.android.fund.fixedpalm.data.AppointInfo;

/**
 * 卖出弹窗选择回调接口
 */
public interface FixedFundSellSelectListener {
	/**
	 * 选择后的回调
	 * @param position 选择的位置
	 * @param appointInfo 已选择对象
	 */
	public abstract void onItemSelected(int position,AppointInfo appointInfo);
}
