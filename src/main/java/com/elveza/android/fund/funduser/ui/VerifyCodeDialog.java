/*
 * A dialog that asks for an image verification code. It fetches the image on a background thread
 * with Apache HttpClient and hands the results to obtainMsg on the UI thread through handler
 * messages. Message 0 means the image loaded, 1 means the load failed, and 2, sent 500 ms after
 * setup, focuses the field and toggles the soft keyboard. A successful load also captures a cookie
 * value as the code key, which SubmitClickListener passes to VerifyCallback along with the encoded
 * input. The small listener classes work on this dialog through its package fields.
 */
package com.elveza.android.fund.funduser.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.StyleIds;
import com.elveza.android.fund.ui.sortlistview.ClearEditText;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class VerifyCodeDialog extends Dialog implements MessageCallback {

	Button submitButton;
	ClearEditText codeInput;
	TextView wrongTip;
	VerifyCallback callback;
	DialogInterface.OnClickListener clickListener;
	/**
	 * Holds the value of the last cookie whose name contains VerifyCode from the latest successful
	 * load. It is null until then.
	 */
	String verifyCode;
	private TextView titleView;
	private Button confirmButton;
	private ImageView codeImage;
	private TextView changeCodeView;

	/**
	 * Written on the worker thread and read on the UI thread once message 0 arrives.
	 */
	private Bitmap codeBitmap;

	private List<Cookie> cookies;

	protected WeakHandler handler;

	Context context;
	/**
	 * Set when a load fails, so the next non-forced refresh retries.
	 */
	private boolean needReload = false;

	public VerifyCodeDialog(Context context, VerifyCallback callback, DialogInterface.OnClickListener clickListener) {
		super(context, StyleIds.dialog_theme);
		this.context = context;
		// Messages sent through this handler are delivered to obtainMsg.
		handler = HandlerManager.getInstance().getHandler(this);
		this.callback = callback;
		this.clickListener = clickListener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_icode_dialog);

		initView();

	}

	private void initView() {
		setCancelable(true);
		titleView = (TextView) findViewById(IdRes.dialog_title);
		wrongTip = (TextView) findViewById(IdRes.wrong_tip);
		codeImage = (ImageView) findViewById(IdRes.icode);
		codeInput = (ClearEditText) findViewById(IdRes.et_icode);
		handler.sendEmptyMessageDelayed(2, 500);
		changeCodeView = (TextView) findViewById(IdRes.changecode);
		confirmButton = (Button) findViewById(IdRes.dialog_btn_one);
		submitButton = (Button) findViewById(IdRes.dialog_btn_two);

		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		codeInput.addTextChangedListener(new CodeTextWatcher(this));
		codeImage.setOnClickListener(new CodeImageClickListener(this));
		changeCodeView.setOnClickListener(new ChangeCodeClickListener(this));

		// The first load is forced, because the image is not visible yet.
		refreshCode(null, true);

	}

	/**
	 * 刷新验证码图片
	 * 
	 * @param errorTip
	 *            显示一行提示
	 * @param force
	 *            需要强制刷新
	 */
	public void refreshCode(String errorTip, boolean force) {
		if (errorTip != null) {
			wrongTip.setText(errorTip);
		}
		// A non-forced refresh runs only when an image is showing or the last load failed. While a
		// load is in progress, the image is INVISIBLE and needReload is false, so extra taps do
		// not start a second thread.
		if (force || codeImage.getVisibility() == View.VISIBLE || needReload) {
			needReload = false;
			codeImage.setVisibility(View.INVISIBLE);
			new Thread(new LoadCodeRunnable(this)).start();
		}
	}

	/**
	 * Runs off the UI thread. Only a 200 response posts success. Any other status posts failure,
	 * so needReload is set.
	 */
	final void loadImage(String imageUrl) {
		HttpGet httpGet = new HttpGet(imageUrl);
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(httpGet);
			// Cookies and the bitmap are captured only on a 200 response.
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				cookies = client.getCookieStore().getCookies();
				InputStream is = entity.getContent();

				codeBitmap = BitmapFactory.decodeStream(is);
				is.close();
				// The worker thread posts a message instead of touching views itself.
				handler.sendEmptyMessage(0);
			} else {
				handler.sendEmptyMessage(1);
			}

		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case 0:
			// If several cookie names match, the last one wins.
			for (int i = 0; i < cookies.size(); i++) {
				if (cookies.get(i).getName().contains("VerifyCode")) {
					verifyCode = cookies.get(i).getValue();
				}
			}
			codeImage.setVisibility(View.VISIBLE);
			codeImage.setImageBitmap(codeBitmap);
			break;
		case 1:
			// 加载失败
			wrongTip.setText("加载失败");
			needReload = true;
			break;
		case 2:
			codeInput.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) codeInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput flips the keyboard, so it shows when it is currently hidden.
			inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		}

	}

	/**
	 * 编码url,utf-8
	 * 
	 * @param responseStr
	 *            未编码的字符
	 */
	public String encodeUrl(String responseStr) {
		String ret = "";
		try {
			// Encodes as UTF-8, so "a b" becomes "a+b". It returns an empty string if the encoding
			// is unsupported.
			ret = URLEncoder.encode(responseStr, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}

}
