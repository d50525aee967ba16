/*
 * Posts share content through the TX account held in WeiboAccount. When an account is bound,
 * share() sends a queued text post or an image upload; otherwise it opens TXWeiboOAuthActivity to
 * bind one. For text posts, handleResponse reads errcode from the body and handleSendResult acts
 * on it: it closes the screen on success, clears the saved authorization on the token codes, and
 * shows the outcome as a toast unless the screen was opened from an ad.
 */
package com.elveza.android.fund.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.elveza.android.http.HttpsUtil;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.HashMap;

public class ShareTXWeiboActivity extends WeiboShareActivity {

    Handler handler = new TXShareHandler(this);
    public static int sharedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarConfigurator.configure(this.titleBar, 33, this);
    }

    protected void initData() {
    }

    /**
     * The token, open id and a fixed client IP go into the URL, and the content goes into the body
     * params. Id 1001 is the one handleResponse matches.
     */
    private void sendText(String content){
        String http_data = WeiboAccount.getTxPostParams(content);
        String url = WeiboAccount.getTxPublishUrl(WeiboAccount.getInstance(this).txToken, WeiboAccount.getInstance(this).txOpenId,
                "203.0.113.1");
        HttpRequest req = new HttpRequest(url);
        req.params = http_data;
        req.code = 1001;
        if(this.requestError == null){
            this.requestError = new RequestError(this, 1000);
        }
        this.requestError.enqueueRequest(req);
    }

    /**
     * Unlike sendText, the posted text is built from the edit box, the URL-decoded share URL and
     * the suffix, not from getShareContent(). Results go to TXUploadListener.
     */
    private void uploadImage(Bitmap bitmap){

        HashMap<String , String> para = new HashMap<String , String>();
        para.put("oauth_consumer_key", WeiboAccount.txAppId);
        para.put("access_token", WeiboAccount.getInstance(this).txToken);
        para.put("openid", WeiboAccount.getInstance(this).txOpenId);
        para.put("clientip", "203.0.113.1");
        para.put("oauth_version", "2.a");
        para.put("scope", "all");
        para.put("format", "json");
        para.put("content", this.contentEdit.getText().toString().trim() + TextFormatUtil.urlDecode(this.shareUrl) + this.shareSuffix);
        HttpsUtil.uploadWithProgress(this,new TXUploadListener(this) , "https://open.t.qq.com/api/t/add_pic",
                para, bitmap);

    }

    protected void initView() {
    }

    /**
     * 设置网络获取的内容
     */
    protected void handleResponse(NetworkResponse response){
        StringResponse res= (StringResponse)response;
        if (res.requestId == 1001) {
            this.requestError.getClient().getStatusCode();
            String myResult = res.content;
            // Every 1001 response is parsed this way. Adding 9 skips the 7-letter errcode key plus
            // its quote and colon. Example: …"errcode":0,… puts start on the 0 and yields
            // errorCode 0.
            int start = myResult.indexOf("errcode") + 9;
            myResult = myResult.substring(start, myResult.substring(start).indexOf(",") + start);
            int errorCode = Integer.parseInt(myResult);
            handleSendResult(errorCode);
        }
    }

    /**
     * Example: 38 clears the saved authorization and calls share() again, which opens the bind
     * screen when isTxBound is false; 37 only clears it. Every code ends with one toast, and
     * fromAdActivity suppresses error toasts too.
     */
    private void handleSendResult(int errorCode){
        String errorInfo;
        if (errorCode == 0) {
            errorInfo = "发送成功";
            ActivityNavigator.goBack(ShareTXWeiboActivity.this);
            this.finish();
            this.handler.sendEmptyMessage(0);
        } else if (errorCode == 37) {
            errorInfo = "token已过期,请重新绑定";
            WeiboAccount.getInstance(this).clearTxAuth();
        } else if (errorCode == 38) {
            errorInfo = "token被废弃,请重新绑定";
            WeiboAccount.getInstance(this).clearTxAuth();
            share();
        } else {
            errorInfo = "哎呀，分享没成功哦，请确保网络正常再重试下。"+errorCode;
        }
        Message msg =new Message();
        msg.obj = errorInfo;
        if (!fromAdActivity)
            this.toastHandler.sendMessage(msg);

    }

    protected void initListener() {
    }

    @Override
    public void onLeftButtonClick() {
        ActivityNavigator.goBack(ShareTXWeiboActivity.this);
    }
    public void share() {
        if (WeiboAccount.getInstance(this).isTxBound()) {
            boolean hasImage = this.getIntent().getBooleanExtra("hasImage", false);
            if (hasImage) {
                //有缩略图分享
                uploadImage(shareBitmap);
            } else {
                //文本分享
                sendText(this.getShareContent());
            }
        } else {
            setGoBack();
            Intent intent = new Intent(ShareTXWeiboActivity.this, TXWeiboOAuthActivity.class);
            Bundle bundle = new Bundle();
            // Passes txBindLabel under the WeiboAccount.bindType key for the OAuth screen to read.
            bundle.putString(WeiboAccount.bindType, WeiboAccount.txBindLabel);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityNavigator.goBack(ShareTXWeiboActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refreshes the bound name whenever the screen returns, such as after the bind screen closes.
     */
    protected void onResume() {
        String BindingedName="未绑定";
        if (WeiboAccount.getInstance(this).isTxBound())
            BindingedName=WeiboAccount.getInstance(this).txName;
        bindingView.setText(BindingedName);
        super.onResume();
    }

}
