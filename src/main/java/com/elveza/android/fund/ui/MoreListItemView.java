/*
 * Menu list row that inflates an icon, title, subtitle, note, new-feature tag, info text, corner
 * mark and divider. It fills the title, subtitle and icon from XML attributes. A row whose XML
 * title matches one of the login titles enters login mode. In login mode, showLoggedIn and
 * showLoggedOut swap the title, info text and note visibility; other rows ignore both calls. The
 * remaining setters each change one child view and can be called in any order after construction.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.R;
import com.elveza.android.fund.base.ViewIds;

public class MoreListItemView extends LinearLayout {
	private ImageView iconView;
	private TextViewWithCircle titleView;
	private TextView subtitleView;
	private TextView noteView;
	private ImageView newTagView;
	private TextView infoView;
	private String text;
	private boolean loginMode;
	private View rootView;
	private ImageView cornerView;
	private View dividerView;

	public MoreListItemView(Context context) {
		this(context, null);
	}

	public MoreListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	/**
	 * Every lookup depends on the layout containing these ids. The casts fail during construction
	 * if a child has a different type.
	 */
	private void initView(Context context, AttributeSet attrs) {
		rootView = LayoutInflater.from(context).inflate(LayoutRes.more_item,
				this, true);
		iconView = (ImageView) findViewById(ViewIds.icon);
		titleView = (TextViewWithCircle) findViewById(ViewIds.text);
		subtitleView = (TextView) findViewById(ViewIds.text2);
		noteView = (TextView) findViewById(ViewIds.note);
		newTagView = (ImageView) findViewById(ViewIds.new_tag);
		infoView = (TextView) findViewById(ViewIds.loginName);
		cornerView = (ImageView) findViewById(ViewIds.red_point);
		dividerView = findViewById(ViewIds.divider);
		// attrs is null when the one-argument constructor is used, and the array then holds only
		// theme defaults.
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.MoreListItemView);

		CharSequence item = array
				.getText(R.styleable.MoreListItemView_android_text);
		CharSequence subtitle = array
				.getText(R.styleable.MoreListItemView_text2);

		if (item != null) {
			this.text = (String) item;
			// An exact match on the first string, or a prefix match on either of the other two,
			// enables login mode and shows the info text. text keeps this XML title even after
			// showLoggedIn or showLoggedOut change the displayed one.
			if (this.text.equals("账号管理") || this.text.startsWith("登录")
					|| this.text.startsWith("通行证登录")) {
				loginMode = true;
				infoView.setVisibility(VISIBLE);
			}

			titleView.setText(item);
		}

		// The subtitle view becomes visible only when the attribute is present; otherwise the
		// layout's own visibility stands.
		if (subtitle != null) {
			subtitleView.setVisibility(VISIBLE);
			subtitleView.setText(subtitle);
		}

		Drawable icon = array
				.getDrawable(R.styleable.MoreListItemView_android_src);
		// Icon visibility follows the attribute. A row declared without a src keeps its icon
		// hidden even after setIconImageResource, until showIcon is called.
		if (icon != null) {

			iconView.setImageDrawable(icon);

			showIcon();

		} else {
			hideIcon();
		}

		// Recycling releases the TypedArray; it is not read after this.
		array.recycle();
	}

	public boolean isLoginMode() {
		return loginMode;
	}

	/**
	 * Does nothing unless the constructor enabled login mode. The note is hidden while logged in
	 * and shown again by showLoggedOut.
	 */
	public void showLoggedIn(String account) {
		if (loginMode) {
			titleView.setText("通行证管理");
			infoView.setText(account);
			noteView.setVisibility(GONE);
		}
	}

	public void showLoggedOut() {
		if (loginMode) {
			titleView.setText("通行证登录");
			infoView.setText("未登录");
			noteView.setVisibility(VISIBLE);
		}
	}

	public String getText() {
		return text;
	}

	/**
	 * 设置显示的版本号
	 * 
	 */
	public void setVersionName(String vnames) {
		// The info view is shared with the login account text, setTel and setRightPicture, so
		// whichever call runs last decides its content.
		infoView.setVisibility(VISIBLE);
		infoView.setText(vnames);
		infoView.setTextColor(0xff666666);
	}

	public TextView getVersionName() {
		return infoView;
	}

	public void setTel(String vnames) {
		infoView.setVisibility(VISIBLE);
		infoView.setText(vnames);
		infoView.setTextColor(0xff666666);
	}

	public void setRightPicture(int resId) {
		infoView.setVisibility(VISIBLE);
		// The picture is set as the background, so it shows behind any text already in the info
		// view.
		infoView.setBackgroundResource(resId);
	}

	/**
	 * 设置图标
	 * 
	 * @param resId
	 */
	public void setIconImageResource(int resId) {
		// Changes only the image, not visibility.
		iconView.setImageDrawable(getResources().getDrawable(resId));
	}

	/**
	 * 设置新功能标签图标
	 * 
	 * @param resId
	 */
	public void setNewImageResource(int resId) {
		newTagView.setImageResource(resId);
	}

	/**
	 * 设置 text
	 * 
	 * @param rtext
	 */
	public void setTextViewText(String rtext) {
		titleView.setText(rtext);
	}

	/**
	 * 显示图标
	 */
	public void showIcon() {
		iconView.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏图标
	 */
	public void hideIcon() {
		iconView.setVisibility(View.GONE);
	}

	/**
	 * 显示新功能标签
	 */
	public void showNewTag() {
		newTagView.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置背景
	 * 
	 * @param resId
	 */
	public void setBackground(int resId) {
		// rootView is this row itself, because inflate with attachToRoot true returns the parent.
		rootView.setBackgroundResource(resId);
	}

	/**
	 * 显示角标
	 * 
	 * @param resId
	 */
	public void setCorner(int resId) {
		// Changes only visibility; the corner view shows whatever image it already holds.
		cornerView.setVisibility(View.VISIBLE);
	}

	/**
	 * 取得角标
	 */
	public ImageView getCorner() {
		return cornerView;
	}

	/**
	 * 显示分割线
	 */
	public void showDivider() {
		dividerView.setVisibility(View.VISIBLE);
	}

}
