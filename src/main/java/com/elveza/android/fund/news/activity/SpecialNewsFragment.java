/*
 * Shows one news topic, made of a banner header and the topic's items. Everything comes from a
 * single request of up to 500 items, keyed by the topic code passed in the arguments. The first
 * load starts from a 2204 message posted at setup; later loads come from the swipe gesture or a
 * tap on the loading board. Each successful reply replaces the list and banner, and the 2200 case
 * then rebuilds the header and the share button. Every kind of failure ends in the 2205 error
 * case.
 */
package com.elveza.android.fund.news.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.adapter.NewsListAdapter;
import com.elveza.android.fund.news.bean.NewsMetaInfo;
import com.elveza.android.fund.news.bean.NewsTopic;
import com.elveza.android.fund.news.content.NewsJsonParser;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.ShareHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

public class SpecialNewsFragment extends BaseRequestActivity {
    private View rootView;
    private GTitleBar titleBar;
    private FundRefreshView refreshView;
    private FundSwipeRefreshLayout swipeLayout;
    private ListView listView;
    private View headerView;
    String newsCode;
    String newsId;
    /**
     * Cleared once a request is sent, so the setup-time 2204 message only loads if nothing has
     * been requested.
     */
    private boolean needsInitialLoad = true;
    private boolean initialized = true;
    /**
     * The adapter keeps this instance, so replies refill it in place rather than assigning a new
     * list.
     */
    List<NewsTopic> newsList = new ArrayList<NewsTopic>();
    NewsListAdapter adapter;
    /**
     * Banner of the last successful load; the share button is wired up only after it is set.
     */
    NewsMetaInfo topic;
    boolean loading = false;
    ShareHelper shareHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(LayoutResources.f_fragment_special_news, container, false);
            readArguments();
            initViews();
        }
        // A view can have only one parent, so the reused root is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void readArguments() {

        // Requires an arguments Bundle carrying newsCode, which is sent as Code, and newsId, which
        // is used only in the click log. Without arguments, getArguments returns null and this
        // throws.
        Bundle data = getArguments();
        newsCode = data.getString("newsCode");
        newsId = data.getString("newsId");
    }

    private void initViews() {
        if (getActivity() == null)
            return;

        titleBar = (GTitleBar) rootView.findViewById(NewsResourceIds.title);
        TitleBarConfigurator.setupTitleBar(getActivity(), titleBar, 77, "资讯专题");

        refreshView = (FundRefreshView) rootView.findViewById(NewsResourceIds.loading_board);
        refreshView.setOnWholeClickListener(new SpecialNewsClickListener(this));

        swipeLayout = (FundSwipeRefreshLayout) rootView.findViewById(NewsResourceIds.refresh_layout);
        swipeLayout.setColorSchemeResources(AppConfig.guideDotColors);
        swipeLayout.setOnRefreshListener(new SpecialNewsRefreshListener(this));

        listView = (ListView) rootView.findViewById(NewsResourceIds.listview);
        adapter = new NewsListAdapter(getActivity(), newsList, listView);
        adapter.setListView(listView);
        adapter.setActionListener(new SpecialNewsItemListener(this));
        listView.setOnScrollListener(adapter);

        // The first load is queued as 2204 and starts only if needsInitialLoad is still set.
        messageHandler.sendEmptyMessage(2204);
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getActivity().getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    void loadData(boolean refresh) {
        try {
            HttpRequest request = new HttpRequest(UrlConfig.appNewsUrl + "TopicDetail");
            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("Code", newsCode);
            // All items come in one page of up to 500, so there is no paging here.
            params.put("PageSize", "500");
            request.params = RequestParams.buildPostParams(getActivity(), params);
            request.code = 21002;
            handleRequest(request);
            needsInitialLoad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        if (response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            switch (stringResponse.requestId) {
                case 21002:
                    try {
                        JSONObject listJson = new JSONObject(stringResponse.content);
                        // A reply with Succeed false changes nothing and is shown as the generic
                        // load error.
                        if (listJson.getBoolean("Succeed")) {
                            // Reading Data first makes a reply without it fail before the list is
                            // cleared, leaving the old items in place.
                            listJson.getJSONObject("Data");
                            newsList.clear();
                            // Filled in place so the adapter, which holds this list instance, sees
                            // the new items.
                            newsList.addAll(NewsJsonParser.parseTopicList(listJson.getJSONObject("Data")));
                            topic = NewsJsonParser.parseTopicBanner(listJson.getJSONObject("Data"));
                            messageHandler.sendEmptyMessage(2200);
                        } else {
                            messageHandler.sendEmptyMessage(2205);
                        }
                    } catch (Exception e) {
                        messageHandler.sendEmptyMessage(2205);
                    }
                    break;
            }
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        messageHandler.sendEmptyMessage(2205);
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case 2204:
                if (needsInitialLoad) {
                    startLoading();
                }
                break;
            case 2200:// 成功
                // A reply arriving after the fragment is detached is dropped, because building the
                // header needs the activity.
                if (getActivity() == null)
                    return;
                refreshView.stopLoading();
                headerView = getActivity().getLayoutInflater().inflate(LayoutResources.f_special_news_header, null);
                ImageView topPic = (ImageView) headerView.findViewById(NewsResourceIds.topPic);
                TextView instruction = (TextView) headerView.findViewById(NewsResourceIds.instruction);
                instruction.setText(topic.getPrefix());
                ImageLoader loader = new ImageLoader("news");
                // If loadDrawable returns a drawable right away, it is set and faded in here;
                // otherwise SpecialNewsImageCallback sets it later.
                Drawable bitmap = loader.loadDrawable(getActivity(), topic.getHint(), true, true, new SpecialNewsImageCallback(this,
                        topPic));
                if (bitmap != null) {
                    // setBackground exists only from API 16, so older releases use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        topPic.setBackgroundDrawable(bitmap);
                    } else {
                        topPic.setBackground(bitmap);
                    }
                    // Kept on the fragment because SpecialNewsImageCallback also plays
                    // fragment.animation.
                    animation = AnimationUtils.loadAnimation(getActivity(), AnimationResources.s_show_gradually);
                    topPic.startAnimation(animation);
                }
                // The adapter is detached before the header is added, since older ListView
                // versions reject addHeaderView once an adapter is set. The count check keeps
                // repeated loads from stacking headers.
                listView.setAdapter(null);
                if (listView.getHeaderViewsCount() == 0) {
                    listView.addHeaderView(headerView);
                }
                listView.setAdapter(adapter);
                swipeLayout.setRefreshing(false);
                adapter.refreshData();
                // The share button is set up only here, after topic has been parsed for this
                // reply.
                titleBar.getRightButton().setText("分享");
                titleBar.getRightButton().setOnClickListener(new SpecialNewsShareListener(this));
                break;
            case 2201:
                swipeLayout.setRefreshing(false);
                break;
            case 2205: // 加载异常
                if (swipeLayout != null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                // Every 2205 in this class is sent without obj, so the generic error text is what
                // appears.
                if (msg.obj != null && !((String) msg.obj).equals("")) {
                    refreshView.showError((String) msg.obj);
                } else {
                    refreshView.showError();
                }
                break;
            case 2202:
                adapter.refreshData();
                break;
            case 2203:
                adapter.refreshData();
                break;
        }
    }

    public void startLoading() {
        // The board is shown at once, but a request is sent only when the swipe spinner is not
        // already running, so a tap during a swipe refresh does not send a second request.
        refreshView.startLoading();
        if (swipeLayout == null || !swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(true);

            loadData(true);
        }
    }

}
