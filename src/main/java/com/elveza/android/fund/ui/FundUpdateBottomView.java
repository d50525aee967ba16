/*
 * Bottom bar that shows an update prompt. It inflates its layout into itself, fills two text views
 * from an UpgradeInfo, and passes clicks on a close view and an update button to callbacks. The
 * callbacks are kept in package-visible fields. The listener objects are built with this view, so
 * they can reach those fields. setData and the two click setters work only after construction,
 * because init looks up the child views.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.UpgradeInfo;

public class FundUpdateBottomView extends LinearLayout {

	private Context context;
	private View closeView;
	private Button updateButton;
	DismissCallback closeListener;
	ClickCallback updateListener;

	public FundUpdateBottomView(Context context) {
		super(context);
		init(context, null);
	}

	public FundUpdateBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Inflating with this view as the parent attaches the layout directly, so later findViewById
	 * calls search its children. Both constructors run this.
	 */
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutRes.f_update_bottom_view, this);
		closeView = findViewById(ViewIds.close);
		updateButton = (Button) findViewById(ViewIds.update);
	}

	/**
	 * Looks the text views up again on every call rather than caching them. info must be non-null,
	 * because its getters are called on it directly.
	 */
	public void setData(UpgradeInfo info) {
		TextView textView1 = (TextView) findViewById(ViewIds.text1);
		textView1.setText(info.getTitle());

		TextView textView2 = (TextView) findViewById(ViewIds.text2);
		textView2.setText(info.getUpdateTips());
	}

	/**
	 * The callback is stored before the click listener is attached, so a tap always finds a
	 * callback in place.
	 */
	public void setCloseClick(DismissCallback closeListener) {
		this.closeListener = closeListener;
		closeView.setOnClickListener(new BottomViewFirstClickListener(this));
	}

	public void setUpdateClick(ClickCallback updateListener) {
		this.updateListener = updateListener;
		updateButton.setOnClickListener(new BottomViewSecondClickListener(this));
	}
}
