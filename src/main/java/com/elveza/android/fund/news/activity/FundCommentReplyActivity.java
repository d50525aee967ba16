/*
 * Hosts a reply panel for one article comment: it reads the article code, the comment being
 * replied to, a hint, a prefix and an earlier draft from the launching intent, and builds a
 * CommentInputView as its whole content. sendReply hides the keyboard, shows loading and posts the
 * text with the user's passport tokens to the ReplyArticle endpoint. httpCompleted turns the
 * answer into a message for ReplyResultHandler: what 1 with a parsed reply, 2 for any failure, 3
 * with the server's error text. Back, or a touch outside the window, closes through
 * finishWithResult, which hands the current draft back. A login round trip sets pendingSend, and
 * onResume then sends once.
 */
package com.elveza.android.fund.news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.news.content.KeyboardHeightObserver;
import com.elveza.android.fund.news.ui.CommentInputView;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章评论的回复页
 *
 */
public class FundCommentReplyActivity extends FundBaseActivity implements GoBackListener {

    /** 文章ID **/
    private String artCode;
    /** 要回复的评论ID **/
    private String replyId;
    /** 输入框提示文字 **/
    private String hintText;
    /** 插入的相关文本 **/
    private String insertText;
    /** 发送时加在内容前的文本 **/
    private String preText;
    /** 传入的基金代码 **/
    List<String> fundCodes;

    /**
     * Tags the reply request so its response can be told apart; only sendReply sets it on a
     * request.
     */
    private final int sendRequestCode = 10001;
    /**
     * Set whenever the login screen (request 1004) returns; dispatchKeyEvent reads it and clears
     * it on the next key event.
     */
    private boolean returnedFromLogin;
    DialogManager dialogHelper;
    Dialog loginDialog;
    CommentInputView commentEditView;

    InputMethodManager inputMethodManager4;

    /**
     * Marks a reply request as started; sendReply sets it before building the request.
     */
    boolean isSending = false; // 文章回复请求是否正在进行中
    /**
     * Set only when login returns result 0; onResume consumes it and clears it.
     */
    private boolean pendingSend = false;

    FundCommentBean reply;
    /**
     * Draft text: it starts as the "edit_content" extra, is copied from the view in onStop, and
     * initView uses it to prefill the input.
     */
    private String editContent = "";

    public FundCommentReplyActivity() {
        // These handlers and the task are built in the constructor, before onCreate runs, so they
        // exist for any callback; the fields themselves are declared further down.
        handler = new ReplyResultHandler(this); // 回复结果返回后的处理
        uiHandler = new Handler(Looper.getMainLooper());
        refreshTask = new RefreshReplyPanelTask(this);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        inputMethodManager4 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        commentEditView = new CommentInputView(this);
        setContentView(commentEditView);
        initView();
        initFaceView();
        // Opens the reply input 500 ms after the content view is set, rather than during onCreate.
        uiHandler.postDelayed(new ShowReplyInputTask(this), 500);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            artCode = intent.getStringExtra("intent_code");
            replyId = intent.getStringExtra("intent_huifu_id");
            hintText = intent.getStringExtra("intent_hint_text");
            insertText = intent.getStringExtra("intent_insert_text");
            preText = intent.getStringExtra("intent_pre_text");
            fundCodes = intent.getStringArrayListExtra("fund_codes");
            editContent = intent.getStringExtra("edit_content");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a login round trip, the reply is sent only if the input view reports valid
        // content; otherwise the edit box is focused and the keyboard is shown after 100 ms.
        if (commentEditView.isValid() && pendingSend) {
            sendReply();
        } else if (inputMethodManager4 != null) {// 及时显示键盘
            commentEditView.contentEdit.requestFocus();
            uiHandler.postDelayed(new ShowKeyboardTask(this), 100);
        }
        // Cleared whichever branch ran, so one login return triggers at most one send.
        pendingSend = false;
    }

