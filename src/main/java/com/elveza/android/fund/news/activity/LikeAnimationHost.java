/*
 * Shows the paged comment list of one article and reports its counts to a ResultCallback. Pages
 * are requested over the network, or read from CacheManager when offline, and parsed into
 * pendingComments. The message handler then applies them: message 1 merges them into comments and
 * refreshes the views, and message 2 moves pageIndex back and offers a reload. Hot comments come
 * first, hotCount of them, followed by the latest ones, and the header label switches between the
 * two sections as the list scrolls. A like tap plays a rising, fading count animation at the touch
 * point.
 */
package com.elveza.android.fund.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.news.StyleResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.adapter.ArticleCommentAdapter;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.ui.pullableList.PullableList;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.cache.CacheManager;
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

public class LikeAnimationHost extends BaseRequestActivity {
    private int headWidth;
    private CacheManager cacheManager;
    private PullableList listView;
    private TextView emptyView;
    private String articleCode;
    private ArticleCommentAdapter adapter;
    /**
     * Backing list of the adapter. Hot comments sit at indices 0 to hotCount-1, and the latest
     * comments follow them.
     */
    private List<FundCommentBean> comments;
    /**
     * Holds the most recently parsed page until obtainMsg appends it to comments. Each parse
     * empties it first.
     */
    private List<FundCommentBean> pendingComments;
    private String requestUrl;
    private ResultCallback callback;
    private TextView supportNumView;
    private int touchY;
    private int touchX;
    /**
     * Above this total the callback gets the server's countText unchanged. At exactly this value
     * it gets "1.0万" (ten thousand).
     */
    private final int maxDisplayCount = 10000;
    /**
     * Page number, counting from 1. It starts at 0 and becomes 1 with the first load, and it is
     * part of both the request and the cache key.
     */
    int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Comment total taken from page 1's Count, raised by one for each locally added comment.
     */
    private int totalCount = 0;
    private String countText = "";
    /**
     * Number of hot comments at the head of comments, set from page 1.
     */
    private int hotCount = 0;
    private View rootView;
    private int headHeight;
    private TextView headTagView;
    private LinearLayout headLayout;

    private int fontSize;

