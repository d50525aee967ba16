/*
 * Builds a comment input panel from a layout and turns clicks on its face button, send button,
 * search button, text field and outer mask into calls on one NewsPanelCallback, chosen by view id:
 * face goes to onRefresh, send to onSlideStart, search to onSlideEnd, the field to onLoadMore and
 * the mask to onError. Emoji faces go into the field as rich-text spans and are removed one span
 * at a time. The face button's tag holds a Boolean recording whether the emoji icon is shown, and
 * all three icon methods share it. The public show and hide methods switch the mask dim and the
 * loading indicator.
 */
package com.elveza.android.fund.news.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.content.RichTextParser;
import com.elveza.android.fund.news.content.ViewClickThrottle;
import com.elveza.android.fund.ui.loading.FundLoadingView;
import com.elveza.android.fund.util.NightModePrefs;

public class CommentInputView extends LinearLayout implements View.OnClickListener {

	private LinearLayout mainLayout;
	private View maskView;
	private View nightModeView;
	private Context context;
	public EditText contentEdit;
	private Button searchButton;
	private Button faceButton;
	Button sendButton;

	private FundFaceView faceView;
	private ImageView deleteView;
	private  TextWatcher textWatcher = new EmojiTextWatcher(this);

	private FundLoadingView loadingView;

	private FaceClickCallback faceClickListener= new FaceInsertListener(this);

	public CommentInputView(Context context) {
		super(context);
		initView(context);
	}
	/**
	 * Looks up every child before wiring listeners and sets the night-mode overlay last, so all
	 * view fields are non-null once the constructor returns.
	 */
	private void initView(Context context) {
		this.context = context;
		inflate(context, LayoutResources.f_news_comment_view, this);
		maskView=findViewById(CentralisResourceIds.view_out);
		mainLayout = (LinearLayout) findViewById(CentralisResourceIds.cmt_main);
		contentEdit = (EditText) findViewById(CentralisResourceIds.cmt_et1);
		searchButton = (Button) findViewById(CentralisResourceIds.btn_input_search);
		faceButton = (Button) findViewById(CentralisResourceIds.btn_input_face);
		sendButton=(Button) findViewById(CentralisResourceIds.cmt_btn1);
		loadingView = (FundLoadingView) findViewById(CentralisResourceIds.loading_board);
		nightModeView = findViewById(CentralisResourceIds.night_mode);

		mainLayout.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		// view_out is the same view held in maskView, so a tap on the dimmed area outside the
		// panel reaches onClick.
		findViewById(CentralisResourceIds.view_out).setOnClickListener(this);
		contentEdit.setOnTouchListener(new CommentInputTouchListener(this));
		contentEdit.setOnClickListener(this);
		contentEdit.addTextChangedListener(textWatcher);

		faceView = (FundFaceView) findViewById(CentralisResourceIds.faceView);
		faceView.setOnItemFaceClickListener(faceClickListener);
		deleteView = (ImageView) findViewById(CentralisResourceIds.delete_v);
		deleteView.setOnClickListener(new EmojiDeleteListener(this));
		updateNightMode();
	}

	private void updateNightMode() {
		if (NightModePrefs.isNightMode()) {
			nightModeView.setVisibility(VISIBLE);
		} else {
			nightModeView.setVisibility(GONE);
		}
	}

	public void showMask(){
		Animation anim_bottom_out;
		anim_bottom_out = AnimationUtils.loadAnimation(context, AnimationResources.abc_fade_in);
		// Translucent black dim, faded in with an animation; hideMask sets it to fully transparent
		// with no animation.
		maskView.setBackgroundColor(Color.parseColor("#77000000"));
		maskView.startAnimation(anim_bottom_out);
	}

	public boolean isLoading() {
		return loadingView.isLoading();
	}

