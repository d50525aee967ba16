/*
 * Shows up to five recent forum posts for one fund, under a status line that also acts as a
 * button. setDetail resets the view and calls loadComments, which sends one page request.
 * acceptResponse admits only that request while loading is set, and completed parses the posts
 * into comments and hands display work to the UI thread. showComments fills the reused rows and
 * clears loading. A failure sets loadFailed, which blocks further loads until resetState or
 * clearFailure runs or a tap on the status line retries.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.detail.ChartStateHolder;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.fundmarket.bean.detail.PostBean;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundDetailComments extends LinearLayout implements View.OnClickListener, ResponseListener {
    public FundDetailComments(Context context) {
        this(context, null);
    }

    public FundDetailComments(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Private preferences file named after this class; showComments reads a post id from it by
        // fund code.
        prefs = context.getSharedPreferences(FundDetailComments.class.getName(), Context.MODE_PRIVATE);

        initViews(context);
    }

    /**
     * Page size and number of pre-inflated post rows; it also caps how many parsed posts are kept.
     */
    private static final int count = 5;

    private boolean loading;
    private boolean loadFailed;

    private FundDetail detail;

    private List<PostBean> comments = new ArrayList<PostBean>();

    private ImageLoader imageLoader = new ImageLoader();

    private SharedPreferences prefs;

    private HttpRequest request;

    TextView statusView;
    private FundDetailSelectCallback newPostListener;

    private void initViews(Context context) {
        inflate(context, LayoutResIds.f_view_fund_detail_comments_list, this);

        this.statusView = (TextView) findViewById(FundMarketIds.f_detail_bar_loading);
        this.statusView.setOnClickListener(this);

        this.setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Each row is inserted at index 0, so the five rows end up as children 0 to 4, ahead of
        // the inflated list layout; showComments and resetState rely on getChildAt(i) returning a
        // row for every i below count.
        for (int i = 0; i < count; i++) {
            View order = inflater.inflate(LayoutResIds.f_item_fundbar_comment, this, false);
            this.addView(order, 0);
            order.setVisibility(View.GONE);
        }
    }

    public void setOnNewPostListener(FundDetailSelectCallback listener) {
        this.newPostListener = listener;
    }

    /**
     * Does nothing while a load runs, after a failure, or before a fund is set; it clears the old
     * posts before requesting, so completed appends to an empty list.
     */
    public void loadComments() {
        if (!loadFailed && !loading && detail != null) {
            statusView.setText("正在加载 ...");
            comments.clear();

            loading = true;

            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("FCODE", detail.getFundCode());
            params.put("pageSize", "" + count);
            params.put("pageIndex", "1");

            request = new HttpRequest(UrlConfig.getFundApiUrl() + "FundArticleList.ashx");
            request.responseCharset = "UTF-8";
            request.params = RequestParams.buildBasicParams(getContext(), params);

            // The request is kept in a field so acceptResponse can reject responses to earlier
            // requests.
            NetManager.getInstance().sendRequest(request, false, this);
            FundLogger.debug("requestComments " + request.url);
        }
    }

    public void showComments() {
        if (comments.size() > 0) {

            statusView.setText("全部帖子 >");

            // Fills at most count rows, even if more posts are held.
            int posts = Math.min(count, comments.size());
            for (int i = 0; i < posts; i++) {
                View view = getChildAt(i);

                PostBean post = comments.get(i);

                // the newest post differs from the last one seen for this fund
                if (i == 0 && !prefs.getString(detail.getFundCode(), "").equals(post.getPostId()) && newPostListener != null) {
                    newPostListener.onSelected(post.getPostId());
                }

                FundDetailCommentsYhtxClickListener l = new FundDetailCommentsYhtxClickListener(this, post);

                TextView user = (TextView) view.findViewById(FundMarketIds.item_comment_username);
                user.setOnClickListener(l);
                user.setText(post.getUserNickname());

                ImageView header = (ImageView) view.findViewById(FundMarketIds.item_comment_avatar);
                header.setOnClickListener(l);
                String url = post.getUserPic();
                // loadDrawable may return a drawable at once; otherwise the callback bound to this
                // header sets it later. An empty URL clears the avatar so a reused row does not
                // keep an earlier image.
                if (!TextUtils.isEmpty(url)) {
                    Drawable drawable = imageLoader.loadDrawable(getContext(), url, true, true, new FundDetailCommentsImageCallback(this, header));
                    if (drawable != null) {
                        header.setImageDrawable(drawable);
                    }
                } else {
                    header.setImageDrawable(null);
                }

                TextView posttime = (TextView) view.findViewById(FundMarketIds.item_comment_publish_time);
                posttime.setOnClickListener(l);
                posttime.setText("发表：" + post.getPublishTime());

                TextView uptime = (TextView) view.findViewById(FundMarketIds.item_comment_update_time);
                uptime.setText("更新：" + post.getLastTime());

                TextView title = (TextView) view.findViewById(FundMarketIds.item_comment_title);
                // The title row is hidden for empty titles and for posts whose isFromTtjj is true.
                if (TextUtils.isEmpty(post.getTitle()) || post.isFromTtjj()) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setText(post.getTitle());
                    title.setVisibility(View.VISIBLE);
                }

                TextView content = (TextView) view.findViewById(FundMarketIds.item_comment_body);
                content.setText(post.getContent());

                view.setVisibility(View.VISIBLE);

                view.setOnClickListener(new FundDetailCommentsTzClickListener(this, post));
            }

            // Hides the rows past the last post; for example, 3 posts leave rows 3 and 4 hidden.
            for (int i = comments.size(); i < count; i++) {
                View view = getChildAt(i);
                view.setVisibility(View.GONE);
            }
        } else {
            statusView.setText(Html.fromHtml("暂无帖子，我有高见，<font color=#007aff>立即发帖</font>"));
        }
        // Loading stays set from the request until here, so acceptResponse still admits the
        // response and taps on the status line are ignored in the meantime.
        loading = false;
    }

    public void setDetail(FundDetail detail) {
        this.detail = detail;
        resetState();
        loadComments();
    }

    public void registerCallback() {
        NetManager.getInstance().removeListener(this);
    }

    public void unregisterCallback() {
        NetManager.getInstance().resumeListener(this);
    }

    public void clearFailure() {
        loadFailed = false;
    }

    public void onPostsShown(ChartStateHolder holder) {
    }

    public void onPostsHidden(ChartStateHolder holder) {
    }

    /**
     * Clears both flags and hides every row, but leaves the comments list as it was; loadComments
     * clears it.
     */
    public void resetState() {
        loadFailed = false;
        loading = false;

        statusView.setText("");

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void completed(NetworkResponse response) {
        StringResponse sr = (StringResponse) response;

        FundLogger.debug("requestComments completed " + sr.content);

        try {

            // A malformed body goes through exception below, so a parse error counts as a failed
            // load.
            JSONObject object = new JSONObject(sr.content);

            JSONArray datas = object.optJSONArray("Datas");
            if (datas != null) {
                // Keeps at most count entries; for example, 8 entries in Datas give 5 posts.
                int size = Math.min(datas.length(), count);

                for (int i = 0; i < size; i++) {
                    JSONObject data = datas.getJSONObject(i);
                    PostBean post = new PostBean(data);
                    comments.add(post);
                }
            }

            // post runs the display task on the UI thread, where view changes must happen.
            post(new FundDetailCommentsReloadTask(this));
        } catch (JSONException e) {
            exception(e, null);
        }

    }

    @Override
    public void exception(Exception ex, RequestError e) {
        // With loadFailed set, loadComments refuses to run until the flag is cleared; the failure
        // task runs on the UI thread like the reload task.
        loading = false;
        loadFailed = true;

        post(new FundDetailCommentsLoadFailedTask(this));
    }

    @Override
    public boolean acceptResponse(Request request) {
        // Checks identity against the latest request plus the loading flag, so stale or late
        // responses are dropped.
        return request == this.request && loading;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while loading or before a fund is set. After a failure, a tap clears
        // the flag and retries; otherwise it logs an event and opens the fund's web page.
        if (!loading && detail != null) {
            if (v == statusView) {
                if (loadFailed) {
                    loadFailed = false;
                    loadComments();
                } else {
                    LogEventUtil.sendLog(getContext(), "pz.xx.qbtz");
                    FundWebLauncher.openFundDetailWeb(getContext(), detail.getFundCode());
                }
            }
        }
    }
}
