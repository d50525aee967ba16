/*
 * Posts share content to Sina Weibo from the WeiboShareActivity screen. When no account is bound,
 * share() starts SSO authorization, and onActivityResult hands the result to the SsoHandler. When
 * an account is bound, it sends the content either as a queued text post, whose response returns
 * through handleResponse, or as an image upload reported to SinaUploadListener. On success it
 * shows a toast, leaves the screen and signals SinaShareHandler; on failure it reads the error
 * code from the response body and shows a matching message.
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
import com.elveza.android.fund.bean.AdBean;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.HashMap;

public class ShareSinaWeiboActivity extends WeiboShareActivity {
    Oauth2AccessToken accessToken;
    /**
     * Receives message 0 after a successful text post.
     */
    Handler handler = new SinaShareHandler(this);

    private AuthInfo authInfo;
    private SsoHandler ssoHandler;
    public static int sharedCount = 0;
    /** Where the share was started from (ShareHelper sets 999 for shares from the share panel). */
    public static int shareSource = 0;

    AdBean shareInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarConfigurator.configure(this.titleBar, 32, this);
    }

    protected void initData() {
    }

    /**
     * Request code 1001 is the id handleResponse matches. The RequestError queue is created on
     * first use and reused after that.
     */
    private void sendText(String content){
        String http_data = WeiboAccount.getSinaPostParams(WeiboAccount.getInstance(this).sinaToken, content);
        String url = WeiboAccount.getSinaPublishUrl();
        HttpRequest req = new HttpRequest(url);
        req.params = http_data;
        req.code = 1001;

        if(this.requestError == null){
            this.requestError = new RequestError(this, 1000);
        }
        this.requestError.enqueueRequest(req);
    }

    /**
     * Sends the token and text as form fields along with the bitmap through HttpsUtil. Progress
     * and the result go to SinaUploadListener, not to handleResponse.
     */
    private void uploadImage(Bitmap bitmap , String content){

        HashMap<String , String> para = new HashMap<String , String>();
        para.put("access_token", WeiboAccount.getInstance(this).sinaToken);
        para.put("status", content);
        HttpsUtil.uploadWithProgress(this,new SinaUploadListener(this) , "https://upload.api.weibo.com/2/statuses/upload.json",
                para, bitmap);
    }


    protected void initView() {
    }

    /**
     * 设置网络获取的内容
     */
    protected void handleResponse(NetworkResponse response){
        StringResponse res= (StringResponse)response;
        if(res.requestId == 1001){
            // The HTTP status of the queue's client decides the outcome; any status other than 200
            // is treated as a failure.
            int statusCode = this.requestError.getClient().getStatusCode();
            if (statusCode!=200) {

                String myResult = res.content;
                // Pulls out the number after the error_code key: adding 12 skips the 10-letter key
                // plus its closing quote and colon. Example: for …"error_code":20019,… start lands
                // on the 2, and the next comma ends the substring, giving 20019.
                int start = myResult.indexOf("error_code") + 12;
                myResult = myResult.substring(start, myResult.substring(start).indexOf(",") + start);
                int errorCode = Integer.parseInt(myResult);
                this.showErrorMessage(errorCode);
            }else{
                Message msg =new Message();
                msg.obj = "分享成功";
                // The success toast is skipped when the screen was opened from an ad, but the
                // screen still closes.
                if (!fromAdActivity)
                    this.toastHandler.sendMessage(msg);
                ActivityNavigator.goBack(ShareSinaWeiboActivity.this);
                this.finish();
                // Sent only on this success path, after finish() has been called.
                this.handler.sendEmptyMessage(0);
            }
        }
    }

    protected void initListener() {
    }

    /**
     * Each branch queues exactly one toast. The two expiry codes also clear the saved Sina
     * authorization, and unknown codes get the generic message with the code appended.
     */
    private void showErrorMessage(int errorCode){
        if (errorCode == 21315 || errorCode == 21327) {
            Message msg =new Message();
            msg.obj = "token已过期,请重新绑定";
            toastHandler.sendMessage(msg);
            WeiboAccount.getInstance(this).clearSinaAuth();
            return;
        }
        if (errorCode == 20019) {
            Message msg =new Message();
            msg.obj = "不要太贪心哦，发一次就够啦";
            toastHandler.sendMessage(msg);
            return;
        }
        if (errorCode == 20012) {
            Message msg =new Message();
            msg.obj = "输入文字太长，请确认不超过140个字符。"+errorCode;
            toastHandler.sendMessage(msg);
            return;
        }
        Message msg =new Message();
        msg.obj = "哎呀，分享没成功哦，请确保网络正常再重试下。"+errorCode;
        toastHandler.sendMessage(msg);
    }

    @Override
    public void onLeftButtonClick() {
        ActivityNavigator.goBack(ShareSinaWeiboActivity.this);
    }

    public void share() {
        if (WeiboAccount.getInstance(this).isSinaBound()) {
            boolean hasImage = this.getIntent().getBooleanExtra("hasImage", false);
            if (hasImage) {
                //有缩略图分享
                uploadImage(shareBitmap, this.getShareContent());
            } else {
                //文本分享
                sendText(this.getShareContent());
            }
        } else {
            // The ssoHandler kept here is the one onActivityResult later forwards results to.
            authInfo = new AuthInfo(ShareSinaWeiboActivity.this, WeiboAccount.sinaAppKey, "http://www.fundapp.example/phone", "all");
            ssoHandler = new SsoHandler(ShareSinaWeiboActivity.this, authInfo);
            ssoHandler.authorize(new SinaAuthListener(ShareSinaWeiboActivity.this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityNavigator.goBack(ShareSinaWeiboActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    RequestListener requestListener = new SinaRequestListener(this);

    protected void onResume() {
        // Refreshes the bound account name each time the screen returns, for example after
        // authorization.
        String BindingedName = "未绑定";
        if(WeiboAccount.getInstance(this).isSinaBound())
            BindingedName = WeiboAccount.getInstance(this).sinaName;
        this.bindingView.setText(BindingedName);
        super.onResume();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Null until share() starts authorization; only after that are results forwarded.
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }
}