	public void showLoading(){
		loadingView.setTips("正在发送中...");
		loadingView.startLoading();
	}
	public void hideLoading(){
		// The guard makes this a no-op when nothing is loading, so repeated calls are harmless.
		if(loadingView != null&&loadingView.isLoading()){
			loadingView.stopLoading();
		}
	}
	public void hideMask(){
		maskView.setBackgroundColor(Color.parseColor("#00000000"));
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==CentralisResourceIds.btn_input_face)
		{
			// Every branch checks replyListener, so clicks made before setReplyListener are
			// ignored.
			if (replyListener != null) {
				replyListener.onRefresh();
			}
		}else if(v.getId()==CentralisResourceIds.cmt_btn1){

			ViewClickThrottle.disableViewTemporarily(v,500);
			if (replyListener != null) {
				replyListener.onSlideStart();
			}
		}else if(v.getId()==CentralisResourceIds.btn_input_search){

			if (replyListener != null) {
				replyListener.onSlideEnd();
			}
		}else if(v.getId()==CentralisResourceIds.cmt_et1){
			if (replyListener != null) {
				replyListener.onLoadMore();
			}

		}else if(v.getId()==CentralisResourceIds.view_out){
			if (replyListener != null) {
				replyListener.onError();
			}
		}

	}
	
	public void setFaceViewHeight(int height) {
		faceView.setContentHeight(height);
	}

	public void showEmojiIcon(){
		faceButton.setTag(true);
		faceButton.setBackgroundResource(DrawableIds.fund_news_xiaolian_selector);
	}
	public void showKeyboardIcon(){
		faceButton.setTag(false);
		faceButton.setBackgroundResource(DrawableIds.fund_news_keyboard);
	}
	public void toggleFaceIcon() {
		// A missing tag counts as true, so the first toggle before either show method switches to
		// the keyboard icon.
		boolean tag = faceButton.getTag()!=null?(boolean)faceButton.getTag():true;

		if(tag){
			faceButton.setTag(false);
			faceButton.setBackgroundResource(DrawableIds.fund_news_keyboard);
		}else{
			faceButton.setTag(true);
			faceButton.setBackgroundResource(DrawableIds.fund_news_xiaolian_selector);
		}
	}

	public void insertFace(String faceName) {
		// Null or empty names insert nothing.
		if(faceName == null || faceName.equals("")){
			return;
		}
		// Inserts at the selection start, so with a range selected the face goes before it and the
		// selected text stays.
		int cursorStart = contentEdit.getSelectionStart();
		contentEdit.getText().insert(cursorStart, RichTextParser.parseRichText(context,null,faceName,false));
	}
	public void setInputHint(String hint){
		contentEdit.setHint(hint);
	}
	public String getContent(){
		String content =null;
		try {
			// Encodes with the platform charset and decodes as UTF-8, which with Android's UTF-8
			// default gives back the same text; if this throws, null is returned.
			content = new String(contentEdit.getText().toString().getBytes(),"utf-8");
		} catch (Exception e) {
		}
		return content;
	}
	/**
	 * getSpans returns every image span overlapping 0 to end, and the loop keeps the one whose end
	 * is largest without passing end: with faces at 0 to 4 and 6 to 10, end 8 deletes 0 to 4,
	 * while end 10 deletes 6 to 10. With no such span the text stays unchanged.
	 */
	void removeFaceSpans(int end) {
		Spanned spannable = contentEdit.getEditableText();
		final ImageSpan[] spans = spannable.getSpans(0, end, ImageSpan.class);
		// Deletes only the image span that ends closest before end.
		ImageSpan last = null;
		for(int i = spans.length-1; i>=0;i--){
			int spanEnd = spannable.getSpanEnd(spans[i]);
			if(spanEnd <= end && (last == null || spanEnd > spannable.getSpanEnd(last))){
				last = spans[i];
			}
		}
		if(last != null){
			int start = spannable.getSpanStart(last);
			int spanEnd = spannable.getSpanEnd(last);
			contentEdit.getText().delete(start, spanEnd);
		}
		contentEdit.invalidate();
	}
	
	public boolean isValid() {
		return true;
	}
	/**
	 * Null until setReplyListener is called; while it is null, onClick does nothing for any view.
	 */
	private NewsPanelCallback replyListener;

	public void setReplyListener(NewsPanelCallback listener) {
		replyListener = listener;
	}
}
