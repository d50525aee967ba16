/*
 * Lists the recharge funds for a sale, split into A and B classes, and returns the tapped one to
 * the caller. onCreate sets up the title, the two-tab bar and the list, then requests the recharge
 * methods. httpCompleted lets RedemptionHelper fill both lists and sends currentWhat through the
 * WeakHandler; obtainMsg then puts an adapter for that class on the list. Tapping a row reads from
 * the list that matches currentWhat and finishes with RESULT_OK and a FundHqb extra. The confirm
 * screen reads that extra for request code 170.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundHqb;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.NavigateBarNoAnim;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 充值基金选择
 */
public class FundRedemptionHqbSelectActivity extends FundBaseActivity implements MessageCallback {


    /**
     * Index 0 is the A-class tab and index 1 the B-class tab.
     */
    private static String[] navButtonTexts = new String[]{"100元起(A类)", "500万起(B类)"};

    private RedemptionHelper tradeHelper;
    List<FundHqb> classAFunds = new ArrayList<FundHqb>();
    List<FundHqb> classBFunds = new ArrayList<FundHqb>();
    private ListView fundListView;
    WeakHandler messageHandler;

    /**
     * These message codes also record which class is shown; currentWhat starts at the A list.
     */
    private final int listAWhat = 888, listBWhat = 999;
    int currentWhat = listAWhat;
    int widthOffset;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageHandler = HandlerManager.getInstance().getHandler(this);
        setContentView(FundTradeLayout.hqb_select_web_layout);
        currentWhat = listAWhat;
        tradeHelper = new RedemptionHelper(this);
        initView();
        showProgress();
        tradeHelper.requestRechargeMethod();
    }


    @Override
    protected void initView() {

        initTitleBar();
        initNavigateBar();

        // The offset is +5 px for screen widths of 640 or more and -5 below. For example, at 600
        // px the name column is the measured width of seven characters minus 5.
        float screenWidth = DeviceUtils.getScreenInfo(this)[0];
        if (screenWidth >= 640)
            widthOffset = 5;
        else
            widthOffset = -5;

        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(DimenRes.rankinglistrow_text_size_middle));
        TextView name_code = (TextView) findViewById(FundTradeIds.txt_name_code);
        // Screens 720 or wider fit eight measured characters in the name column, and narrower ones
        // seven.
        if (DeviceUtils.getScreenInfo(this)[0] >= 720) {
            name_code.setWidth((int) paint.measureText("长虹长虹长虹长虹") + widthOffset);
        } else {
            name_code.setWidth((int) paint.measureText("长虹长虹长虹长") + widthOffset);
        }
        fundListView = (ListView) findViewById(FundTradeIds.listview_hqb_fund_choose);
        fundListView.setOnItemClickListener(itemClickListener);

        //友情提示
        final TextView hint = (TextView) findViewById(FundTradeIds.tv_hint);
        // Type "100" says the statuses are T-day; the other types say T+2 and point out that the
        // fund page shows T-day.
        if (tradeHelper.getRedemptionType().equals("100"))
            hint.setText("友情提示：本列表显示的状态为基金T日状态。");
        else
            hint.setText("友情提示：本列表显示的状态为基金T+2日状态，基金品种页显示的为T日状态。");
    }


    private void initTitleBar() {
        GTitleBar titleBar = (GTitleBar) findViewById(FundTradeIds.titlebar_hqb_fund_select);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "选择充值基金");
    }


    /**
     * A/B 类切换导航栏
     */
    private void initNavigateBar() {
        final NavigateBarNoAnim hqbNavBar = (NavigateBarNoAnim) findViewById(FundTradeIds.hqb_query_layout_navbar);
        hqbNavBar.setButtonCount(2);
        hqbNavBar.setButtonText(navButtonTexts);
        // The tab listener gets this activity as its context.
        hqbNavBar.setOnNavigateClickedListener(new HqbAmountSelectListener(this));
    }

    @Override
    public void httpCompleted(NetworkResponse result) throws JSONException {
        closeProgress();

        if (result == null)
            return;

        if (result instanceof StringResponse) {
            StringResponse fResult = (StringResponse) result;
            // One reply fills both class lists; only the class shown now is redrawn, through the
            // handler.
            tradeHelper.parseHqbFunds(fResult, classAFunds, classBFunds);
            messageHandler.sendEmptyMessage(currentWhat);
        }
    }


    /**
     * A B 类数据的切换
     */
    @Override
    public void obtainMsg(Message msg) {
        // Each message builds a new adapter; the boolean is true only for the A list.
        switch (msg.what) {
            case listAWhat:
                HqbSelectAdapter aAdapter = new HqbSelectAdapter(this, classAFunds, true);
                fundListView.setAdapter(aAdapter);
                break;
            case listBWhat:
                HqbSelectAdapter bAdapter = new HqbSelectAdapter(this, classBFunds, false);
                fundListView.setAdapter(bAdapter);
                break;
        }
    }


    /**
     * 收益率格式化操作
     */
    String formatRate(double d) {
        // The #0 pattern keeps a leading zero and four decimals: 0.03 gives 0.0300 and 2.5 gives
        // 2.5000.
        DecimalFormat df = new DecimalFormat("#0.0000");
        return df.format(d);
    }


    /**
     * The highlight is appended after the base text at 10dip in the hqb_select_wisdom_text colour.
     * Example: base ABC plus XY styles indexes 3 to 5.
     */
    SpannableString buildHighlightText(String baseText, String highlightText) {
        String fullText = baseText + highlightText;
        SpannableString hightTxt = new SpannableString(fullText);
        final CharacterStyle sizeSpan = new AbsoluteSizeSpan(10, true);
        hightTxt.setSpan(sizeSpan, baseText.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hightTxt.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.hqb_select_wisdom_text)), baseText.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hightTxt;
    }


    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final String cashBagCode;
            final String cashBagName;
            final String cashBagConfirmDate;

            // position indexes whichever list currentWhat names, so currentWhat must match the
            // adapter being shown.
            if (currentWhat == listAWhat) {
                cashBagCode = classAFunds.get(position).getFundCode();
                cashBagName = classAFunds.get(position).getFundName();
                cashBagConfirmDate = classAFunds.get(position).getConfirmDate();
            } else {
                cashBagCode = classBFunds.get(position).getFundCode();
                cashBagName = classBFunds.get(position).getFundName();
                cashBagConfirmDate = classBFunds.get(position).getConfirmDate();
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("FundHqb", new FundHqb(cashBagCode, cashBagName,cashBagConfirmDate));
            intent.putExtras(bundle);
            // The caller gets code, name and confirm date in one serialized FundHqb under the
            // FundHqb key.
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
