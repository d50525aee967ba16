/*
 * Shows one conversation thread of comments, loaded page by page. onCreate reads the "DialogId"
 * and "artCode" extras. initView builds the list and requests page 1, and each response is parsed
 * into the shared comments list. Parsing and errors post handler message 1 (success) or 2
 * (failure), and obtainMsg then updates paging, the list and the loading board. Replying opens a
 * reply screen when logged in, or a login web page otherwise. A returned reply is shown at once
 * only when every page is loaded; until then it waits in pendingComments. setClickPosition also
 * plays a rising, fading "+1" animation at the tapped spot.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.adapter.CommentAdapter;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.pullableList.PullableList;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看更多的对话信息
 */
public class FundSeeDialogueActivity extends FundBaseActivity {

	/**
	 * Set as the code field of the dialog HTTP request. In onActivityResult, a parameter with the
	 * same name hides it.
	 */
	private final int requestCode = 10004;
	/**
	 * The page last requested, counting from 1. It is incremented before a request and stepped
	 * back when a request fails.
	 */
	int pageIndex;
	/**
	 * totalCount is the server's "Count". pageIndex * pageSize >= totalCount means every page has
	 * been requested.
	 */
	private int pageSize, totalCount;

	private String countValue, artCode;

	private String dialogueUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutResources.f_see_dialogue_activity);

		pageIndex = 0;
		pageSize = 20;
		totalCount = 0;
		countValue = "";
		dialogId = "";
		editContent = "";
		dialogueUrl = UrlConfig.appNewsUrl + "GetDialog";
		dialogId = getIntent().getStringExtra("DialogId");
		artCode = getIntent().getStringExtra("artCode");

		// Must run before initView, because initView calls showLoading on the board.
		initLoadingBoard();
		initView();

	}

	private GTitleBar titleBar;

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(NewsResourceIds.titlebar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "对话详情");

		// The adapter gets this same list object, so addAll followed by notifyDataSetChanged is
		// enough to refresh it.
		comments = new ArrayList<FundCommentBean>();
		replyEntry = (TextView) findViewById(NewsResourceIds.tv_hide);
		bottomLayout = (LinearLayout) findViewById(NewsResourceIds.bottom_layout);
		commentList = (PullableList) findViewById(NewsResourceIds.news_comments_list);
		emptyView = (TextView) findViewById(NewsResourceIds.comments_empty);
		supportNumView = (TextView) findViewById(NewsResourceIds.comment_support_num);

		commentAdapter = new CommentAdapter(this, comments, artCode, this);
		commentList.setAdapter(commentAdapter);
		// Paging at the bottom stays off until obtainMsg sees more pages remaining.
		commentList.setBottomEnable(false);
		commentList.setOnRefreshListener(new SeeDialoguePagingListener(this));
		commentList.setTopRefreshable(false);
		// Moves pageIndex from 0 to 1, so the first request asks for page 1.
		pageIndex++;
		this.loadDialogue();

		showLoading();

		bottomLayout.setOnClickListener(new SeeDialogueCommentClickListener(this));
	}

	/*
	 * 评论列表加载完毕或加载异常时显示
	 */
	private FundRefreshView loadingBoard;

	/**
	 * 初始化LoadingBoard控件
	 */
	private void initLoadingBoard() {
		loadingBoard = (FundRefreshView) findViewById(NewsResourceIds.loading_board);
		loadingBoard.setOnRefreshClick(new SeeDialogueRetryListener(this));
	}

	final void showLoading() {
		loadingBoard.startLoading();
	}

	private void showContent() {
		loadingBoard.stopLoading();
	}

	private void showError() {
		loadingBoard.showError();
	}

	List<FundCommentBean> comments;
	CommentAdapter commentAdapter;
	private TextView replyEntry;// 回复文本框
	private TextView emptyView;// 空评论布局
	private TextView supportNumView;// 点赞加1动画
	private LinearLayout bottomLayout;// 评论底部栏
	private PullableList commentList;

	private String dialogId;
	/**
	 * Holds the draft reply, which is passed to the reply screen and restored from its result
	 * 1002.
	 */
	private String editContent;

	/**
	 * 点击评论回复
	 */
	public void replyToComment(FundCommentBean comment, boolean afterLogin) {
		// When logged in, this activity's own intent is changed to target the reply screen, so its
		// extras go along as well. When not logged in, the login page opens with 1004 or 1006, and
		// onActivityResult uses that code to decide what to redo.
		if (!AppUtils.isRapidClick()) {
			if (AccountManager.getInstance().passFlag) {
				Intent intent = getIntent();
				intent.setClassName(this, "com.elveza.android.fund.news.activity.FundCommentReplyActivity");
				intent.putExtra("intent_code", artCode);
				intent.putExtra("intent_huifu_id", comment.getReplyId());
				intent.putExtra("intent_hint_text", "回复" + comment.getNameFormat() + "的评论");
				intent.putExtra("edit_content", editContent);
				startActivityForResult(intent, 100);
				recordReturnPage();
				overridePendingTransition(AnimationResources.bottom_fade_in, AnimationResources.sham_translate);
			} else {
				Intent intent = new Intent();
				intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
				intent.putExtra("html5type", 5);
				intent.putExtra("commonurl", ApiUrls.exLoginUrl);
				if (afterLogin) {
					startActivityForResult(intent, 1004);
				} else {
					startActivityForResult(intent, 1006);
				}
				recordReturnPage();
			}
		}
	}

	public void loadDialogue() {
		requestDialoguePage();

	}

	/**
	 * If "Succeed" is false or a JSONException is thrown, it posts 2. A missing "Data" posts 1
	 * with nothing added. Otherwise the ReplyList items are appended to comments before posting 1.
	 */
	private void parseDialoguePage(String result) {
		// 解析
		try {
			JSONObject objResult = new JSONObject(result);
			if (objResult == null || !objResult.optBoolean("Succeed")) {
				handler.sendEmptyMessage(2);
			} else {
				JSONObject dataObj = objResult.optJSONObject("Data");
				if (dataObj == null) {
					handler.sendEmptyMessage(1);
				} else {
					totalCount = dataObj.optInt("Count");
					countValue = dataObj.optString("CountValue");
					JSONArray listObj = dataObj.optJSONArray("ReplyList");
					if (listObj != null && listObj.length() > 0) {
						FundCommentBean item = null;
						List<FundCommentBean> newsAtomList = new ArrayList<FundCommentBean>();
						for (int i = 0; i < listObj.length(); i++) {
							item = FundCommentBean.parse((JSONObject) listObj.get(i));
							// Only the first item of page 1 is flagged as the first item.
							if (pageIndex == 1 && i == 0) {
								item.setFirst(true);
							}
							newsAtomList.add(item);
						}
						comments.addAll(newsAtomList);
					}
					handler.sendEmptyMessage(1);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		}
	}

	public void requestDialoguePage() {
		HttpRequest fundDownloadRequest = new HttpRequest(dialogueUrl);
		// Hashtable rejects null values, so null artCode or DialogId extras make put throw a
		// NullPointerException.
		Hashtable requestPararms = new Hashtable();
		requestPararms.put("artCode", artCode);
		requestPararms.put("Dialogid", dialogId);
		requestPararms.put("pageIndex", "" + pageIndex);
		requestPararms.put("pageSize", "" + pageSize);

		// Without a stored pass flag and a user, the three token fields are sent as empty strings.
		if (AccountManager.getInstance().loadPassFlag()
				&& AccountManager.getInstance().getUser() != null) {// 如果已经登录
			UserEM user = AccountManager.getInstance().getUser();
			requestPararms.put("pi", user.getPI(this));
			requestPararms.put("ctoken", user.getPassportctoken(this));
			requestPararms.put("utoken", user.getPassportutoken(this));
		} else {
			requestPararms.put("pi", "");
			requestPararms.put("ctoken", "");
			requestPararms.put("utoken", "");
		}

		fundDownloadRequest.params = RequestParams.buildPostParams(AppContext.getContext(), requestPararms);
		fundDownloadRequest.responseCharset = "UTF-8";
		fundDownloadRequest.code = requestCode;
		sendRequest(fundDownloadRequest);
	}

	@Override
	public void exception(Exception e, RequestError error) {
		super.exception(e, error);
		Message msg = new Message();
		msg.what = 2;
		msg.obj = "出错了";
		handler.sendMessage(msg);
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		// Only a StringResponse is parsed; any other response type counts as a failure.
		if (response != null && response instanceof StringResponse) {
			StringResponse stringResponse = (StringResponse) response;
			parseDialoguePage(stringResponse.content);
		} else {
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		super.obtainMsg(msg);
		if (msg.what == 1) {// 成功
			showContent();
			// For example, with pageIndex 2, pageSize 20 and totalCount 45, 40 < 45, so bottom
			// paging is enabled. On page 3, 60 >= 45 finishes it.
			boolean finish = pageIndex * pageSize >= totalCount;
			if (!finish) {
				commentList.setBottomEnable(true);
			}
			commentList.finishLoad(null, 1, finish, true);
			updateCommentList();
			if (comments != null && comments.size() > 0) {
				bottomLayout.setVisibility(View.VISIBLE);
			} else {
				bottomLayout.setVisibility(View.INVISIBLE);
			}
		} else if (msg.what == 2) {// 异常
			// Going back one page means the next increment retries the failed page. The clamp
			// keeps it at 1 or more, so a failed page 1 stays 1.
			pageIndex--;
			if (pageIndex <= 1) {
				pageIndex = 1;
			}
			// 评论相关
			if (comments != null && comments.size() > 0) {
				commentList.showReloadButton();
			} else {
				commentList.setVisibility(View.GONE);
				this.showError();
			}
		}

	}

	// 回调更新列表
	private void appendComment(FundCommentBean comment) {
		// A reply is dropped while the list is empty. When pages remain, it is queued, and
		// updateCommentList adds it once the loaded count reaches totalCount.
		if (comments != null && commentAdapter != null && comments.size() > 0) {
			boolean finish = pageIndex * pageSize >= totalCount;
			if (finish) {
				comment.setFirst(false);
				comments.add(comment);
				updateCommentList();
			} else {
				if (pendingComments == null) {
					pendingComments = new ArrayList<FundCommentBean>();
				}
				pendingComments.add(comment);
			}
		}
	}

	private List<FundCommentBean> pendingComments;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == RESULT_OK) {
			FundCommentBean comment = (FundCommentBean) data.getSerializableExtra("REPLY_DATA");
			appendComment(comment);
			replyEntry.setText("写评论");
			editContent = "";
		} else if (requestCode == 100 && resultCode == 1002) {
			editContent = data.getStringExtra("edit_content");
			if (editContent != null && editContent.length() > 0) {
				String mEdit = "[草稿]" + editContent;
				SpannableStringBuilder style = new SpannableStringBuilder(mEdit);
				// Span 0 to 4 covers exactly the four characters of "[草稿]", so only the prefix is
				// red.
				style.setSpan(new ForegroundColorSpan(Color.RED), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				replyEntry.setText(style);
			} else {
				replyEntry.setText("写评论");
			}

		} else if (requestCode == 1006 && resultCode == 0) {// 登录
			performSecondItemClick();
		} else if (requestCode == 1004 && resultCode == 0) {
			replyToComment(comments.get(0), true);
		} else if (requestCode == 96 && resultCode == 0) {
			performFirstItemClick();
		}
	}

	/**
	 * 记录登录后返回的页面
	 */
	public void recordReturnPage() {

		Bundle bundle = new Bundle();
		bundle.putString("back2", getClass().getName());

		GoBackStack.pushBundle(bundle);
	}

	private void updateCommentList() {
		if (comments != null && commentAdapter != null && comments.size() > 0) {
			commentList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);

			// This uses the loaded count, not page arithmetic. Queued replies are added only once
			// every comment is loaded, and then the last tag is shown.
			if (totalCount <= comments.size()) {
				if (pendingComments != null && pendingComments.size() > 0) {
					comments.addAll(pendingComments);
					pendingComments.clear();
				}
				commentAdapter.setShowLastTag(true);
			} else {
				commentAdapter.setShowLastTag(false);
			}

			commentAdapter.notifyDataSetChanged();
		} else {
			emptyView.setVisibility(View.VISIBLE);// 没有评论提示
			emptyView.setText("暂无评论");
			emptyView.setTextColor(Color.parseColor("#999999"));
			commentList.setVisibility(View.GONE);
		}
	}

	private int clickX, clickY;

	/**
	 * The coordinates are stored and the animation starts at once, so the caller must pass the tap
	 * position first.
	 */
	public void setClickPosition(int x, int y) {
		clickX = x;
		clickY = y;
		playSupportAnimation();
	}

	public void performFirstItemClick() {
		// Clicks the like view the adapter kept pending, once more after the login result 96.
		if (commentAdapter != null && commentAdapter.getPendingLikeView() != null) {
			commentAdapter.getPendingLikeView().performClick();
		}
	}

	public void performSecondItemClick() {
		if (commentAdapter != null && commentAdapter.getPendingReplyView() != null) {
			commentAdapter.getPendingReplyView().performClick();
		}
	}

	/**
	 * Y values are relative to supportNumView's screen top (ty). For example, a tap at y 800 with
	 * ty 300 starts the view at 500 and moves it up by 50 dp, while it fades from 1 to 0 and
	 * scales to 1.8x around the tap point over 600 ms.
	 */
	private void playSupportAnimation() {

		int margin = TextFormatUtil.dpToPx(this, 50.0F);
		int supportNumWidth = supportNumView.getWidth();
		int[] comment_number_location = new int[2];
		supportNumView.getLocationOnScreen(comment_number_location);
		int ty = comment_number_location[1];

		supportNumView.setVisibility(View.VISIBLE);

		TranslateAnimation translateAnimation = new TranslateAnimation(clickX, clickX, clickY - ty, clickY - ty
				- margin);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.8f, 1, 1.8f, clickX + supportNumWidth / 2, clickY
				- ty);

		translateAnimation.setDuration(600);
		alphaAnimation.setDuration(600);
		scaleAnimation.setDuration(600);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);

		supportNumView.startAnimation(animationSet);
		// The view is made INVISIBLE right after start, so it stays hidden once the animation
		// ends. The parent still draws a child while its animation is running.
		supportNumView.setVisibility(View.INVISIBLE);
	}

}
