/*
 * Lets the user choose how a recurring investment is paid: with one of the bank cards, or with one
 * of the cash-product accounts. Both lists arrive as Serializable Intent extras. initData drops
 * cash-product entries whose available balance is zero or cannot be parsed, and the two
 * MyListViews show the lists through BankCardAdapter and CashPalmBankAdapter. Tapping a row
 * finishes with result code 187 and an Intent describing the choice. The back key and the title
 * bar's left button also set 187, with no data, and leave through GoBackStack. When isthrowhqb is
 * true, the cash-product section is hidden.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

import java.util.ArrayList;

public class FundThrowSelectBankListActivity extends FundBaseActivity implements OnClickListener, OnItemClickListener,
        LeftButtonListener, GoBackListener {
    private MyListView bankCardList;
    /**
     * When true, hideCashPalmViews runs at the end of initView.
     */
    private boolean isThrowHqb;

    private MyListView cashPalmList;

    BankCardAdapter bankCardAdapter;

    CashPalmBankAdapter cashPalmAdapter;

    private TextView hintText;

    private GTitleBar titleBar;

    /**
     * Both lists are replaced in initData by the Intent's lists; the empty ones only exist until
     * then.
     */
    ArrayList<BankInfo> bankList = new ArrayList<BankInfo>(), hqbBankList = new ArrayList<BankInfo>();

    /**
     * Taken from the item_select extra and defaults to 0.
     */
    int selectedItem = 0;
    String payWay; // 判断是银行卡还是活期宝支付方式

    private String hqbPayText; // 活期宝支付说明富文本

    private TextView advantageText; // 活期宝优势
    private RelativeLayout advantageLayout; // 活期宝优势布局

    private ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_select_banklist);
        initData();
        initView();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        isThrowHqb = intent.getBooleanExtra("isthrowhqb", false);
        hqbPayText = intent.getStringExtra("key_hqb_pay_text");
        // The cast is unchecked, so the extra must really be an ArrayList of BankInfo.
        bankList = (ArrayList<BankInfo>) intent.getSerializableExtra("key_bank_list");
        selectedItem = intent.getIntExtra("item_select", 0);

        hqbBankList = (ArrayList<BankInfo>) intent.getSerializableExtra("key_hqb_bank_list");
        // The loop walks backwards so that remove(i) only shifts entries already checked. For
        // example, with three entries where indexes 2 and 1 are empty, index 2 is removed first
        // and index 1 is still the right entry.
        for (int i = hqbBankList.size() - 1; i >= 0; i--) {
            try {
                double avali = Double.parseDouble(hqbBankList.get(i).getBankAvaVol());
                // Compares exactly against zero: "0.00" parses to 0.0 and is removed, while "0.01"
                // stays.
                if (avali == 0) {
                    hqbBankList.remove(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
                hqbBankList.remove(i);
            }
        }

        payWay = intent.getStringExtra("payWay");
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkNetwork(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The shared static pendingBankInfo is cleared every time this screen stops.
        CardConstants.pendingBankInfo = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(ViewIds.fund_throw_select_banklist_titlebar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "选择支付方式");
        scrollView = (ScrollView) findViewById(ViewIds.scroll_view);
        // Resets the scroll position to the top.
        scrollView.smoothScrollTo(0, 0);
        bankCardList = (MyListView) findViewById(ViewIds.fund_throw_select_banklist_mbankcards);
        bankCardList.setOnItemClickListener(this);

        advantageText = (TextView) findViewById(ViewIds.tv_cashpalm_pay_advantage);
        advantageText.setOnClickListener(this);

        bankCardAdapter = new BankCardAdapter(this);
        bankCardList.setAdapter(bankCardAdapter);
        bankCardAdapter.notifyDataSetChanged();

        cashPalmAdapter = new CashPalmBankAdapter(this);
        cashPalmList = (MyListView) findViewById(ViewIds.fund_throw_select_cashpalmlist);
        cashPalmList.setAdapter(cashPalmAdapter);
        cashPalmList.setOnItemClickListener(this);
        cashPalmAdapter.notifyDataSetChanged();

        advantageLayout = (RelativeLayout) findViewById(ViewIds.rl_cashpalm_advantage);
        hintText = (TextView) findViewById(ViewIds.tv_cashpalm_pay_hint);

        hintText.setText(Html.fromHtml(hqbPayText));
        SpannableString spString = new SpannableString(hintText.getText());
        // The clickable span starts at the first occurrence of the marker phrase and runs to the
        // end of the text. The phrase must be present: otherwise indexOf gives -1 and setSpan
        // rejects the range.
        int firstStartIndex = hintText.getText().toString().indexOf("保留0.01元");
        int firstEndIndex = hintText.getText().toString().length();
        spString.setSpan(new HelpLinkSpan(this), firstStartIndex, firstEndIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        hintText.setFocusable(false);
        hintText.setMovementMethod(LinkMovementMethod.getInstance());// 这行缺少的话，点击不会有反应
        hintText.setText(spString);

        if (isThrowHqb) {
            hideCashPalmViews();
        }
    }

    private void hideCashPalmViews() {
        findViewById(ViewIds.rl_cashpalm_advantage).setVisibility(View.GONE);
        findViewById(ViewIds.rl_fund_cashpalm_pay).setVisibility(View.GONE);
        findViewById(ViewIds.fund_throw_select_cashpalmlist).setVisibility(View.GONE);
        findViewById(ViewIds.ll_cashpalm_pay_hint).setVisibility(View.GONE);
        findViewById(ViewIds.rl_banklist).setVisibility(View.GONE);
        advantageLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        // Opens the help page in FundAdActivity by class name. The URL carries the app version
        // name, the OS, and the current time in milliseconds as a random parameter, so each URL is
        // distinct.
        if (v.getId() == ViewIds.tv_cashpalm_pay_advantage) {
            LogEventUtil.sendLog(FundThrowSelectBankListActivity.this, "jjdt.zffs.merit");
            // Pushes this screen onto GoBackStack before leaving, so the help page can return
            // here.
            setGoBack();
            Intent intent = new Intent();
            // 跳转广告活动页
            intent.setClassName(FundThrowSelectBankListActivity.this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "帮助中心");
            intent.putExtra(
                    "url",
                    ApiUrls.helpUrl
                            + "m/q_646.html"
                            + "?version="
                            + AppUtils.getVersionName(FundThrowSelectBankListActivity.this)
                            + "&os=android&random="
                            + System.currentTimeMillis());
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        switch (keyCode) {
            // 返回
            case KeyEvent.KEYCODE_BACK:
                // Sets result code 187 without an Intent, so the caller gets no selection.
                setResult(187);
                GoBackStack.goBack(this);
                flag = true;
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (parent == bankCardList) {
            LogEventUtil.sendLog(FundThrowSelectBankListActivity.this, "jjdt.zffs.card");
            Intent intent = new Intent();
            // The position indexes bankList directly, so the adapter's row order must match
            // bankList. The icon resource is derived from the card's bank code.
            intent.putExtra("key_bank_info", bankList.get(position));
            intent.putExtra("payWay", "bankcard");
            intent.putExtra("item_select", position);
            intent.putExtra("isFromHQB", false);
            intent.putExtra("bankIcon", BankNameUtil.getBankIconRes(bankList.get(position).getBankCode()));
            setResult(187, intent);
            finish();
        } else if (parent == cashPalmList) {
            LogEventUtil.sendLog(FundThrowSelectBankListActivity.this, "jjdt.zffs.hqb");
            // With an empty cash-product list the tap is ignored. Otherwise the position indexes
            // the filtered hqbBankList, so the adapter must show that filtered list in the same
            // order.
            if (hqbBankList.size() != 0) {
                Intent intent = new Intent();
                intent.putExtra("key_bank_info", hqbBankList.get(position));
                intent.putExtra("item_select", position);
                intent.putExtra("payWay", "cashpalm");
                intent.putExtra("isFromHQB", true);
                // Cash-product choices always carry the same fixed icon, instead of a per-bank
                // icon.
                intent.putExtra("hqbIcon", FundThrowDrawables.ic_hqb);
                setResult(187, intent);
                finish();
            }
        }

    }

    @Override
    public void onLeftButtonClick() {
        // Behaves like the back key: logs the event, sets 187 with no data and leaves through
        // GoBackStack.
        LogEventUtil.sendLog(FundThrowSelectBankListActivity.this, "jjdt.zffs.return");
        setResult(187);
        GoBackStack.goBack(this);
    }

    private Handler bankListHandler = new BankListRefreshHandler(this);

    private Handler cashPalmHandler = new CashPalmRefreshHandler(this);
}
