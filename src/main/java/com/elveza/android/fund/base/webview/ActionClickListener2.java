package com.elveza.android.fund.base.webview;

import android.view.View;

 class ActionClickListener2 implements View.OnClickListener {
	final BaseWebFragment fragment;

	ActionClickListener2(BaseWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.webHelper != null) {
			if(!fragment.webHelper.checkLogin())
			{
				return;
			}else
			fragment.shareHelper.showShare();
		}
	}

}
