/*
 * Binds a Sina Weibo account through a WebView. It loads the authorize page on create and checks
 * each page start for the redirect to the app's callback address. On that redirect it stops
 * loading, reads the code from the query, exchanges it for a token, fetches the screen name and
 * saves both through WeiboAccount.
 */
package com.elveza.android.fund.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.elveza.android.http.HttpsUtil;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.network.request.NetworkResponse;

public class SinaWeiboOAuthActivity extends WeiboOAuthActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Authorization starts here, and handlePageStarted watches where the page redirects.
        webView.loadUrl(WeiboAccount.sinaAuthorizeUrl);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void handleResponse(NetworkResponse response) {
    }

    @Override
    public void handlePageStarted(WebView view, String url, Bitmap favicon) {
        // Only the callback redirect is handled, and loading stops so the WebView never renders
        // that page.
        if (url.startsWith("http://www.fundapp.example/phone")) {
            view.cancelLongPress();
            view.stopLoading();
            Uri uri = Uri.parse(url);
            String error = uri.getQueryParameter("error");
            // A denied authorization just returns to the previous screen.
            if (error != null && error.equals("access_denied")) {
                ActivityNavigator.goBack(SinaWeiboOAuthActivity.this);
            } else {
                String code = uri.getQueryParameter("code");
                // Stays empty when the redirect has no code, so neither branch below runs and
                // nothing is shown.
                String tokenResult = "";
                if (code != null) {
                    String redirectUri = WeiboAccount.sinaAccessTokenUrl + code;
                    tokenResult = HttpsUtil.request(redirectUri, "");
                }
                if (tokenResult != null) {
                    if(tokenResult.startsWith("{\"access_token\":")){
                        // Cuts the token out of the JSON text by position: s skips the colon and
                        // opening quote, and e stops before the quote that ends the first value.
                        // Example: {"access_token":"abc",… gives s = 17, e = 20 and abc.
                        int s = tokenResult.indexOf(":") + 2;
                        int e = tokenResult.indexOf(",") - 1;
                        String accessToken = tokenResult.substring(s, e);
                        // The uid from the token reply and the token build the user info request.
                        // The screen name read from that reply is saved together with the token
                        // and 0.
                        String requestUrl = WeiboAccount.getSinaUserInfoUrl(substringBetween("\"uid\":\"", tokenResult, "\""), accessToken);
                        String sinaUserInfo = HttpsUtil.request(requestUrl, null);
                        String sinaName = substringBetween("\"screen_name\":\"", sinaUserInfo, "\"");
                        WeiboAccount.getInstance(this).saveSinaAuth(accessToken, 0, sinaName);
                        ActivityNavigator.goBack(SinaWeiboOAuthActivity.this);
                        Toast.makeText(SinaWeiboOAuthActivity.this, "绑定成功", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Shown only when the token request returns null.
                    Toast.makeText(this, "绑定失败请再试一次", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

}
