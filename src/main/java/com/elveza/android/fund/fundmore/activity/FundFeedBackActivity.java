/*
 * Collects feedback text, an optional contact phone and selected photos, and sends them to the
 * feedback endpoint; a second path uploads the recorded request history as a log. submitFeedback
 * builds a FeedbackBean and sends it with request code 15899. httpCompleted routes that reply to
 * handleUploadResult, which posts handler messages that obtainMsg acts on: either compressing and
 * queueing photo uploads, or clearing the form and showing the success dialog. Drafts of the phone
 * and text, and the selected photo list, are kept in shared preferences so they survive leaving
 * the screen; setupViews and onResume read them back.
 */
package com.elveza.android.fund.fundmore.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.fundmore.FundMoreColorIds;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.fundmore.bean.PhotoInfo;
import com.elveza.android.fund.fundmore.util.PhotoSelectCache;
import com.elveza.android.fund.ui.FundGridView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceIdUtil;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.RequestHistoryLogger;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FundFeedBackActivity extends FundBaseActivity implements LeftButtonListener, MessageCallback,
		GoBackListener {
	private final String feedbackTag = "FeedBack";
	EditText contentEdit;
	/**
	 * Watches the feedback text box; it is registered in setupViews once contentEdit exists.
	 */
	TextWatcher textWatcher = new FeedbackTextWatcher(this);
	TextView wordCountView;
	WeakHandler handler;
	List<PhotoInfo> photoInfos;
	LruCache<String, Bitmap> thumbnailCache;
	private FundGridView photoGridView;
	private PhotoGridAdapter photoAdapter;
	private RelativeLayout contactHintLayout;
	private EditText phoneEdit;
	/**
	 * Decides where submitFeedback takes the telephone from when the contact box is hidden. It
	 * starts at 0, and setupViews sets it to 2 when a logged-in user has a mobile number.
	 */
	private int userType = 0;

	/**
	 * Parallel with problemChecked and problemLabels, index by index. submitFeedback appends the
	 * texts whose flag is true, in index order.
	 */
	private String[] problemTexts = { "软件运行出错或自动关闭,", "行情数据界面无数据或不更新,", "界面显示有问题,", "" };
	private Boolean[] problemChecked = { false, false, false, false };
	private char[] problemLabels = { 'A', 'B', 'C', 'D' };

	private StringBuffer contentBuffer = null;
	/**
	 * Three-slot array.
	 */
	private String[] resultIds = new String[3];
	private String feedStyle = "";

	/**
	 * Static, so the count is shared by every instance of this activity. uploadImages raises it
	 * once per submitted task under the class lock, and msgUploadOk resets it to 0.
	 */
	static volatile int uploadedCount = 0;
	/**
	 * Message codes handled in obtainMsg; each must stay distinct so a message reaches the right
	 * branch.
	 */
	private final int msgRefresh = 1005;
	private final int msgUploadNext = 1006;
	private final int msgUploadFail = 1007;
	private final int msgUploadOk = 1008;
	final int msgUploadError = 1009;
	private final int msgImageClick = 1000;
	ImageView previewImage;
	ArrayList<PhotoInfo> selectedPhotos = new ArrayList<>();
	int selectedCount;
	private GTitleBar titleBar;
	/**
	 * Filled by uploadImages with one task per selected photo, then run on the photo executor.
	 */
	private ArrayList<Runnable> uploadTasks = new ArrayList<Runnable>();
	private String lastFeedbackId = "";
	String pendingText;
	/**
	 * Holds the ErrCode of successful feedback replies after the first one. handleUploadResult
	 * checks it for "0" to decide between msgUploadOk and msgUploadError.
	 */
	volatile ArrayList<String> errCodes = new ArrayList();
	/**
	 * Reset together with responseCount in submitFeedback. Within handleUploadResult both are
	 * raised together on every parsed reply.
	 */
	private volatile int requestCount = 0;
	private volatile int responseCount = 0;
	/**
	 * Static time in ms of the last successful log upload. sendLogRequest refuses to send within
	 * 30 s of it, across all instances in the process.
	 */
	public static long lastUploadTime = 0L;
	/**
	 * Plain copies of the submitted fields, except Content, which is stored URL-encoded.
	 * handleUploadResult adds the FeedbackID returned by the server.
	 */
	HashMap<String, String> submittedParams = new HashMap();
	ArrayList<byte[]> imageBytes = new ArrayList<>();
	/**
	 * Stops msgUploadOk from opening a second success dialog when several success replies arrive.
	 */
	boolean dialogShown = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_feedback1);
		// The handler must exist before setupViews, because onResume posts msgRefresh through it.
		handler = HandlerManager.getInstance().getHandler(FundFeedBackActivity.this);
		// initData runs before setupViews so that feedStyle is known when the screen is built.
		initData();
		setupViews();
	}

	/**
	 * Prefixes the installed versionName with "V". If the package lookup fails it falls back to
	 * "V3.0"; submitFeedback sends the result as Version.
	 */
	public String getVersionName() {
		String version = "";
		try {
			version = "V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "V3.0";
			e.printStackTrace();
		}
		return version;
	}

	public void setupViews() {

		// Reset here, and created again in every submitFeedback call.
		contentBuffer = new StringBuffer();

		// 标题栏
		titleBar = (GTitleBar) findViewById(ViewIds.TitleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "意见反馈");
		titleBar.setRightButtonVisibility(View.VISIBLE);
		titleBar.getRightButton().setText("提 交");
		titleBar.getRightButton().setPadding(20, 10, 20, 10);
		titleBar.getRightButton().setTextColor(Color.GRAY);
		titleBar.getRightButton().setBackgroundResource(0);
		// Submit starts disabled and grey. updateSubmitButton later enables it when the selected
		// count is positive.
		titleBar.setRightButtonEnabled(false);
		titleBar.getRightButton().setOnClickListener(new FeedbackSubmitListener(this));

		contactHintLayout = (RelativeLayout) findViewById(ViewIds.rl_hint_for_contact);
		phoneEdit = (EditText) findViewById(ViewIds.et_phone_number);
		// A logged-in user with a known mobile number needs no contact box, so it is hidden and
		// userType becomes 2. That makes submitFeedback use the account user name as the
		// telephone.
		if (AccountManager.getInstance().hasLogined(this)) {
			if (AccountManager.getInstance().getUser().getMobilePhone(this) != null) {
				contactHintLayout.setVisibility(View.GONE);
				userType = 2;
			}
		}
		// A saved draft phone is restored only while the contact box shows, which matches when
		// onKeyDown and onLeftButtonClick save it.
		if (contactHintLayout.getVisibility() == View.VISIBLE) {
			if (PrefsHelper.getPreferences(this).getString("feedBackMobile", null) != null) {
				phoneEdit.setText(PrefsHelper.getPreferences(this).getString("feedBackMobile", null));
			}
		}

		wordCountView = (TextView) findViewById(ViewIds.tv_word_count);
		contentEdit = (EditText) findViewById(ViewIds.et_feedback_content);
		contentEdit.requestFocus();
		contentEdit.addTextChangedListener(textWatcher);

		photoInfos = new ArrayList<PhotoInfo>();

		// An eighth of the heap. Example: 256 MB gives a cache of 32 MB.
		long maxMemory = Runtime.getRuntime().maxMemory();
		int cacheSize = (int) (maxMemory / 8);
		thumbnailCache = new BitmapLruCache(this, cacheSize);
		// Restores the photo list a previous visit stored as an object. The button state follows
		// selectedCount, not the list contents.
		if (PrefsHelper.getObject(PrefsHelper.getPreferences(this), "selectedPhotoList") != null) {
			selectedPhotos = (ArrayList<PhotoInfo>) PrefsHelper.getObject(PrefsHelper.getPreferences(this),
					"selectedPhotoList");
			if (selectedPhotos != null) {
				updateSubmitButton(selectedCount, selectedPhotos.isEmpty() ? false : true);
			}

		}
		// Restores the draft text saved when the user left through back or the title bar's left
		// button.
		if (PrefsHelper.getPreferences(this).getString("feedbackContent", null) != null) {
			contentEdit.setText(PrefsHelper.getPreferences(this).getString("feedbackContent", null));
		}
		photoGridView = (FundGridView) findViewById(ViewIds.gridview_selected_photo);
		photoAdapter = new PhotoGridAdapter(this);
		photoGridView.setAdapter(photoAdapter);

		TextView logText=(TextView)findViewById(ViewIds.textview_upload_log);
		logText.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableStringBuilder logBuilder = new SpannableStringBuilder("遇到错误时，您也可以点此发送记录日志，便于我们快速定位和解决问题。(该日志不会泄露您的任何隐私，建议在wifi环境下发送)");
		String logTargetText = "遇到错误时，您也可以点此发送记录日志，便于我们快速定位和解决问题。(该日志不会泄露您的任何隐私，建议在wifi环境下发送)";
		String logClickText = "发送记录日志";
		// The phrase is searched in a string equal to the builder's text, so the offsets found
		// here are valid span bounds in logBuilder. If the phrase is absent (-1), no span is added
		// and the text shows plain.
		final int logStart = logTargetText.indexOf(logClickText);
		if (logStart >= 0) {
			// The same start and end get a red color span and a clickable span, so only the phrase
			// is highlighted and tappable; LinkMovementMethod above is what delivers taps to the
			// clickable span.
			logBuilder.setSpan(new ForegroundColorSpan(Color.RED),logStart, logStart+logClickText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			logBuilder.setSpan(new AgreementClickableSpan(this),logStart, logStart+logClickText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		logText.setText(logBuilder);
	}

	/**
	 * Returns false when there is no connectivity service or no active network. Otherwise it is
	 * true only for a Wi-Fi connection.
	 */
	final boolean isWifiConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null)
			return false;
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info == null)
			return false;
		return info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 上传日志
	 *
	 * @param status 请求编号
	 */
	void uploadLog(short status) {
		// The phone goes to the log request only if it passes isValidPhone; otherwise null is
		// passed and sendLogRequest leaves out MobilePhone.
		String phone = null;
		if (phoneEdit != null && isValidPhone(phoneEdit.getText().toString())) {
			phone = phoneEdit.getText().toString();
		}
		sendLogRequest(phone, status);
	}

	/**
	 * Only the selected count decides the state: above 0 the button is enabled and red, while 0 or
	 * less makes it disabled and grey.
	 */
	void updateSubmitButton(int selected, boolean isHaveItem) {
		if (selected > 0) {
			titleBar.getRightButton().setEnabled(true);
			titleBar.getRightButton().setTextColor(getResources().getColor(FundMoreColorIds.red_ff4400));
		} else {
			titleBar.getRightButton().setEnabled(false);
			titleBar.getRightButton().setTextColor(getResources().getColor(FundMoreColorIds.grey_888888));
		}
	}

	/**
	 * Returns the larger of the rounded width and height ratios, and 1 when the image already
	 * fits. Example: a 1000x600 source for 200x200 gives round(5.0)=5 and round(3.0)=3, so 5.
	 */
	private int calculateSampleSize(BitmapFactory.Options options, int requestWidth, int resquestHeight) {
		// 源图片的宽度
		int width = options.outWidth;
		int height = options.outHeight;
		int inSampleSize = 1;
		if (width > requestWidth || height > resquestHeight) {
			// 计算出实际宽度和目标宽度的比率
			int widthRatio = Math.round((float) width / (float) requestWidth);
			int heightRatio = Math.round((float) height / (float) resquestHeight);
			inSampleSize = widthRatio < heightRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Decodes the file at full size and measures its JPEG size at quality 100. Under 100 KB, the
	 * bytes are decoded again and returned, and neither imageSize nor isRecycled is used.
	 * Otherwise the file is decoded again with a sample size chosen by size band, then
	 * recompressed at falling quality until it fits imageSize.
	 */
	private Bitmap loadScaledBitmap(String filePath, boolean isRecycled, double imageSize) {
		Bitmap image = null;
		if (filePath != null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			// With inJustDecodeBounds true this call only fills opts with the image bounds; no
			// bitmap is kept.
			BitmapFactory.decodeFile(filePath, opts);
			opts.inSampleSize = 1;
			opts.inJustDecodeBounds = false;
			image = BitmapFactory.decodeFile(filePath, opts);
			if (image != null) {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
				if (byteArrayOutputStream.toByteArray().length < (100 * 1024)) {
					DebugLogger.info("byteArrayOutputStream--",byteArrayOutputStream.toByteArray().length + "-----");
					ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
					Bitmap decoded = BitmapFactory.decodeStream(byteArrayInputStream, null, null);
					image.recycle();
					image = decoded;
				} else {
					// Size bands pick the sample size: under 400 KB gives 2, under 1000 KB gives
					// 3, and under 2000 KB gives 4. Anything larger is sized from its bounds
					// toward 200x200. Example: a 700 KB encoding uses inSampleSize 3.
					if (byteArrayOutputStream.toByteArray().length < (400 * 1024)) {
						opts.inSampleSize = 2;
						image.recycle();
					} else if (byteArrayOutputStream.toByteArray().length < (1000 * 1024)) {
						opts.inSampleSize = 3;
						image.recycle();
					} else if (byteArrayOutputStream.toByteArray().length < (2000 * 1024)) {
						opts.inSampleSize = 4;
						image.recycle();
					} else {
						// The bounds are read again because opts must hold outWidth and outHeight
						// for calculateSampleSize.
						opts.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(filePath, opts);
						opts.inSampleSize = calculateSampleSize(opts, 200, 200);
						image.recycle();
					}
					opts.inJustDecodeBounds = false;
					Bitmap sampledImage = BitmapFactory.decodeFile(filePath, opts);
					byteArrayOutputStream = new ByteArrayOutputStream();
					sampledImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
					// The first pass still uses quality 100, and each later pass is 10 lower.
					// Example: with a 50 KB limit, qualities 100, 90, 80… are tried until the byte
					// count is at most 51200.
					int options = 100;
					while (byteArrayOutputStream.toByteArray().length > imageSize) {
						byteArrayOutputStream.reset();
						sampledImage.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
						options -= 10;
					}
					ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
							byteArrayOutputStream.toByteArray());
					image = BitmapFactory.decodeStream(byteArrayInputStream, null, null);
					// When isRecycled is false, sampledImage is left for the caller to free.
					if (isRecycled) {
						sampledImage.recycle();
					}
				}
			}
		}
		return image;
	}

	/**
	 * Samples the file so that it fits about 126x126, then lowers JPEG quality in steps of 10
	 * until the encoding is at most imageSize bytes. It returns a bitmap decoded from those bytes,
	 * or null when the path is null or the file does not decode.
	 */
	private Bitmap loadThumbnail(String filePath, boolean isRecycled, double imageSize) {
		Bitmap image = null;
		if (filePath != null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			// Decoding bounds only, so this returns no pixels; the real decode happens after
			// inSampleSize is set.
			Bitmap thumbnail = BitmapFactory.decodeFile(filePath, opts);
			opts.inSampleSize = calculateSampleSize(opts, 126, 126);
			opts.inJustDecodeBounds = false;
			thumbnail = BitmapFactory.decodeFile(filePath, opts);
			if (thumbnail != null) {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

				thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
				int options = 100;
				while (byteArrayOutputStream.toByteArray().length > imageSize) {
					byteArrayOutputStream.reset();
					thumbnail.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
					options -= 10;
				}
				ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
				image = BitmapFactory.decodeStream(byteArrayInputStream, null, null);
				if (isRecycled) {
					thumbnail.recycle();
				}
			}
		}
		return image;
	}

	/**
	 * Re-encodes at JPEG quality 100, so the byte count can differ from the size reached in the
	 * quality loop that produced the bitmap. It returns null for a null bitmap.
	 */
	private byte[] bitmapToBytes(Bitmap image) {
		byte[] bytes = null;
		if (image != null) {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
			bytes = byteArrayOutputStream.toByteArray();
		}
		return bytes;
	}

	/**
	 * Accepts exactly 11 digits beginning with 1. Example: "10000000000" matches, while a 10-digit
	 * string or one with a space does not.
	 */
	private boolean isValidPhone(String phone) {
		return Pattern.compile("^(1)\\d{10}$").matcher(phone).matches();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While finishing, every key is consumed so that no navigation starts a second time.
		if (isFinishing()) {
			return true;
		}
		// The search key is consumed here.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		// Only the first back event saves the drafts and goes back; repeated events from a held
		// key fall through to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The phone draft is saved only while the contact box is visible, the same condition
			// under which setupViews restores it.
			if (contactHintLayout.getVisibility() == View.VISIBLE) {
				PrefsHelper.getPreferences(FundFeedBackActivity.this).edit()
						.putString("feedBackMobile", phoneEdit.getText().toString().trim()).commit();
			}
			PrefsHelper.getPreferences(FundFeedBackActivity.this).edit()
					.putString("feedbackContent", contentEdit.getText().toString().trim()).commit();
			GoBackStack.goBack(this);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds the FeedbackBean from device model and OS release, app version, customer number,
	 * telephone and content, then resets the reply counters before sending.
	 */
	final void submitFeedback() {
		String androidSpec = Build.MODEL + "-Android-OS-" + Build.VERSION.RELEASE;
		FeedbackBean binder = new FeedbackBean(this);
		binder.setPlat(androidSpec);
		binder.setVersion(getVersionName());
		binder.setCustomerNo(AccountManager.getInstance().getUser().getCustomerNo(this));
		// Telephone source: the typed number while the contact box shows; otherwise the watchlist
		// user name when userType is 1, else the account user name.
		if (contactHintLayout.getVisibility() == View.VISIBLE) {
			binder.setTel(phoneEdit.getText().toString());
		} else {
			if (userType == 1) {
				binder.setTel(WatchlistManager.getInstance().getUser().getmEastUserName(this));
			} else {
				binder.setTel(AccountManager.getInstance().getUser().getUserName(this));
			}
		}

		// 意见反馈内容：勾选的问题描述加上用户意见
		contentBuffer = new StringBuffer();
		for (int i = 0; i < problemChecked.length; i++) {
			if (problemChecked[i]) {
				contentBuffer.append(problemTexts[i]);
			}
		}
		contentBuffer.append("用户意见:" + contentEdit.getText().toString().trim());

		binder.setContent(contentBuffer.toString());
		binder.setLx(feedStyle);
		binder.setImage("");
		binder.setFeedbackId("");
		// The counters are reset under the activity lock, the same lock handleUploadResult holds
		// while it updates them.
		synchronized (this) {
			responseCount = 0;
			requestCount = 0;
		}
		sendFeedbackRequest(binder);
	}

	/**
	 * Values are URL-encoded into the query, and image is sent empty. Request code 15899 makes
	 * httpCompleted route the reply to handleUploadResult.
	 */
	private void sendFeedbackRequest(FeedbackBean binder) {
		HttpRequest request = new HttpRequest(UrlConfig.feedbackUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		request.setEndTime(60000L);
		params.put("Version", urlEncode(binder.getVersion()));
		params.put("FeedbackType", urlEncode(binder.getLx()));
		params.put("Telephone", urlEncode(binder.getTel()));
		params.put("Customno", urlEncode(binder.getCustomerNo()));
		params.put("Content", urlEncode(binder.getContent()));
		params.put("image", "");
		params.put("FeedbackID", urlEncode(binder.getFeedbackId()));
		params.put("Plat", urlEncode(binder.getPlat()));
		submittedParams.put("Version", binder.getVersion());
		submittedParams.put("FeedbackType", binder.getLx());
		submittedParams.put("Telephone", binder.getTel());
		submittedParams.put("Customno",binder.getCustomerNo());
		submittedParams.put("Content", urlEncode(binder.getContent()));
		submittedParams.put("Plat",binder.getPlat());

		DebugLogger.info(">>>>", "image:" + binder.getImage());
		request.params = RequestParams.toQueryString(params);
		request.code = 15899;
		sendRequest(request);
	}

	/**
	 * Encodes as UTF-8 and returns an empty string if encoding throws.
	 */
	public String urlEncode(String s) {
		String result = "";
		try {
			result = URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onLeftButtonClick() {
		ClickEventLogger.logEventOld(this, "feedback.nav.return");
		if (contactHintLayout.getVisibility() == View.VISIBLE) {
			PrefsHelper.getPreferences(FundFeedBackActivity.this).edit()
					.putString("feedBackMobile", phoneEdit.getText().toString().trim()).commit();
		}
		PrefsHelper.getPreferences(FundFeedBackActivity.this).edit()
				.putString("feedbackContent", contentEdit.getText().toString().trim()).commit();

		GoBackStack.goBack(this);
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
		feedStyle = getIntent().getStringExtra("feedstyle");
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// A feedStyle of "2" triggers a network check each time the screen resumes.
		if ((feedStyle != null && feedStyle.equals("2"))) {
			NetworkUtil.checkNetwork(this);
		}
		// Rebuilds the thumbnail cache from the stored photo list. Photos whose thumbnails fail to
		// load are dropped, and the filtered list is written back.
		if (PrefsHelper.getObject(PrefsHelper.getPreferences(this), "selectedPhotoList") != null) {
			selectedPhotos = (ArrayList<PhotoInfo>) PrefsHelper.getObject(PrefsHelper.getPreferences(this),
					"selectedPhotoList");
			if (selectedPhotos != null && selectedPhotos.size() > 0) {
				// The cache is cleared first so that thumbnails of photos no longer listed do not
				// stay behind.
				thumbnailCache.evictAll();
				// Walks backwards so that removing an entry does not shift the indices still to be
				// visited.
				for (int i = selectedPhotos.size() - 1; i >= 0; i--) {
					Bitmap openImage = loadThumbnail(selectedPhotos.get(i).getPhotoPath(), true, 50 * 1024);
					if (openImage == null) {
						selectedPhotos.remove(selectedPhotos.get(i));
					}
				}
				// Every remaining path is decoded a second time and stored under its path;
				// thumbnails are limited to 50 KB (51200 bytes).
				for (int i = 0; i < selectedPhotos.size(); i++) {
					String imagePath = selectedPhotos.get(i).getPhotoPath();
					thumbnailCache.put(imagePath, loadThumbnail(imagePath, true, 50 * 1024));
				}

			}
			PrefsHelper.putObject(PrefsHelper.getPreferences(this), "selectedPhotoList", selectedPhotos);
			updateSubmitButton(selectedCount, selectedPhotos.isEmpty() ? false : true);
		}
		// The grid adapter is refreshed 100 ms later through msgRefresh in obtainMsg.
		handler.sendEmptyMessageDelayed(msgRefresh, 100);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The list is saved under two keys; setGoBack writes the same pair.
		PrefsHelper.putObject(PrefsHelper.getPreferences(this), "selectedPhotoList", selectedPhotos);
		PrefsHelper.putObject(PrefsHelper.getPreferences(this), "selectedPhotoListDuplicate", selectedPhotos);
	}

	@Override
	public void httpCompleted(NetworkResponse res) throws JSONException {
		if (res != null) {
			if (res instanceof StringResponse) {
				StringResponse response = (StringResponse) res;
				DebugLogger.info("feedback-response-content", response.content);
				// Dispatches on the request code: 13006 and 13007 are log uploads from
				// sendLogRequest, and 15899 is the feedback submission.
				switch (response.requestId) {
					case 13006:
					case 13007:
						DebugLogger.info("UploadLog", response.content);
						JSONObject serverUploadLog = new JSONObject(response.content);
						// On success the request history is cleared and lastUploadTime is stamped,
						// which starts the 30 s block in sendLogRequest. Only 13007 shows a
						// success or failure result; 13006 stays silent.
						boolean uploadSucceed = serverUploadLog.getBoolean("Succeed");
						if (uploadSucceed) {
							RequestHistoryLogger.clearHistory();
							lastUploadTime = System.currentTimeMillis();
							if (response.requestId == 13007) {
								runOnUiThread(new FeedbackSuccessRunnable(this));
							}
						} else {
							if (response.requestId == 13007) {
								runOnUiThread(new FeedbackFailureRunnable(this));
							}
						}
						break;
					case 15899:
						handleUploadResult(response.content);
						break;
					default:
						break;
				}
			}
		} else {
			showErrorMessage("");
		}
	}

	/**
	 * Synchronized so the counter updates and checks happen under one lock. Example with one
	 * photo: the first success reply gives 1/1 and schedules msgUploadNext after 1000 ms; a second
	 * success reply gives 2/2 with "0" in errCodes and sends msgUploadOk.
	 */
	final synchronized void handleUploadResult(String responseStr) {
		JSONObject result = null;
		try {
			result = new JSONObject(responseStr);
			++responseCount;
			++requestCount;
			if (result.getString("ErrCode").equals("0")) {
				DebugLogger.info("ErrCode--", result.getString("ErrCode"));
				// The first success reply starts the photo step, and its ErrCode is not recorded.
				// Only later success replies add "0" to errCodes.
				if (responseCount == 1) {
					handler.sendEmptyMessageDelayed(msgUploadNext, 1000);
				} else if (responseCount > 1){
					errCodes.add(result.getString("ErrCode"));
				}
				// The server's FeedbackID is kept in the field and in submittedParams, overwritten
				// by each success reply.
				lastFeedbackId = result.getJSONObject("Datas").getString("FeedbackID");
				submittedParams.put("FeedbackID", lastFeedbackId);
				DebugLogger.info("mFeedbackID--", lastFeedbackId);
				if (responseCount == requestCount && errCodes.contains("0")){
					DebugLogger.info("feedback-response-", errCodes.size()+"");
					handler.sendEmptyMessage(msgUploadOk);
				}
			} else {
				// A failure on the first reply ends the submit with msgUploadFail. A later failure
				// reports msgUploadOk when an earlier reply succeeded, and msgUploadError
				// otherwise.
				if (responseCount == 1) {
					handler.sendEmptyMessage(msgUploadFail);
				} else if (responseCount == requestCount) {
					if (errCodes.contains("0")) {
						handler.sendEmptyMessage(msgUploadOk);
					} else {
						handler.sendEmptyMessage(msgUploadError);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Creates one FeedbackImageUploadTask per selected photo, appends it to uploadTasks, and runs
	 * the list on the PhotoSelectCache executor. Each start is spaced 100 ms apart.
	 */
	private void uploadImages() {
		if (selectedPhotos != null) {
			for (int i = 0; i < selectedPhotos.size(); i++) {
				FeedbackImageUploadTask task = new FeedbackImageUploadTask(FundFeedBackActivity.this);
				uploadTasks.add(task);
			}
			for (int i = 0; i < uploadTasks.size(); i++) {
				PhotoSelectCache.getInstance().getExecutor().execute(uploadTasks.get(i));
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// uploadedCount is static, so it is raised under the class lock rather than the
				// instance lock.
				synchronized (FundFeedBackActivity.class) {
					++uploadedCount;
				}
			}
		}
	}

	@Override
	public void exception(Exception e, RequestError error) {
		// The progress dialog is closed after the superclass handles the error.
		super.exception(e, error);
		closeProgressDialog();
	}

	@Override
	public void obtainMsg(Message ev) {
		// Every message first closes the progress dialog, whatever its code.
		closeProgressDialog();
		switch (ev.what) {
			case msgRefresh:
				photoAdapter.notifyDataSetChanged();
				break;
			case msgUploadNext:
				// With photos selected, each path is decoded twice: once to check it loads and
				// once for the bytes added to imageBytes. The upload tasks are then started.
				if (selectedPhotos.size() > 0) {
					for (int j = 0; j < selectedPhotos.size(); j++) {
						String photoPath = selectedPhotos.get(j).getPhotoPath();
						if (loadScaledBitmap(photoPath, true, 50 * 1024) != null) {
							imageBytes.add(bitmapToBytes(loadScaledBitmap(photoPath, true, 50 * 1024)));
						}
					}
					uploadImages();
				} else {
					// With no photos, the first success completes the feedback: fields and saved
					// drafts are cleared and the success dialog opens.
					if (contactHintLayout.getVisibility() == View.VISIBLE) {
						phoneEdit.setText("");
					}
					contentEdit.setText("");
					DebugLogger.info("no-photo", "no photo--");
					PrefsHelper.getPreferences(FundFeedBackActivity.this).edit().putString("feedBackMobile", null)
							.commit();
					PrefsHelper.getPreferences(FundFeedBackActivity.this).edit().putString("feedbackContent", null)
							.commit();
					try {
						Dialog dialog = dialogUtil.showAlertDialog("温馨提示：", "提交成功,感谢您的反馈意见!", "确定",
								new FeedbackExitDialogListener(this));
						dialogUtil.showDialog(dialog);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case msgUploadFail:
				Toast.makeText(this, "网络不给力,请稍后重试!", Toast.LENGTH_SHORT).show();
				break;
			case msgUploadError:
				Toast.makeText(this, "网络不给力,请稍后重试!", Toast.LENGTH_SHORT).show();
				break;
			// Full success: the form, the photo list, the stored photo list and the drafts are
			// cleared, and uploadedCount is reset. The success dialog opens at most once, guarded
			// by dialogShown.
			case msgUploadOk:
				if (contactHintLayout.getVisibility() == View.VISIBLE) {
					phoneEdit.setText("");
				}
				contentEdit.setText("");
				selectedPhotos.clear();
				DebugLogger.info("mIsFeedbackSuccessList", errCodes.size()+"---");
				photoAdapter.notifyDataSetChanged();
				uploadedCount = 0;
				PrefsHelper.putObject(PrefsHelper.getPreferences(this), "selectedPhotoList", null);
				PrefsHelper.getPreferences(FundFeedBackActivity.this).edit().putString("feedBackMobile", null)
						.commit();
				PrefsHelper.getPreferences(FundFeedBackActivity.this).edit().putString("feedbackContent", null)
						.commit();
				if (!dialogShown) {
					try {
						Dialog dialog = dialogUtil.showAlertDialog("温馨提示：", "提交成功,感谢您的反馈意见!", "确定",
								new FeedbackClearListener(this));
						dialogUtil.showDialog(dialog);
						dialogShown = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case msgImageClick:
				// The message carries the ImageView in obj, and it is made clickable again.
				ImageView imageView = (ImageView) ev.obj;
				DebugLogger.info("iv-clickable", imageView.isClickable() + "****");
				imageView.setClickable(true);
				DebugLogger.info("iv-clickable", imageView.isClickable() + "******");
				break;
			default:
				break;
		}

	}

	@Override
	public void setGoBack() {
		PrefsHelper.putObject(PrefsHelper.getPreferences(this), "selectedPhotoList", selectedPhotos);
		PrefsHelper.putObject(PrefsHelper.getPreferences(this), "selectedPhotoListDuplicate", selectedPhotos);
		Bundle bundle = new Bundle();
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	/**
	 * 发送日志，距上次成功上传不足30秒时不发送
	 *
	 * @param mobilePhone 联系手机号，可为空
	 * @param requestId 请求编号
	 */
	public void sendLogRequest(String mobilePhone, short requestId) {
		// Returns without sending, and without a progress dialog, when the last successful log
		// upload was under 30 s ago. Example: a success at time T blocks calls until T+30000 ms.
		long dTime = System.currentTimeMillis() - lastUploadTime;
		if (dTime < 30000L) {
			return;
		}
		// Only request 13007 shows a progress dialog; 13006 sends silently, matching how
		// httpCompleted reports results.
		if (requestId == 13007) {
			showProgressDialogImmeiately("发送中,请稍候", true);
		}
		HttpRequest request = new HttpRequest(UrlConfig.logUploadUrl);
		Hashtable<String, String> table = new Hashtable<>();
		table.put("AppType", "ttjj");
		table.put("Plat", "Android");
		table.put("AppVersion", AppUtils.getVersionName(this));
		table.put("OSVersion", Build.VERSION.RELEASE);
		table.put("MobileName", URLEncoder.encode(Build.MODEL));
		table.put("MarketChannel", AppUtils.getChannel(this));
		if (RequestHistoryLogger.requestInfo != null) {
			table.put("UserName", RequestHistoryLogger.requestInfo);
		}
		if (AccountManager.getInstance().hasLogined(this)) {
			table.put("Customno", AccountManager.getInstance().getUser().getCustomerNo(this));
		}
		table.put("Deviceid", DeviceUtils.getFundDeviceId(this));
		table.put("Deviceid2", DeviceIdUtil.getDeviceId(this));
		table.put("Token", "YOUR_LOG_UPLOAD_TOKEN");

		if (mobilePhone != null) {
			table.put("MobilePhone", mobilePhone);
		}
		String time = MarketTimeUtil.getDateTimeText();
		table.put("Time", URLEncoder.encode(time));
		DebugLogger.info("UploadLog", RequestParams.toQueryString(table));
		StringBuilder append = new StringBuilder();
		ArrayList<HashMap<String, String>> history = RequestHistoryLogger.getHistory();
		// History entries are joined with a comma and newline between them, with none after the
		// last, then passed through TextFormatUtil.formatJson.
		for (int i = 0; i < history.size(); i++) {
			append.append(history.get(i).toString());
			if (i < history.size() - 1) {
				append.append(",\n");
			}
		}
		String log = TextFormatUtil.formatJson(append.toString());

		DebugLogger.info(log);
		// The log text is URL-encoded twice before it is placed in the query string.
		table.put("Log", URLEncoder.encode(URLEncoder.encode(log)));

		request.params = RequestParams.toQueryString(table);
		// The request code sent here comes back as the response's requestId, which httpCompleted
		// switches on.
		request.code = requestId;

		addRequestWithoutSave(request);
	}
}