    AbsListView.OnScrollListener scrollListener = new CommentScrollListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articleCode = getArguments().getString("code");
        cacheManager = CacheManager.getInstance(getActivity());
        // Used both as the request URL and as the prefix of every page's cache key.
        requestUrl = UrlConfig.appNewsUrl + "GetNewsReplyList";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built once and kept, so later calls return the same tree.
        if (rootView == null) {
            LayoutInflater _inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), StyleResources.MorePageIndicatorDefaults));
            rootView = _inflater.inflate(LayoutResources.f_fragment_comment_list, container, false);
            initViews();
        }
        // Detaching the cached view from its old parent lets a new container add it without an
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        comments = new ArrayList<>();
        headLayout = (LinearLayout) rootView.findViewById(NewsResourceIds.head_layout);
        headTagView = (TextView) rootView.findViewById(NewsResourceIds.head_tag);
        listView = (PullableList) rootView.findViewById(NewsResourceIds.news_comments_list);
        emptyView = (TextView) rootView.findViewById(NewsResourceIds.comments_empty);
        supportNumView = (TextView) rootView.findViewById(NewsResourceIds.comment_support_num);
        adapter = new ArticleCommentAdapter(getActivity(), comments, articleCode, this);
        listView.setAdapter(adapter);
        listView.setBottomEnable(true);
        listView.setOnRefreshListener(new ChannelPagingListener(this));
        listView.setTopRefreshable(false);
        listView.setOnSelfScrollListener(scrollListener);
        // load the first page shortly after the views are set up
        messageHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pageIndex += 1;
                loadComments();
            }
        }, 100);
    }

    /**
     * Loads the comments again from page 1, which replaces the shown list.
     */
    public void refreshComments() {
        pageIndex = 1;
        loadComments();
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        if (adapter != null)
            adapter.setTextSize(fontSize);
    }

    /**
     * Stores the touch point and immediately plays the count animation from it.
     */
    public void setTouchPosition(int touchX, int touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
        playSupportAnimation();
    }

    public void clickLikeView() {
        if (adapter != null && adapter.getLikeView() != null)
            adapter.getLikeView().performClick();
    }

    public void clickReplyView() {
        if (adapter != null && adapter.getReplyView() != null)
            adapter.getReplyView().performClick();
    }

    private void playSupportAnimation() {
        int offset = TextFormatUtil.dpToPx(getActivity(), 50.0F);
        int num_w = supportNumView.getWidth();
        int[] ls = new int[2];
        supportNumView.getLocationOnScreen(ls);
        int y = ls[1];
        supportNumView.setVisibility(View.VISIBLE);
        // Example: with touchY at 800 and the count view's screen y at 600, the view moves from
        // 200 to 200 minus 50dp. Over 600 ms it fades to transparent and grows 1.8 times around
        // its centre.
        TranslateAnimation translateAnimation = new TranslateAnimation(touchX, touchX, touchY - y, touchY - y - offset);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.8f, 1f, 1.8f, touchX + num_w / 2, touchY - y);
        translateAnimation.setDuration(600);
        alphaAnimation.setDuration(600);
        scaleAnimation.setDuration(600);
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.addAnimation(translateAnimation);
        mAnimationSet.addAnimation(alphaAnimation);
        mAnimationSet.addAnimation(scaleAnimation);
        supportNumView.startAnimation(mAnimationSet);
        supportNumView.setVisibility(View.INVISIBLE);
    }


    /**
     * Acts only when the first visible item is the one at hotCount or the one after it, which is
     * around the border between hot and latest comments. With hot comments present and the border
     * row first, the header is pushed up by however far the first child's bottom is above the
     * header's height. For example, a height of 40 and a bottom of 25 give deltaY -15. Otherwise
     * the header sits at 0, labelled latest comments.
     */
    final void updateHeadPosition(int firstVisibleItem) {
        headTagView.setVisibility(View.VISIBLE);
        if (firstVisibleItem == hotCount || firstVisibleItem == hotCount + 1) {
            headWidth = headLayout.getMeasuredWidth();
            headHeight = headLayout.getMeasuredHeight();
            View childView = listView.getChildAt(0);
            int top = childView != null ? childView.getBottom() : 0;
            int hheight = headLayout.getHeight();
            final int deltaY;
            if (firstVisibleItem == hotCount && hotCount > 0) {
                deltaY = top < hheight ? (top - hheight) : 0;
                headTagView.setText("热门评论");
            } else {
                deltaY = 0;
                headTagView.setText("最新评论");
            }
            int y = headLayout.getTop();
            // The header is laid out again only when its top really changes, which avoids a layout
            // and redraw on every scroll event.
            if (y != deltaY) {
                headLayout.layout(0, deltaY, headWidth, deltaY + headHeight);
                headLayout.invalidate();
            }
        }
    }

    /**
     * Offline, the stored response for this page is parsed instead. With nothing stored, no
     * message is sent and the views stay as they are.
     */
    public void loadComments() {
        if (CacheManager.isNetworkAvailable(getActivity())) {
            requestComments();
        } else {
            // Same key as the one parseCommentPage writes: url, article code and page index.
            String data = cacheManager.get(requestUrl + articleCode + pageIndex);
            if (data != null && data.length() > 0)
                parseCommentPage(data);
        }
    }

    public void requestComments() {
        HttpRequest request = new HttpRequest(requestUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("artCode", articleCode);
        params.put("replyId", "0");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("type", "1");

        // Signed-in users send their pi and passport tokens. Otherwise the same three keys are
        // still sent, with empty values.
        if (WatchlistManager.getInstance().loadPassFlag() && WatchlistManager.getInstance().getUser() != null) {
            UserEM user = WatchlistManager.getInstance().getUser();
            params.put("pi", user.getPI(getActivity()));
            params.put("ctoken", user.getPassportctoken(getActivity()));
            params.put("utoken", user.getPassportutoken(getActivity()));
        } else {
            params.put("pi", "");
            params.put("ctoken", "");
            params.put("utoken", "");
        }
        request.params = RequestParams.buildPostParams(AppContext.getContext(), params);
        request.responseCharset = "UTF-8";
        request.code = 10000;
        handleRequest(request);
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        // Any response that is not a StringResponse, including null, counts as a failure and posts
        // message 2.
        if (response != null && response instanceof StringResponse) {
            parseCommentPage(((StringResponse) response).content);
        } else {
            messageHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Parses one page into pendingComments and, on success, posts message 1 and caches the raw
     * content; page 2 of article "A1", for example, is stored under requestUrl + "A1" + "2". An
     * unsuccessful result or a JSON error posts message 2 and caches nothing. A missing Data
     * object still counts as success, with an empty page.
     */
    private void parseCommentPage(String content) {
        if (pendingComments == null)
            pendingComments = new ArrayList<>();
        if (pendingComments != null && pendingComments.size() > 0) {
            pendingComments.clear();
        }
        try {
            JSONObject result = new JSONObject(content);
            if (result == null || !result.optBoolean("Succeed")) {
                messageHandler.sendEmptyMessage(2);
                return;
            }
            JSONObject data = result.optJSONObject("Data");
            if (data == null) {
                messageHandler.sendEmptyMessage(1);
                cacheManager.put(requestUrl + articleCode + pageIndex, content);
                return;
            }
            // Only page 1 carries the totals and the hot list. Its first hot comment is flagged,
            // and hotCount is reset to 0 when the list is absent or empty.
            if (pageIndex == 1) {
                totalCount = data.optInt("Count");
                countText = data.optString("CountValue");
                JSONArray array = data.optJSONArray("PointReplyList");
                if (array != null && array.length() > 0) {
                    List<FundCommentBean> hotData = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject child = (JSONObject) array.get(i);
                        FundCommentBean bean = FundCommentBean.parse(child);
                        if (i == 0) {
                            bean.setFirstHot(true);
                        }
                        hotData.add(bean);
                    }
                    hotCount = hotData.size();
                    if (hotData != null && hotData.size() > 0) {
                        pendingComments.addAll(hotData);
                    }
                } else {
                    hotCount = 0;
                }
            }
            JSONArray array = data.optJSONArray("ReplyList");
            if (array != null && array.length() > 0) {
                List<FundCommentBean> newData = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject child = (JSONObject) array.get(i);
                    FundCommentBean bean = FundCommentBean.parse(child);
                    // Only the first latest comment of page 1 is flagged, marking the start of the
                    // latest section.
                    if (pageIndex == 1 && i == 0) {
                        bean.setFirst(true);
                    }
                    newData.add(bean);
                }
                pendingComments.addAll(newData);
            }
            messageHandler.sendEmptyMessage(1);
            cacheManager.put(requestUrl + articleCode + pageIndex, content);
        } catch (JSONException e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(2);
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A failed request takes the same failure path as a bad response.
     */
    @Override
    public void exception(Exception exception, RequestError requestError) {
        super.exception(exception, requestError);
        messageHandler.sendEmptyMessage(2);
    }

    @Override
    public void obtainMsg(Message msg) {
        super.obtainMsg(msg);
        hideProgressIfDue(1);
        if (msg.what == 1) {
            // With 20 comments per page, page 2 against a total of 35 gives 40 >= 35, so the list
            // stops offering more pages.
            boolean isLastPage = pageIndex * pageSize >= totalCount;
            // Page 1 replaces the whole list, while later pages append to it.
            if (pageIndex == 1) {
                comments.clear();
            }
            comments.addAll(pendingComments);
            listView.finishLoad(null, 1, isLastPage, true);
            refreshView();
        } else if (msg.what == 2) {
            // A failure steps back one page so the next load retries it, never going below 1: page
            // 3 falls to 2, and page 1 stays at 1.
            --pageIndex;
            if (pageIndex <= 1) {
                pageIndex = 1;
            }

            // If comments are already shown, only a reload button appears. If none are shown, the
            // list is replaced by a tappable message ("网络不给力,点击重新加载", weak network, tap to
            // reload), and the callback's onComplete runs.
            if (comments != null && comments.size() > 0) {
                listView.showReloadButton();
            } else {
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("网络不给力,点击重新加载");
                emptyView.setTextColor(Color.parseColor("#666666"));
                emptyView.setOnClickListener(new CommentRetryClickListener(this));
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }
    }

    /**
     * Shows either the list or an empty prompt ("暂无评论，点击抢沙发", no comments yet, tap to be first)
     * whose click runs ArticleRefreshClickListener. It then passes totalCount and countText to the
     * callback's onError. The header layout is shown only when totalCount is 0.
     */
    private void refreshView() {
        if (comments == null || adapter == null || comments.size() <= 0) {
            headTagView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无评论，点击抢沙发");
            emptyView.setTextColor(Color.parseColor("#0066FF"));
            emptyView.setOnClickListener(new ArticleRefreshClickListener(this));
            listView.setVisibility(View.GONE);
        } else {
            headTagView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // All latest comments are loaded once the count shown outside the hot section reaches
            // the total. For example, a total of 25 with 28 items, 3 of them hot, gives 25 <= 25,
            // so loading ends and the last tag shows.
            if (totalCount <= comments.size() - hotCount) {
                listView.finishLoad(null, 1, true, true);
                adapter.setShowLastTag(true);
            } else {
                adapter.setShowLastTag(false);
            }
            adapter.notifyDataSetChanged();
        }

        if (callback != null) {
            callback.onError(totalCount, countText);
        }

        if (totalCount == 0) {
            headTagView.setText("最新评论");
            headLayout.setVisibility(View.VISIBLE);
        } else {
            headLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends comments supplied from outside and replaces the stored totals. It then refreshes the
     * views and labels the header hot or latest according to hotCount.
     */
    public void setComments(List<FundCommentBean> comments, int totalCount, int hotCount) {
        this.totalCount = totalCount;
        this.hotCount = hotCount;
        if (this.comments != null && this.adapter != null & comments != null) {
            if (comments.size() > 0)
                this.comments.addAll(comments);
        }
        refreshView();
        if (hotCount <= 0) {
            headTagView.setText("最新评论");
        } else {
            headTagView.setText("热门评论");
        }
    }

    /**
     * Inserts a new comment at index hotCount, the top of the latest section, and moves the first
     * flag from the former top item to the new one.
     */
    public void addNewComment(FundCommentBean bean) {
        if (bean == null) return;
        if (this.comments != null && this.adapter != null) {
            if (this.comments.size() > 0) {
                comments.get(hotCount).setFirst(false);
                bean.setFirst(true);
                this.comments.add(hotCount, bean);
            } else if (this.comments != null && this.adapter != null && this.comments.size() == 0) {
                bean.setFirst(true);
                this.comments.add(hotCount, bean);
            }
        }
        // The count text follows the new total: 57 gives "57", exactly 10000 gives "1.0万", and
        // above 10000 the last server countText is passed on unchanged.
        this.totalCount++;
        if (callback != null) {
            if (totalCount > maxDisplayCount)
                callback.onError(totalCount, countText);
            else if (totalCount == maxDisplayCount)
                callback.onError(totalCount, "1.0万");
            else
                callback.onError(totalCount, "" + totalCount);
        }
        refreshView();
        if (hotCount <= 0) {
            headTagView.setText("最新评论");
        } else {
            headTagView.setText("热门评论");
        }
    }
}
