/*
 * Click handler that casts its stored Context to Activity and passes it to
 * ActivityNavigator.goBack; a non-Activity context throws ClassCastException on click.
 */
package com.elveza.android.fund.busi;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elveza.android.fund.util.ActivityNavigator;

final class BackActivityListener implements View.OnClickListener {

	final Context context;
	
	BackActivityListener(Context context){
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.goBack((Activity)context);
		
	}

}
