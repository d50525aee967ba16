/*
 * Writes the current watchlist, built by the owner as "code,name;" pairs, to an internal file
 * named by the caller.
 */
package com.elveza.android.fund.fundmarket.util.favorite;

import android.content.Context;

import com.elveza.android.fund.util.FileUtils;

class FundSyncThread extends Thread{
	private String syncFileName;
	private Context context;
	final FundWatchToggle owner;
	
	public FundSyncThread(FundWatchToggle owner, Context context, String syncFileName){
		this.owner = owner;
		this.syncFileName = syncFileName;
		this.context = context;
	}
	
	@Override
	public void run(){
		try{
			sleep(0L);
		}catch(InterruptedException e){
			e.printStackTrace();
		}
		try {
			// The string is built when the thread runs, not when it is created, so it reflects the
			// list as it is then.
			FileUtils.writeInternalFile(context, syncFileName, owner.buildWatchlistString());
		} catch (Exception e) {
			
		}
	}
}