    /**
     * Drops the cursor and hides the keyboard before a send.
     */
    private void hideKeyboard() {
        commentEditView.contentEdit.clearFocus(); // 隐藏光标
        if (inputMethodManager4 != null) {// 隐藏键盘
            // With a zero delay the hide is still queued on the main looper, so it runs after the
            // work already posted there, not inline.
            uiHandler.postDelayed(new HideKeyboardTask(this), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the latest text when the activity leaves the screen, such as while the login
        // screen is open.
        if (commentEditView != null) editContent = commentEditView.getContent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commentEditView != null) commentEditView.showEmojiIcon();
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(hintText)) commentEditView.setInputHint(hintText);
        // A prefilled draft goes through insertFace, the same path used for text picked in other
        // screens.
        if (!TextUtils.isEmpty(editContent)) commentEditView.insertFace(editContent);

        commentEditView.setReplyListener(new ReplyPanelListener(this));
    }

    /**
     * 发送回复请求
     */
    protected void sendReply() {
        hideKeyboard();
        isSending = true;
        if (dialogHelper == null) dialogHelper = new DialogManager(FundCommentReplyActivity.this);
        commentEditView.showLoading();

        String sendText = commentEditView.getContent();
        // The prefix is glued on only at send time and is never shown in the box: preText "A" with
        // content "B" sends "AB".
        if (!TextUtils.isEmpty(preText)) sendText = preText + sendText;

        String url = UrlConfig.appNewsUrl + "ReplyArticle";
        HttpRequest request = new HttpRequest(url);
        Hashtable<String, String> param = new Hashtable<String, String>();
        param.put("artCode", artCode);
        param.put("huifuId", replyId);
        try {
            // The text is URL-encoded as UTF-8 before it goes into the parameters; if encoding
            // fails, an empty text is sent.
            param.put("text", URLEncoder.encode(sendText, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            param.put("text", "");
        }
        param.put("type", "0");
        param.put("t_type", "1");
        param.put("pitype", "0");

        param.put("isRepost", "false");

        // Tokens are sent only when the pass flag is loaded and a user object exists; otherwise
        // the three keys are still present with empty values.
        if (WatchlistManager.getInstance().loadPassFlag() && WatchlistManager.getInstance().getUser() != null) {
            UserEM userEM = WatchlistManager.getInstance().getUser();
            param.put("pi", userEM.getPI(AppContext.getContext()));
            param.put("ctoken", userEM.getPassportctoken(AppContext.getContext()));
            param.put("utoken", userEM.getPassportutoken(AppContext.getContext()));
        } else {
            param.put("pi", "");
            param.put("ctoken", "");
            param.put("utoken", "");
        }

        // The parameter table is turned into the POST body, and request.code is set before
        // sendRequest so httpCompleted's caller can match the response.
        request.params = RequestParams.buildPostParams(FundCommentReplyActivity.this, param);
        request.responseCharset = "UTF-8";
        request.code = sendRequestCode;
        sendRequest(request);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Once finishing, every key event is swallowed so the panel cannot close twice.
        if (isFinishing()) {
            return true;
        }
        // Right after returning from login, the first back event is
        // ignored once, and returnedFromLogin is then reset on any key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !commentEditView.isLoading()) {
            if (returnedFromLogin) {
                // 如果是登录返回的，就不处理回退了。
            } else {
                finishWithResult();
            }
        }
        returnedFromLogin = false;
        return super.dispatchKeyEvent(event);
    }

    // Disable standard back button action
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // dispatchKeyEvent may already have called finishWithResult for this back press; this
        // check stops onKeyDown from calling it a second time.
        if (isFinishing()) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (commentEditView.isLoading()) {
                commentEditView.hideLoading();
            } else {
                finishWithResult();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Back is always consumed here, so the base activity's own back handling never runs.
        return true;
    }

    final void showLoginDialog() {
        if (dialogHelper == null) dialogHelper = new DialogManager(FundCommentReplyActivity.this);
        loginDialog = dialogHelper.showTwoButtonDialog("温馨提示", "您尚未登录，发言将进入审核流程，内容会延迟展示，登录用户发言优先展示", "匿名发表", "马上登录", new ConfirmDialogListener(this),
                new OpenAdDialogListener(this));
        // Cancelable, so the back key can dismiss the dialog without picking either button.
        loginDialog.setCancelable(true);
        dialogHelper.showDialog(loginDialog);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // A null or non-string response is reported as the generic failure, what 2.
        if (response == null || !(response instanceof StringResponse)) {
            handler.sendEmptyMessage(2);
            return;
        }

        String s = ((StringResponse) response).content;

        try {
            JSONObject json = new JSONObject(s);
            if (json != null && json.optBoolean("Succeed")) {
                // "Data" or its "Reply" may be missing even when Succeed is true. setTempShow runs
                // only on a parsed reply.
                JSONObject data = json.optJSONObject("Data");
                // Each level is read with optJSONObject, so a missing "Data" or "Reply" yields
                // null instead of throwing.
                JSONObject replyJson = data == null ? null : data.optJSONObject("Reply");
                reply = replyJson == null ? null : FundCommentBean.parse(replyJson);
                if (reply != null) {
                    reply.setTempShow(true);
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            } else if (json != null && !json.optBoolean("Succeed")) {
                // Succeed is false: a non-empty "Error" string is passed on as msg.obj with what
                // 3; an empty one falls back to what 2.
                String err = json.optString("Error");
                if (err == null || err.length() <= 0) {
                    handler.sendEmptyMessage(2);
                } else {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = err;
                    handler.sendMessage(msg);
                }
            } else {
                handler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void exception(Exception exception, RequestError requestError) {
        super.exception(exception, requestError);
        // Network errors go through the base handling first and then report the same what 2
        // failure.
        handler.sendEmptyMessage(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results 101 and 107 return picked text under "AT_FOLLOW", and it is inserted at the
            // cursor only if it is not blank.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    String followIds = data.getStringExtra("AT_FOLLOW");
                    if (StringUtil.isNotBlank(followIds)) {
                        commentEditView.insertFace(followIds);
                    }
                }
                break;
            case 107:
                if (resultCode == Activity.RESULT_OK) {
                    String followIds = data.getStringExtra("AT_FOLLOW");
                    if (StringUtil.isNotBlank(followIds)) {
                        // For 107 a single leading "@" is stripped: "@abc" is inserted as "abc".
                        if (followIds.startsWith("@")) {
                            followIds = followIds.substring(1);
                        }
                        commentEditView.insertFace(followIds);
                    }
                }
                break;
            case 106:
                if (resultCode == Activity.RESULT_OK) {
                    // For 106 the "fund" extra is inserted without a blank check.
                    String followIds = data.getStringExtra("fund");
                    commentEditView.insertFace(followIds);
                }
                break;
            case 1004:
                // Any return from login marks returnedFromLogin; only result code 0 also queues
                // the send for onResume.
                returnedFromLogin = true;
                switch (resultCode) {
                    case 0:
                        pendingSend = true;
                        break;
                }
                break;
            default:
                break;
        }
    }

    // 初始化表情键盘窗口
    private void initFaceView() {
        // Reuses the keyboard height saved from an earlier measure, and a listener on the observer
        // reacts to new heights.
        faceViewHeight = KeyboardHeightObserver.getSavedKeyboardHeight(this);
        KeyboardHeightObserver observer = new KeyboardHeightObserver(commentEditView);
        observer.addListener(new KeyboardHeightListener(this));

        // Only a saved height above 100 sizes the face panel; smaller values, including none
        // saved, leave the view's default.
        if (faceViewHeight > 100) {
            commentEditView.setFaceViewHeight(faceViewHeight);
        }
    }

    /**
     * Saved keyboard height loaded in initFaceView.
     */
    int faceViewHeight;

    /**
     * Returns result code 1002 with the draft under "edit_content", the same key initData reads,
     * so a caller can pass the draft back on the next launch.
     */
    final void finishWithResult() {
        commentEditView.hideMask();
        Intent intent = new Intent();
        String faceViewContent = commentEditView.getContent();
        intent.putExtra("edit_content", faceViewContent);
        setResult(1002, intent);
        finish();
        // Set right after finish() so the bottom fade-out replaces the default exit animation.
        overridePendingTransition(0, AnimationResources.bottom_fade_out);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press is checked, so a press outside the window closes the panel once.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isTouchOutside(this, event)) {
            finishWithResult();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isTouchOutside(Activity activity, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        View decorView = activity.getWindow().getDecorView();
        // Coordinates are relative to the window, so a touch counts as outside only past the decor
        // bounds plus the window touch slop: with width 1080 and slop 16, x = 1100 is outside and
        // x = 1090 is not.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    private Handler handler;
    private Handler uiHandler;
    private Runnable refreshTask;

    /**
     * Runs the refresh task at once on the caller's thread instead of posting it.
     */
    final void runPendingTask() {
        refreshTask.run();
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }
}
