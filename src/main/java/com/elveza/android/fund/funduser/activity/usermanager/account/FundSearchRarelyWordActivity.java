/*
 * Shows a pinyin-sorted, searchable list of rare characters with a letter side bar, and keeps the
 * data up to date from the server. onCreate binds the views, loads the local data from
 * RareCharLoader and sorts it, then asks the server for the current data version with request code
 * 26526. When that version differs from the local one, a file download runs, and
 * onDownloadComplete reloads, re-sorts and rebuilds the adapter. Typing in the search box filters
 * the list through filterList; letter touches, row clicks and text changes go to separate listener
 * classes that hold this activity.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.util.rarechar.RareCharLoader;
import com.elveza.android.fund.ui.sortlistview.ClearEditText;
import com.elveza.android.fund.ui.sortlistview.OnTouchingLetterChangedListener;
import com.elveza.android.fund.ui.sortlistview.PinyinComparator;
import com.elveza.android.fund.ui.sortlistview.RareWordData;
import com.elveza.android.fund.ui.sortlistview.SideBar;
import com.elveza.android.fund.ui.sortlistview.SortAdapter;
import com.elveza.android.fund.ui.sortlistview.SortModel;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.StorageUtil;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.download.FileDownloadListener;
import com.elveza.android.fund.util.download.FileDownloadTask;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FundSearchRarelyWordActivity extends FundBaseActivity implements LeftButtonListener, FileDownloadListener, MessageCallback {
    ListView listView;
    private SideBar sideBar;
    private TextView dialogText;
    /**
     * Package-visible so the listener classes can reach it; stays null if loading the local data
     * fails.
     */
    SortAdapter adapter;
    private ClearEditText searchEdit;

    private PinyinComparator pinyinComparator;
    /**
     * Full sorted data; filterList hands it out unchanged for an empty query, and a reload clears
     * and refills it in place.
     */
    private List<SortModel> dataList = new ArrayList<SortModel>();
    /**
     * Starts as an empty object so it is set even before loadWordList runs.
     */
    private RareWordData wordDataSource = new RareWordData();

    private FileDownloadTask downloadTask;

    /**
     * Built at field setup, before onCreate, each holding this activity for later callbacks.
     */
    OnTouchingLetterChangedListener letterChangedListener = new RarelyWordSectionListener(FundSearchRarelyWordActivity.this);
    AdapterView.OnItemClickListener itemClickListener = new RarelyWordItemClickListener(FundSearchRarelyWordActivity.this);
    TextWatcher filterWatcher = new RarelyWordSearchWatcher(FundSearchRarelyWordActivity.this);
    private GTitleBar titleBar;

    private Handler handler;
    /**
     * The local variable of the same name in filterList shadows this field, so filtering leaves it
     * as it is.
     */
    public static String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.rarely_word_layout);
        handler = HandlerManager.getInstance().getHandler(this);
        bindViews();
        // Runs after bindViews, so local data is on screen while the version check is under way.
        requestVersion();
    }

    private void bindViews() {
        titleBar = (GTitleBar) findViewById(IdRes.titlebar_word);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "生僻字");

        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findViewById(IdRes.sidrbar);
        dialogText = (TextView) findViewById(IdRes.dialog);
        // The side bar shows the touched letter in dialogText.
        sideBar.setTextView(dialogText);
        sideBar.setOnTouchingLetterChangedListener(letterChangedListener);
        listView = (ListView) findViewById(IdRes.country_lvcountry);
        listView.setOnItemClickListener(itemClickListener);
        searchEdit = (ClearEditText) findViewById(IdRes.filter_edit);
        //根据输入框输入值的改变来过滤搜索
        searchEdit.addTextChangedListener(filterWatcher);
        searchEdit.setOnClickListener(new RarelyWordSearchEditClickListener(this));
        downloadTask = new FileDownloadTask();
        downloadTask.setListener(this);
        loadWordList();
    }

    /**
     * Any exception here is swallowed, leaving the list empty and adapter null, which makes
     * filterList skip its update.
     */
    private void loadWordList() {
        try {
            wordDataSource = RareCharLoader.getRareCharData();
            dataList.addAll(wordDataSource.getWords());
            // 根据a-z进行排序源数据
            Collections.sort(dataList, pinyinComparator);
            adapter = new SortAdapter(this, dataList);
            listView.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }

    private void requestVersion() {
        HttpRequest request = new HttpRequest(ApiUrls.appConfig2Url + "config/rarecharsversion/?AppVersion=" + AppUtils.getVersionName(this));
        // httpCompleted acts only on answers whose requestId is 26526, which ties the answer to
        // this request.
        request.code = 26526;
        request.responseCharset = "utf-8";
        sendRequest(request);
    }


    /**
     * 为ListView填充数据
     *
     */
    void filterList(String newText) {
        // The query is lowercased first; a name matches if it contains the query, a pinyin if it
        // starts with it. For example "ZH" becomes "zh" and keeps an entry with pinyin "zhang".
        List<SortModel> filterDateList = new ArrayList<SortModel>();
        String searchText = newText.toLowerCase();
        if (TextUtils.isEmpty(searchText)) {
            filterDateList = dataList;
        } else {
            filterDateList.clear();
            for (SortModel model : dataList) {
                if (model.getName().indexOf(searchText) != -1 || model.getPinyin().equals(searchText) || model.getPinyin().startsWith(searchText)) {
                    filterDateList.add(model);
                }
            }
        }
        // Guards the case where loading failed and no adapter was made.
        if (adapter != null && filterDateList != null) {
            adapter.updateListView(filterDateList);
        }

    }

    /**
     * Setup happens in onCreate and bindViews, so this and the next two overrides are left empty.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // The progress indicator is closed for any answer, even one this screen ignores.
        closeProgress();
        if (response != null && response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            if (stringResponse.requestId == 26526) {
                handleVersionResponse(stringResponse.content);
            }
        }
    }

    /**
     * Compares the server's version with the loaded data's; with local "3" and remote "4" the data
     * file is fetched to the storage path plus "rale.xml". A null local version never downloads.
     */
    private void handleVersionResponse(String content) {
        try {
            DebugLogger.info(">>>>>>.生僻字>>>>>版本>>>>", content);
            JSONObject object = new JSONObject(content);
            String remoteVersion = object.optString("version");
            DebugLogger.info(">>>>>>.生僻字>>>>>版本号>>>>", remoteVersion);
            if (remoteVersion == null)
                return;

            String lastVersion = wordDataSource.getVersion();
            DebugLogger.info("lastVersion>>>>>>>>>>>>", lastVersion);
            if (lastVersion != null && !lastVersion.equals(remoteVersion)) {
                DebugLogger.info("版本不一样>>>>>>>>>>>>", "gogogo>>>>>");
                downloadTask.execute(ApiUrls.appConfig2Url + "config/rarechars/?AppVersion=" + AppUtils.getVersionName(this), StorageUtil.getStoragePath(this) + "rale.xml");
            } else {
                DebugLogger.info("版本一样>>>>>>>>>>>>", "gogogo>>>>>");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        closeProgress();
        // Rebuilds the adapter from the full dataList, dropping any filter applied before.
        adapter = new SortAdapter(FundSearchRarelyWordActivity.this, dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public void onDownloadComplete() {
        // The loader re-reads the downloaded file; the static getter then returns the fresh data.
        new RareCharLoader(this).loadRareChars();
        wordDataSource = RareCharLoader.getRareCharData();
        // Cleared first so the new words replace the old ones instead of adding to them.
        dataList.clear();
        dataList.addAll(wordDataSource.getWords());
        // 根据a-z进行排序源数据
        Collections.sort(dataList, pinyinComparator);
        // A new adapter shows the whole reloaded list, so any text typed in the search box no
        // longer filters it.
        adapter = new SortAdapter(FundSearchRarelyWordActivity.this, dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ClickEventLogger.logEventOld(this, "kh.spz.return");
                break;
        }


        // Only logs the back key; returning super's result keeps the normal back handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftButtonClick() {
        // Logs the same event as the back key, then leaves the screen.
        ClickEventLogger.logEventOld(this, "kh.spz.return");
        ActivityNavigator.goBack(this);
    }

}
