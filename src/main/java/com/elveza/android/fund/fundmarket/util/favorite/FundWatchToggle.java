/*
 * Adds a fund to the watchlist or removes it, choosing by the fund's add flag when the object is
 * built. With dialogs on, one of two confirm dialogs opens, and its listeners call back into
 * addFund or removeFund. With dialogs off, the local list changes at once and a remote sync
 * follows, whose callback reverses the change on failure. Each change updates the shared
 * WatchlistManager, rewrites a sync file on a background thread, and reports the fund through the
 * handler in the shared bundle.
 */
package com.elveza.android.fund.fundmarket.util.favorite;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.StockSyncManager;

/**
 * 基金加自选、删除自选
 */
public class FundWatchToggle {
	private StockSyncManager syncManager;
	Activity activity;
	/**
	 * Shared with every listener and callback, which put the fund back into it under "stock"
	 * before each handler message.
	 */
	Bundle bundle;
	Handler handler;
	
	// 是否显示Dialog
	private boolean isDialogShow = false;
	
	// 是否已经加入自选
	private boolean alreadyAdded = false;
	
	// 当前操作的Fund
	Fund fund;
	
	/**
	 * 初始化加自选、删除基金自选
	 */
	public FundWatchToggle(Activity activity,Bundle bundle, Handler handler) {
		
		this.activity = activity;
		this.bundle=bundle;
		this.handler = handler;
		//通过得到Bundle的具体Stock操作状态（ture or false）来判断是否显示对话框
		this.fund = (Fund) bundle.get("stock");
		// A missing key counts as true, so dialogs are shown unless the caller turns them off.
		this.isDialogShow = bundle.getBoolean("isDialogShow", true);		
		//判断基金是否已经加自选
		this.alreadyAdded = fund.getmIsAdd();
				
		if (isDialogShow) {
			// 显示Dialog
			showConfirmDialog(fund.getmIsAdd());
		} else {
			// 不显示Dialog
			if (alreadyAdded) {
				// shouldToast is true only when loadPassFlag is false, so the handler is asked to
				// toast just in that case.
				if(WatchlistManager.getInstance().loadPassFlag()){
					removeFund(bundle, handler, false);
				}else{
					removeFund(bundle, handler, true);
				}
				
				if(syncManager== null){
					syncManager = new StockSyncManager(activity);
				}
				// The local removal above happens before the sync starts. If the sync fails,
				// DeleteStockCallback adds the fund back.
				syncManager.performSyncWithCallback(new DeleteStockCallback(this, activity, bundle, handler), StockSyncManager.SyncOP.DELSTOCKSIMPLE, fund.getmFundCode());

			} else {
				if(WatchlistManager.getInstance().loadPassFlag()){
					addFund(bundle, handler, false);
				}else{
					addFund(bundle, handler, true);
				}
				if(syncManager== null){
					syncManager = new StockSyncManager(activity);
				}
				// The local add happens first. If the sync fails, AddStockCallback removes the
				// fund again.
				syncManager.performSyncWithCallback(new AddStockCallback(this, activity, bundle, handler), StockSyncManager.SyncOP.ADDSTOCKSIMPLE, fund.getmFundCode());
			}
		}
		
		
	}
	
	//加自选操作
	final void addFund(Bundle bundle, Handler handler, boolean shouldToast) {
		fund.setmIsAdd(true);
		
		// Both the code set and the entry list are updated, so hasEntryCode and the file contents
		// stay in step.
		WatchlistManager.getInstance().addCode(fund.getmFundCode());
		String[] entry = new String[] {
				fund.getmFundCode(),
				fund.getmFundNameWithType(activity)
		};
		WatchlistManager.getInstance().addEntry(activity, entry);
		
		// The target file switches on loadPassFlag: "syncstock.txt" when it is true, "blog.txt"
		// otherwise.
		String syncStockFile="blog.txt";
		if(WatchlistManager.getInstance().loadPassFlag()){
			syncStockFile="syncstock.txt";
		}
		FundSyncThread syncTread = new FundSyncThread(this, activity, syncStockFile);
		new Thread(syncTread).start();
		
		if (handler != null) {
			Message message = new Message();
			bundle.putSerializable("stock", fund);
			bundle.putBoolean("shouldtoast",shouldToast);
			message.obj = bundle;
			handler.sendMessage(message);
		}
	}
	
	
	//删除操作
	final void removeFund(Bundle bundle, Handler handler, boolean shouldToast) {
		// The index is read before either removal, so it refers to the list as it stood.
		int index=WatchlistManager.getInstance().indexOfEntry(fund.getmFundCode());
		
		WatchlistManager.getInstance().removeCode(fund.getmFundCode());
		WatchlistManager.getInstance().removeEntryAt(index);
		fund.setmIsAdd(false);
		
		// 保存自选列表到自选股文件
		String syncStockFile="blog.txt";
		if(WatchlistManager.getInstance().loadPassFlag()){
			syncStockFile="syncstock.txt";
		}
		FundSyncThread syncTread = new FundSyncThread(this, activity, syncStockFile);
		new Thread(syncTread).start();
		if (handler != null) {
			Message message = new Message();
			bundle.putSerializable("stock", fund);
			bundle.putBoolean("shouldtoast",shouldToast);
			message.obj = bundle;
			handler.sendMessage(message);
		}
	}
	
	private void showConfirmDialog(boolean alreadyAdded) {
		
		// substring(2) drops the first two characters of the code, so "ab123456" shows as
		// "123456". A code shorter than two characters throws.
		String message = "名称 :" + fund.getmFundName() + "  (" + fund.getmFundCode().substring(2) + ")" + "\n\n";
		
		// 如果存在，则询问是否删除；如果不存在，则询问是否加入
		if (alreadyAdded) {
			message += "确定删除?";
			
			new AlertDialog.Builder(activity)
					.setTitle("删除自选基金")
					.setOnKeyListener(new DeleteDialogKeyListener(this))
					.setMessage(message)
					.setPositiveButton("确定", new DeleteDialogConfirmListener(this))
					.setNegativeButton("取消", new DeleteDialogCancelListener(this)).show();
		} else {
			message += "确定加入?";
			
			new AlertDialog.Builder(activity)
					.setTitle("加入自选基金")
					.setOnKeyListener(new AddDialogKeyListener(this))
					.setMessage(message)
					.setPositiveButton("确定", new AddDialogConfirmListener(this))
					.setNegativeButton("取消", new AddDialogCancelListener(this)).show();
		}
	}
	
	/**
	 * 构建自选股列表
	 */
	final String buildWatchlistString(){
		StringBuffer sb = new StringBuffer();
		// Each entry gives its code and name, so two entries give "c1,n1;c2,n2;" and an empty list
		// gives "".
		for(int n=0;n<WatchlistManager.getInstance().getEntryCount();n++){
			sb.append(WatchlistManager.getInstance().getEntry(n)[0]+",");
			sb.append(WatchlistManager.getInstance().getEntry(n)[1]+";");
		}

		return sb.toString();
	}
}
