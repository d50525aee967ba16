package com.elveza.android.fund.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseNetActivity;
import com.elveza.android.fund.busi.guide.FullGuideListener;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.RequestError;

/**
 * The edit screen that Sina and Tencent Weibo sharing have in common: the text to send (the
 * title from the intent), the bound account's name, and the share address. The title bar's right
 * button (onDismiss) sends; the subclass sends to its service in share().
 */
public abstract class WeiboShareActivity extends BaseNetActivity implements FullGuideListener, GoBackListener {

	GTitleBar titleBar;
	TextView bindingView;
	EditText contentEdit;
	ImageView thumbView;

	/** The address shared (the "url" extra), and the text appended after it. */
	String shareUrl = "";
	String shareSuffix = "";
	Bitmap shareBitmap;
	/** Opened from an ad page ("isFromAdActivity"): no toasts are shown then. */
	boolean fromAdActivity;

	RequestError requestError;

	/** Shows the text that a message carries as a toast. */
	Handler toastHandler = new ToastHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ui_share_weibo);
		titleBar = (GTitleBar) findViewById(ViewIds.TitleBar);
		bindingView = (TextView) findViewById(ViewIds.isWeiboBing);
		contentEdit = (EditText) findViewById(ViewIds.edtContent);
		thumbView = (ImageView) findViewById(ViewIds.share_img);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String title = extras.getString("title");
			if (title != null) {
				contentEdit.setText(title);
			}
			String url = extras.getString("url");
			if (url != null) {
				shareUrl = url;
			}
			fromAdActivity = extras.getBoolean("isFromAdActivity", false);
			shareBitmap = (Bitmap) extras.getParcelable("bitmap");
		}
		if (shareBitmap != null) {
			thumbView.setImageBitmap(shareBitmap);
		}
	}

	/** The text sent: what the edit box holds, then the share address and the suffix. */
	public String getShareContent() {
		return contentEdit.getText().toString().trim() + TextFormatUtil.urlDecode(shareUrl) + shareSuffix;
	}

	/** Sends the share, or starts binding when no account is bound. */
	public abstract void share();

	/** The title bar's right button. */
	@Override
	public void onDismiss() {
		share();
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("needClean", true);
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	static class ToastHandler extends Handler {
		final WeiboShareActivity activity;

		ToastHandler(WeiboShareActivity activity) {
			super(Looper.getMainLooper());
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.obj != null) {
				Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_LONG).show();
			}
		}
	}
}
