/*
 * Screen for choosing the fund that a cross-fund transfer moves money into. It reads the source
 * holding and bank card from FundTransferController, shows fund categories in a tabbed pager and
 * offers a search list with its own text listeners. requestFundInfo queries the chosen fund, and
 * httpCompleted hands the reply to the UI thread. handleFundInfo then either shows an alert or
 * calls startTransfer, which passes source, target and bank card to the controller's confirm step.
 * Each resume resets the search box, restarts the search watcher and schedules a check that the
 * local fund list cache is filled.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.guide.LeftButtonGuideListener;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.adapter.TransferPagerAdapter;
import com.elveza.android.fund.fundtrade.bean.FundTransferable;
import com.elveza.android.fund.fundtrade.util.FundTransferController;
import com.elveza.android.fund.ui.FundCategoryTab2;
import com.elveza.android.fund.ui.Tab2PageSelectedListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.b.SearchResultAdapter;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundTransferAlmightBuyActivity extends FundBaseActivity implements LeftButtonGuideListener, Tab2PageSelectedListener, MessageCallback, GoBackListener {
    private FundTransferable transferable;
    private BankInfo bankInfo;
    private FundTransferController helper;
    private SearchTextCallback searchWatcher;
    private WeakHandler handler;
    /**
     * Message code for the delayed cache check. onResume and obtainMsg use the literal 889 instead
     * of this field, so the literal and the field must stay equal.
     */
    private final int refreshWhat = 889;
    private GTitleBar titleBar;
    private FundCategoryTab2 categoryTab;
    private ViewPager pager;
    private TransferPagerAdapter pagerAdapter;
    /**
     * Titles for the pager tabs; TransferPagerAdapter receives the array and the category tab
     * shows it.
     */
    private String[] tabTitles = new String[]{"热销基金", "新发基金", "自选基金"};
    EditText searchBox;
    RelativeLayout searchLayout;
    ImageView deleteButton;
    RelativeLayout fundListLayout;
    ListView searchList;
    SearchResultAdapter searchAdapter;
    View cover;
    TextView resultTips;
    String searchKeyword = "";

    public FundTransferAlmightBuyActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity implements MessageCallback, and obtainMsg handles the 889 message sent
        // through this handler.
        this.handler = HandlerManager.getInstance().getHandler(this);
        this.setContentView(FundTradeLayout.f_activity_transfer_almight_buy);
        this.helper = new FundTransferController(this);
        // The source holding and bank card are read once at creation and reused by every
        // startTransfer call.
        this.transferable = this.helper.getFromFund();
        this.bankInfo = this.helper.getBankInfo();
        // The search watcher must exist before initView, because initView registers it as a text
        // listener on the search box.
        this.searchWatcher = new FundSearchFilterTask(this);
        this.initView();
    }

    @Override
    protected void onResume() {
        NetworkUtil.checkNetwork(this);
        // Delayed check whether the local fund list still has to be loaded
        this.handler.sendEmptyMessageDelayed(889, 200L);
        // The text is reset before start() is called, so the watcher resumes with an empty query.
        this.searchBox.setText("");
        this.searchBox.clearFocus();
        this.searchWatcher.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The watcher is stopped on every pause and started again in onResume, so it runs only
        // while the screen is resumed.
        super.onPause();
        this.searchWatcher.stop();
    }

    @Override
    protected void initView() {
        super.initView();
        this.titleBar = (GTitleBar) this.findViewById(FundTradeIds.titleBar);
        this.cover = this.findViewById(FundTradeIds.cover);
        TitleBarConfigurator.setupTitleBar(this, this.titleBar, 10, "选择转入基金");
        this.fundListLayout = (RelativeLayout) this.findViewById(FundTradeIds.rl_1);
        this.pager = (ViewPager) this.findViewById(FundTradeIds.purchase_pager);
        this.pagerAdapter = new TransferPagerAdapter(this, this.getSupportFragmentManager(), this.tabTitles);
        this.pager.setAdapter(this.pagerAdapter);
        this.categoryTab = (FundCategoryTab2) this.findViewById(FundTradeIds.cat_tab);
        // The tab strip follows the pager and reports selections back through selectPage, which
        // does nothing here.
        this.categoryTab.setViewPager(this.pager);
        this.categoryTab.setOnPageSelected(this);
        this.cover.setOnTouchListener(new EditTouchListener(this));
        this.searchLayout = (RelativeLayout) this.findViewById(FundTradeIds.rl_2);
        // The search result layout starts hidden and the category list shows; the back key
        // restores this state while the box is focused.
        this.searchLayout.setVisibility(View.GONE);
        this.searchBox = (EditText) this.findViewById(FundTradeIds.searchbox);
        this.deleteButton = (ImageView) this.findViewById(FundTradeIds.delete);
        this.deleteButton.setOnClickListener(new ClearTextListener(this));
        // Two text listeners are attached in this order: SearchTextWatcher, then the watcher that
        // follows the activity lifecycle.
        this.searchBox.addTextChangedListener(new SearchTextWatcher(this));
        this.searchBox.addTextChangedListener(this.searchWatcher);
        this.searchBox.setOnFocusChangeListener(new SearchFocusListener(this));
        this.searchList = (ListView) this.findViewById(FundTradeIds.search_list);
        this.searchAdapter = new SearchResultAdapter(this);
        this.searchList.setAdapter(this.searchAdapter);
        TextView tips = new TextView(this);
        tips.setText("  暂不支持转入QDII、高端理财产品等特殊产品。");
        // A footer under the search results states which special product types cannot be
        // transferred in.
        this.searchList.addFooterView(tips);
        this.searchList.setOnItemClickListener(new SearchItemClickListener(this));
        this.searchList.setOnScrollListener(new ListScrollListener(this));
        this.resultTips = (TextView) this.findViewById(FundTradeIds.result_tips);
    }

    @Override
    public void setGoBack() {
        // The bundle stores this class name under the key back2, and pushing it gives GoBackStack
        // an entry naming this screen.
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onLeftButtonClick() {
        // Leaving goes through GoBackStack instead of finish(), so where the user lands depends on
        // what the stack holds.
        GoBackStack.goBack(this);
    }

    @Override
    public void obtainMsg(Message msg) {
        switch(msg.what) {
            // The fund database is reloaded only when the cached fund count is zero; a filled
            // cache is left alone.
            case 889:
                if (FundListCache.getFundCount() == 0) {
                    FundDatabase.refreshFundCache(this);
                }
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back (keycode 4) is always consumed. With the search box focused, it clears focus and,
        // if results are showing, restores the fund list, hides the delete button and empties the
        // box. With the box unfocused, it navigates back through GoBackStack.
        if (4 == keyCode) {
            if (this.searchBox.isFocused()) {
                this.searchBox.clearFocus();
                if (this.searchLayout.getVisibility() == View.VISIBLE) {
                    this.searchLayout.setVisibility(View.GONE);
                    this.fundListLayout.setVisibility(View.VISIBLE);
                    this.deleteButton.setVisibility(View.INVISIBLE);
                    this.searchBox.setText("");
                }
            } else {
                this.onLeftButtonClick();
            }
        } else if (!this.isFinishing() && 84 != keyCode && !super.onKeyDown(keyCode, event)) {
            result = false;
        }

        return result;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The D-pad left and right keys are consumed on key-up.
        return keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT ? super.onKeyUp(keyCode, event) : true;
    }

    @Override
    public void selectPage(int position) {
    }

    /**
     * Shows progress and posts the fund code, wrapped with session parameters, to the fund info
     * endpoint. Request code 10100 is how httpCompleted recognises the reply.
     */
    void requestFundInfo(String fundCode) {
        this.showProgress();
        StringBuilder sb = new StringBuilder(ApiUrls.fillParams(ApiUrls.fundInfoUrl, null));
        HttpRequest request = new HttpRequest(sb.toString());
        request.code = 10100;
        Hashtable<String, String> params = new Hashtable<>();
        params.put("fundCode", fundCode);
        request.params = RequestParams.buildSessionParams(this, params);
        this.sendRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // Only a StringResponse whose id is 10100 is handled. It is parsed on the UI thread
        // through RequestDoneRunnable, since handling it can open dialogs.
        if (response != null && response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse)response;
            switch(stringResponse.requestId) {
                case 10100:
                    this.runOnUiThread(new RequestDoneRunnable(this, stringResponse));
                default:
            }
        }

    }

    /**
     * An unsuccessful reply shows FirstError. EnableTransIn false is refused with a fixed message.
     * EnableSg and EnableRg both false shows the fund's disable reason, and any other case starts
     * the transfer. optBoolean reads a missing flag as false, so a reply without EnableTransIn is
     * refused; for example {EnableTransIn:true, EnableSg:false, EnableRg:true} reaches
     * startTransfer.
     */
    void handleFundInfo(StringResponse response) {
        try {
            JSONObject resData = new JSONObject(response.content);
            DebugLogger.verbose("AAA", "fundinfo:" + response.content);
            if (resData.getBoolean("Success")) {
                JSONObject optJSONObject = resData.getJSONObject("Data");
                boolean enableTransIn = optJSONObject.optBoolean("EnableTransIn");
                boolean enableSG = optJSONObject.optBoolean("EnableSg");
                boolean enableRG = optJSONObject.optBoolean("EnableRg");
                // The fund is looked up in the local database by the FundCode in the reply, not
                // the code that was sent. Both the disable-reason branch and startTransfer use it.
                FundInfo fundInfo = FundDatabase.queryFund(this, optJSONObject.optString("FundCode"));
                if (!enableTransIn) {
                    this.showAlert("该基金暂不支持超级互转，请重新选择");
                } else if (!enableSG && !enableRG) {
                    this.showAlert(fundInfo.getDisableSgReason());
                } else {
                    this.startTransfer(fundInfo);
                }
            } else {
                this.showAlert(resData.getString("FirstError"));
            }
        } catch (JSONException e) {
            this.showAlert(e.getMessage());
        }

    }

    public void startTransfer(FundInfo code) {
        // Passes the source holding and bank card stored in onCreate together with the chosen
        // fund.
        this.helper.openTransferConfirm(this.transferable, code, this.bankInfo);
    }

    void showAlert(String msg) {
        // Every alert uses the same two-button dialog: 了解详情 is wired to AdDialogClickListener and
        // 知道了 to DialogDismissListener.
        dialogUtil.showDialog(dialogUtil.showTwoButtonDialog(null, msg, "了解详情", "知道了", new AdDialogClickListener(this), new DialogDismissListener(this)));
    }
}
