package com.elveza.android.fund.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.news.activity.FundCommentReplyActivity;
import com.elveza.android.fund.news.activity.FundImagesShowActivity;
import com.elveza.android.fund.news.activity.FundNewsArticleActivity;
import com.elveza.android.fund.news.activity.FundNewsChannelActivity;
import com.elveza.android.fund.news.activity.SubNewsListFragment;
import com.elveza.android.fund.news.bean.ChannelManager;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.news.ui.FundSlidingTabView;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.sqlite.ChannelItem;
import com.elveza.android.stub.ConfigHandler;
import com.elveza.android.stub.NewsHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {
    private StubServer server;
    private NewsHandler news;

    @Before
    public void startStandIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = StandIn.start(app);
        news = server.area(NewsHandler.class);
        // a guest: other tests in this process may have passed the web login
        com.elveza.android.fund.util.account.WatchlistManager.getInstance().setPassFlag(false);
        UrlConfig.getInstance().saveUrlConfig(app, server.area(ConfigHandler.class).savedServiceList());
        // the channel store is kept in process-wide singletons bound to the first Application; each
        // test has an Application (and data directory) of its own, in one process
        for (Class<?> store : new Class<?>[] { com.elveza.android.fund.util.DatabaseManager.class,
                com.elveza.android.fund.util.sqlite.SqliteChannelDao.class, ChannelManager.class }) {
            for (java.lang.reflect.Field f : store.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == store) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    @After
    public void stopStandIn() {
        JobTestSupport.signOutPassport();
        server.stop();
    }

    /** Opens a screen that asks in onCreate: it takes answers from onResume on, so they wait till then. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        Runnable release = server.hold();
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        release.run();
        return screen;
    }

    /** Runs the main looper until the condition holds (replies come in on worker threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void articleShowsItsCountsAndComments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundNewsArticleActivity.class)
                .putExtra("newsCode", "202612101");
        FundNewsArticleActivity article = open(FundNewsArticleActivity.class, intent);
        View bottom = article.findViewById(NewsResourceIds.view_bottom);
        TextView commentCount = (TextView) article.findViewById(NewsResourceIds.tv_comment_count);
        waitFor(() -> bottom.getVisibility() == View.VISIBLE && commentCount.getVisibility() == View.VISIBLE);
        // the two comments the stand-in keeps for this article
        assertEquals("2", commentCount.getText().toString());
        // the comment list below the article: the hot comment (12 likes) and the two latest
        TextView hot = (TextView) article.findViewById(NewsResourceIds.head_tag);
        waitFor(() -> findText(article.getWindow().getDecorView(), "第二条评论") != null);
        assertEquals("热门评论", hot.getText().toString());
        // writing a comment asks a guest to log in first; signed in on the passport's login page, the comment screen opens
        article.findViewById(NewsResourceIds.ll_bottom_comment).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult login =
                org.robolectric.Shadows.shadowOf(article).getNextStartedActivityForResult();
        assertEquals(1004, login.requestCode);
        Activity page = Robolectric.buildActivity(com.elveza.android.fund.fundmore.activity.FundAdActivity.class, login.intent).setup().get();
        JobTestSupport.signIn(page, "基民小李", "p1234567");
        waitFor(page::isFinishing);
        Thread.sleep(1001); // the article drops a tap within a second of the last
        org.robolectric.Shadows.shadowOf(article).receiveResult(login.intent, org.robolectric.Shadows.shadowOf(page).getResultCode(), null);
        Intent writing = org.robolectric.Shadows.shadowOf(article).getNextStartedActivityForResult().intent;
        assertEquals(FundCommentReplyActivity.class.getName(), writing.getComponent().getClassName());
        // the comment posted signed in is the passport user's
        FundCommentReplyActivity reply = Robolectric.buildActivity(FundCommentReplyActivity.class, writing).setup().get();
        ((EditText) reply.findViewById(NewsResourceIds.cmt_et1)).setText("写得好");
        reply.findViewById(NewsResourceIds.cmt_btn1).performClick();
        waitFor(reply::isFinishing);
        FundCommentBean posted = (FundCommentBean) org.robolectric.Shadows.shadowOf(reply).getResultIntent()
                .getSerializableExtra("REPLY_DATA");
        assertEquals("基民小李", posted.getNameFormat());
    }

    @Test
    public void leavingTheCommentLoginPageGoesBackToTheArticle() throws Exception {
        FundNewsArticleActivity article = open(FundNewsArticleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundNewsArticleActivity.class).putExtra("newsCode", "202612101"));
        View bottom = article.findViewById(NewsResourceIds.view_bottom);
        waitFor(() -> bottom.getVisibility() == View.VISIBLE);
        // a guest's comment box opens the passport's login page; its 返回 leaves it without a sign-in
        article.findViewById(NewsResourceIds.ll_bottom_comment).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult login =
                org.robolectric.Shadows.shadowOf(article).getNextStartedActivityForResult();
        Activity page = Robolectric.buildActivity(com.elveza.android.fund.fundmore.activity.FundAdActivity.class, login.intent).setup().get();
        Thread.sleep(1001); // the article drops a tap within a second of the last
        findText(page.getWindow().getDecorView(), "返回").performClick();
        assertTrue(page.isFinishing());
        org.robolectric.Shadows.shadowOf(article).receiveResult(login.intent, org.robolectric.Shadows.shadowOf(page).getResultCode(), null);
        // back on the article, with no login page opened again
        assertNull(org.robolectric.Shadows.shadowOf(article).getNextStartedActivityForResult());
        assertFalse(article.isFinishing());
    }

    @Test
    public void articlePictureTakesThePlaceOfItsMark() throws Exception {
        FundNewsArticleActivity article = open(FundNewsArticleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundNewsArticleActivity.class).putExtra("newsCode", "202612101"));
        org.robolectric.shadows.ShadowWebView web = org.robolectric.Shadows.shadowOf(((com.elveza.android.fund.news.ui.FundArticleRootView)
                article.findViewById(NewsResourceIds.articlerootview)).getWebView());
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String page = web.getLastLoadDataWithBaseURL().data;
        // the article's one picture: its mark in the text becomes the picture's place, tapped to show it
        assertTrue(page, page.contains("id='imgcontent0'") && page.contains("window.android.showImage(0"));
        assertTrue(page, !page.contains("<!--IMG#0-->"));
    }

    @Test
    public void articleWebViewRendersWithFileAccessOff() throws Exception {
        FundNewsArticleActivity article = open(FundNewsArticleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundNewsArticleActivity.class).putExtra("newsCode", "202612101"));
        android.webkit.WebView webView = ((com.elveza.android.fund.news.ui.FundArticleRootView)
                article.findViewById(NewsResourceIds.articlerootview)).getWebView();
        org.robolectric.shadows.ShadowWebView web = org.robolectric.Shadows.shadowOf(webView);
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String page = web.getLastLoadDataWithBaseURL().data;
        // the article's text with its bundled stylesheet, in a web view that cannot read the phone's files
        assertTrue(page, page.contains("第1篇正文") && page.contains("file:///android_asset/css/news_article.css"));
        assertFalse("file access is on", webView.getSettings().getAllowFileAccess());
    }

    @Test
    public void unknownArticleSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundNewsArticleActivity.class)
                .putExtra("newsCode", "nope");
        FundNewsArticleActivity article = open(FundNewsArticleActivity.class, intent);
        com.elveza.android.fund.ui.loading.FundRefreshView board =
                (com.elveza.android.fund.ui.loading.FundRefreshView) article.findViewById(NewsResourceIds.loading_board);
        waitFor(() -> "资讯不存在".equals(board.getTipText()));
    }

    @Test
    public void emptyCommentIsNotSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundCommentReplyActivity.class)
                .putExtra("intent_code", "202612101").putExtra("intent_huifu_id", "0");
        FundCommentReplyActivity reply = Robolectric.buildActivity(FundCommentReplyActivity.class, intent).setup().get();
        reply.findViewById(NewsResourceIds.cmt_btn1).performClick();
        assertEquals("回复内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(2, news.articles.get("202612101").comments.size());
    }

    /** A user types "a]" in the comment box and taps the face panel's delete key: only the "]" goes. */
    @Test
    public void faceDeleteKeyRemovesALoneClosingBracket() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundCommentReplyActivity.class)
                .putExtra("intent_code", "202612101").putExtra("intent_huifu_id", "0");
        FundCommentReplyActivity reply = Robolectric.buildActivity(FundCommentReplyActivity.class, intent).setup().get();
        EditText box = (EditText) reply.findViewById(NewsResourceIds.cmt_et1);
        box.setText("a]");
        box.setSelection(2);
        reply.findViewById(NewsResourceIds.delete_v).performClick();
        assertEquals("a", box.getText().toString());
    }

    @Test
    public void imageViewerCountsPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundImagesShowActivity.class)
                .putExtra("pos", 1)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(server.baseUrl() + "/a.png",
                        server.baseUrl() + "/b.png", server.baseUrl() + "/c.png")));
        FundImagesShowActivity images = Robolectric.buildActivity(FundImagesShowActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) images.findViewById(NewsResourceIds.image_show_current_nums)).getText().toString());
        // swiping to the last picture updates the counter
        ((android.support.v4.view.ViewPager) images.findViewById(NewsResourceIds.images_page)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", ((TextView) images.findViewById(NewsResourceIds.image_show_current_nums)).getText().toString());
    }

    @Test
    public void newsTabTakesTheServersColumnsAndTheEditorAddsOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.elveza.android.fund.news.activity.NewsHomeFragment home = new com.elveza.android.fund.news.activity.NewsHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        FundSlidingTabView tabs = (FundSlidingTabView) home.getView().findViewById(NewsResourceIds.mAbSlidingTabView);
        // no channels saved yet: the stand-in's shown columns become the tabs, its others wait in the editor
        waitFor(() -> tabs.getmFragmentPagerAdapter().getCount() == 3);
        assertTrue(tabs.getmFragmentPagerAdapter().getItem(0) instanceof SubNewsListFragment);
        ChannelManager channels = ChannelManager.getInstance(com.elveza.android.fund.util.DbHelperProvider.getHelper(host).getDatabase());
        assertEquals("要闻", channels.getSelectedChannels().get(0).getName());
        assertEquals("理财", channels.getUnselectedChannels().get(0).getName());

        // the tab bar's more button opens the channel editor, where 理财 flies over to "my channels"
        tabs.getBtnMore().performClick();
        Intent editing = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        FundNewsChannelActivity editor = Robolectric.buildActivity(FundNewsChannelActivity.class, editing).setup().get();
        android.widget.GridView others = (android.widget.GridView) editor.findViewById(NewsResourceIds.otherGridView);
        ShadowLooper.idleMainLooper(); // laid out: the tapped cell is snapshotted for its flight
        others.performItemClick(others.getChildAt(0), 0, 0);
        waitFor(() -> others.getAdapter().getCount() == 0);
        editor.onBackPressed();
        org.robolectric.Shadows.shadowOf(host).receiveResult(editing, org.robolectric.Shadows.shadowOf(editor).getResultCode(),
                org.robolectric.Shadows.shadowOf(editor).getResultIntent());
        // back on the tab: rebuilt with the fourth channel, as saved
        waitFor(() -> tabs.getmFragmentPagerAdapter().getCount() == 4);
        assertEquals("理财", channels.getSelectedChannels().get(3).getName());
    }

    @Test
    public void likingACommentCountsItOnTheServer() throws Exception {
        com.elveza.android.fund.util.account.WatchlistManager.getInstance().setPassFlag(true); // signed in to comment
        FundNewsArticleActivity article = open(FundNewsArticleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundNewsArticleActivity.class).putExtra("newsCode", "202612101"));
        waitFor(() -> findText(article.getWindow().getDecorView(), "第二条评论") != null);
        // the hot comment (12 likes) heads the list
        View row = (View) findText(article.getWindow().getDecorView(), "第一条评论").getParent();
        while (row.findViewById(NewsResourceIds.txt_more_layout_1) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(NewsResourceIds.txt_more_layout_1).performClick();
        TextView likes = (TextView) row.findViewById(NewsResourceIds.txt_like);
        assertEquals("13", likes.getText().toString());
        NewsHandler.Comment first = news.articles.get("202612101").comments.get(1);
        waitFor(() -> first.liked && first.likes == 13);
    }

    @Test
    public void specialTopicListsItsArticles() throws Exception {
        // 要闻's second item is a special topic (Type 2): a tap opens the topic screen with its code
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubNewsListFragment headlines = new SubNewsListFragment();
        headlines.setChannel(new ChannelItem("101", "要闻", 1, "1"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, headlines).commitNow();
        headlines.setUserVisibleHint(true);
        RecyclerView recycler = (RecyclerView) headlines.getView().findViewById(NewsResourceIds.list);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(1) != null);
        Thread.sleep(1001); // the list drops a tap within a second of the last
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(NewsResourceIds.item).performClick();
        Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(com.elveza.android.fund.news.activity.FundSpecialNewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("T202612", intent.getStringExtra("newsCode"));
        Activity topic = open(com.elveza.android.fund.news.activity.FundSpecialNewsActivity.class, intent);
        android.widget.ListView list = (android.widget.ListView) topic.findViewById(NewsResourceIds.listview);
        // the header with the topic's lead text, then the three articles of the "相关文章" module
        waitFor(() -> list.getAdapter() != null && list.getHeaderViewsCount() == 1 && list.getAdapter().getCount() == 4);
        assertEquals("本期专题导读", ((TextView) topic.findViewById(NewsResourceIds.instruction)).getText().toString());
        ShadowLooper.idleMainLooper();
        // the first article's comment count (the stand-in keeps two) stands apart from the module's "1/1 相关文章"
        TextView count = (TextView) list.getChildAt(1).findViewById(NewsResourceIds.comment);
        assertEquals("评论 2", count.getText().toString());
        assertTrue(count.getLeft() + count.getLayout().getLineLeft(0) > list.getChildAt(1).findViewById(NewsResourceIds.date).getRight());
        // a tap on the first article of the topic opens it
        Thread.sleep(1001);
        list.getChildAt(1).findViewById(NewsResourceIds.item).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(topic).getNextStartedActivity();
        assertEquals(FundNewsArticleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("202612101", opened.getStringExtra("newsCode"));
    }

    @Test
    public void replyToACommentReachesTheArticleAndItsDialogue() throws Exception {
        // answer the first comment (id 1000) as the comment list's reply button does
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundCommentReplyActivity.class)
                .putExtra("intent_code", "202612101").putExtra("intent_huifu_id", "1000");
        FundCommentReplyActivity reply = Robolectric.buildActivity(FundCommentReplyActivity.class, intent).setup().get();
        ((EditText) reply.findViewById(NewsResourceIds.cmt_et1)).setText("同意楼上");
        reply.findViewById(NewsResourceIds.cmt_btn1).performClick();
        // not logged in: the dialog offers to post anonymously
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        findText(dialog.getWindow().getDecorView(), "匿名发表").performClick();
        waitFor(reply::isFinishing);

        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(reply).getResultCode());
        FundCommentBean posted = (FundCommentBean) org.robolectric.Shadows.shadowOf(reply).getResultIntent()
                .getSerializableExtra("REPLY_DATA");
        assertEquals("同意楼上", posted.getReplyText());
        assertEquals("同意楼上", org.robolectric.Shadows.shadowOf(reply).getResultIntent().getStringExtra("REPLY_TEXT"));
        // the stand-in now lists it first among the article's comments
        assertEquals(3, news.articles.get("202612101").comments.size());
        assertEquals("同意楼上", news.articles.get("202612101").comments.get(0).text);

        Intent see = new Intent(RuntimeEnvironment.getApplication(), com.elveza.android.fund.news.activity.FundSeeDialogueActivity.class)
                .putExtra("DialogId", "1000").putExtra("artCode", "202612101");
        Activity dialogue = open(com.elveza.android.fund.news.activity.FundSeeDialogueActivity.class, see);
        android.widget.ListView list = (android.widget.ListView) dialogue.findViewById(NewsResourceIds.news_comments_list);
        // the comment and the answer, oldest first
        android.widget.ListAdapter items = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitFor(() -> items.getCount() == 2);
        assertEquals("第一条评论", ((FundCommentBean) items.getItem(0)).getReplyText());
        assertEquals("同意楼上", ((FundCommentBean) items.getItem(1)).getReplyText());
    }

    @Test
    public void channelListLoadsTheNextPage() throws Exception {
        // 25 items in column 101 (its 20 articles, the topic and these 4): pages of 20 make two pages
        for (int i = 26; i <= 29; i++) {
            NewsHandler.Article a = new NewsHandler.Article("2026122" + i, "第" + i + "篇", "摘要", "<p>正文</p>", "2026-12-13 08:00:00");
            news.articles.put(a.code, a);
            news.columns.get(0).articleCodes.add(a.code);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubNewsListFragment list = new SubNewsListFragment();
        list.setChannel(new ChannelItem("101", "要闻", 1, "1"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.setUserVisibleHint(true);
        RecyclerView recycler = (RecyclerView) list.getView().findViewById(NewsResourceIds.list);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 21);
        // scrolling down to the footer asks for page 2
        recycler.scrollBy(0, 100000);
        waitFor(() -> recycler.getAdapter().getItemCount() == 26);
    }

    @Test
    public void simpleAndDatedListsShowTheColumn() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.elveza.android.fund.news.activity.ChannelNewsFragment simple = new com.elveza.android.fund.news.activity.ChannelNewsFragment();
        simple.setChannel(new ChannelItem("102", "基金", 0, "3"));
        com.elveza.android.fund.news.activity.NewsListFragment dated = new com.elveza.android.fund.news.activity.NewsListFragment();
        dated.setChannel(new ChannelItem("101", "要闻", 1, "2"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, simple).add(android.R.id.content, dated).commitNow();
        simple.setUserVisibleHint(true);
        dated.setUserVisibleHint(true);
        RecyclerView recycler = (RecyclerView) simple.getView().findViewById(NewsResourceIds.list);
        // column 102 holds every fifth article: 5, plus the footer
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 6);
        android.widget.ListView listView = (android.widget.ListView) dated.getView().findViewById(NewsResourceIds.listview);
        waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() >= 20);
    }

    @Test
    public void leavingTheReplyKeepsTheDraft() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundCommentReplyActivity.class)
                .putExtra("intent_code", "202612101").putExtra("intent_huifu_id", "0");
        FundCommentReplyActivity reply = Robolectric.buildActivity(FundCommentReplyActivity.class, intent).setup().get();
        ((EditText) reply.findViewById(NewsResourceIds.cmt_et1)).setText("写了一半");
        reply.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(reply.isFinishing());
        assertEquals(1002, org.robolectric.Shadows.shadowOf(reply).getResultCode());
        assertEquals("写了一半", org.robolectric.Shadows.shadowOf(reply).getResultIntent().getStringExtra("edit_content"));
        assertEquals(2, news.articles.get("202612101").comments.size());
    }

    @Test
    public void defaultStyleColumnShowsItsChannelFromTheBulkService() throws Exception {
        // a column of a style the tab has no list for (4) opens FundInfoHomeFragment, whose first tab
        // asks the bulk data service for channel 590
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.elveza.android.fund.news.activity.FundInfoHomeFragment info = new com.elveza.android.fund.news.activity.FundInfoHomeFragment();
        Runnable release = server.hold();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        release.run();
        waitFor(() -> findText(info.getView(), "基金要闻第1篇") != null);
        android.widget.ListView list = (android.widget.ListView) info.getView().findViewById(NewsResourceIds.newinfolist);
        android.widget.ListAdapter items = list.getAdapter() instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        // the channel's own seven articles (every fourth, from the first)
        assertEquals(news.bulkChannels.get(590).articleCodes.size(), items.getCount());
    }

    @Test
    public void fundBarTabLoadsTheFundBarPage() throws Exception {
        // the stand-in's column of style 0 is the fund bar's web tab; the home page's 基金吧 entry selects it by name
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.elveza.android.fund.news.activity.NewsHomeFragment home = new com.elveza.android.fund.news.activity.NewsHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        FundSlidingTabView tabs = (FundSlidingTabView) home.getView().findViewById(NewsResourceIds.mAbSlidingTabView);
        waitFor(() -> tabs.getmFragmentPagerAdapter().getCount() == 3);
        com.elveza.android.fund.news.activity.FundBarWebActivity bar =
                (com.elveza.android.fund.news.activity.FundBarWebActivity) tabs.getmFragmentPagerAdapter().getItem(2);
        home.selectTabByName("基金吧");
        // the tab loads its page as it resumes (the page's own script calls come after, queued)
        for (int i = 0; i < 200 && !bar.isResumed(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        String url = org.robolectric.Shadows.shadowOf(bar.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/FundBar/index.html#terminal=true&"));
        // the page the web view asks for (the part before "#") lists a bar for each fund
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url.substring(0, url.indexOf('#'))).openConnection();
        assertEquals(200, page.getResponseCode());
        String html = new String(page.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(html, html.contains("FundDynamicsForFundBar.html?fundcode=" + server.funds.all().get(0).code));
    }
}
