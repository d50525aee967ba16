/*
 * Confirmation screen for a fund conversion. It takes the source fund, target fund, starting bank
 * and transfer type from FundTransferController, builds one of two layouts, then requests the
 * transfer rules. httpCompleted stores the parsed limits, fee and hint texts, may replace the bank
 * list, and posts UpdateTipRunnable to the UI thread. The user picks a bank through
 * FundTransferBanksActivity, whose result index comes back in the "select" extra. The user then
 * fills the amount and confirms, which hands everything to the controller's openTransferPwd. Each
 * navigation away first calls setGoBack, so GoBackStack can return to this class.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.BankSelectInfo;
import com.elveza.android.fund.fundtrade.bean.FundTransferable;
import com.elveza.android.fund.fundtrade.util.FundTransferController;
import com.elveza.android.fund.ui.FundTopTipView;
import com.elveza.android.fund.ui.PunitiveTipActivity;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;

import org.json.JSONException;

public class FundTransferConfirmActivity extends FundBaseActivity implements
        View.OnClickListener, DismissListener, PunitiveTipActivity, GoBackListener {
    /**
     * The controller carries the state chosen on earlier screens. It is created first in onCreate,
     * because every later step reads from it.
     */
    private FundTransferController transferHelper;
    /**
     * Only the values 1 and 2 have a case in initView. The value picks the layout, the title, the
     * confirm label and the tip keyword.
     */
    private int transferType = 1;

    private ImageView bankIcon;
    private TextView fromFundNameText, toFundNameText;
    private TextView bankNameText;
    private View arrowView;
    private View bankContainer;
    private TextView balanceText;
    private SwitchButton largeRedemptionSwitch;
    private View cancelLargeRedemption;
    View cancelHintContainer;
    private TextView quantityHintText;
    TextView minShareHintText;

    EditText amountEdit;

    Button allButton;
    Button confirmButton;

    /**
     * The list starts with the controller's bank and is replaced by the server's list when the
     * rules reply carries one. bankIndex points into this list.
     */
    ArrayList<BankInfo> bankList = new ArrayList<BankInfo>();
    int bankIndex = 0;

    /**
     * loaded and the text fields below are filled in httpCompleted from the BankSelectInfo getters
     * shown there.
     */
    boolean loaded;
    String minAmountText, maxAmountText, feeText, limitText, hintText;
    private FundTopTipView topTipView;
    FundTransferable transferable;

    FundInfo fundInfo;
    private View cancelHint;
    TextView hintTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // transferable and fundInfo must be set before initView, which dereferences both to fill
        // the fund names.
        transferHelper = new FundTransferController(this);
        transferType = transferHelper.getTransferType();
        transferable = transferHelper.getFromFund();
        fundInfo = transferHelper.getToFund();
        BankInfo bank = transferHelper.getBankInfo();
        bankList = new ArrayList<BankInfo>();
        if (bank != null) {
            bankList.add(bank);
        }

        // initView has to run before requestTips, because topTipView is looked up inside initView.
        initView();
        loadFundInfo();
        // Type 2 sends a different keyword than the plain conversion when asking for tips.
        topTipView.requestTips(this, transferType == 2 ? "\u8d85\u7ea7\u8f6c\u6362" : "\u8f6c\u6362", transferable.getFundCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkNetwork(this);
    }

    @Override
    protected void initView() {
        switch (transferType) {
            case 1:
                setContentView(FundTradeLayout.f_activity_fund_transfer_confirm);
                TitleBarConfigurator.setupTitleBar(this,
                        (GTitleBar) findViewById(FundTradeIds.title_transfer_confirm),
                        10, "\u57fa\u91d1\u8f6c\u6362");
                break;
            case 2:
                setContentView(FundTradeLayout.f_activity_fund_transfer_almight_choose);
                // Type 2 builds the agreement line from two spanned texts joined by a plain
                // connector.
                TextView infoView = (TextView) findViewById(FundTradeIds.transfer_agreement_info);
                infoView.setTextColor(Color.parseColor("#333333"));
                SpannableString noticeText = new SpannableString("\u300a\u8d85\u7ea7\u8f6c\u6362\u529f\u80fd\u987b\u77e5\u300b");
                SpannableString agreementText = new SpannableString("\u300a\u8d85\u7ea7\u8f6c\u6362\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b");

                NoticeSpan mNoticeSpan = new NoticeSpan(this, "\u300a\u8d85\u7ea7\u8f6c\u6362\u529f\u80fd\u987b\u77e5\u300b", this);
                ServiceAgreementSpan mServiceAgreementSpan = new ServiceAgreementSpan(this, "\u300a\u8d85\u7ea7\u8f6c\u6362\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b", this);
                noticeText.setSpan(mNoticeSpan, 0, "\u300a\u8d85\u7ea7\u8f6c\u6362\u529f\u80fd\u987b\u77e5\u300b".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                agreementText.setSpan(mServiceAgreementSpan, 0, "\u300a\u8d85\u7ea7\u8f6c\u6362\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                infoView.setText("");
                infoView.append(noticeText);
                infoView.append("\u548c");
                infoView.append(agreementText);
                // LinkMovementMethod lets the spans inside the TextView receive taps.
                infoView.setMovementMethod(LinkMovementMethod.getInstance());
                findViewById(FundTradeIds.agreement_info_2).setOnClickListener(this);

                TitleBarConfigurator.setupTitleBar(this,
                        (GTitleBar) findViewById(FundTradeIds.title_transfer_confirm),
                        10, "\u8d85\u7ea7\u8f6c\u6362");

                // The hint row is shown only in the type 2 layout. At this point the rules reply
                // has not been handled yet, so hintText is still unset.
                findViewById(FundTradeIds.ll_transfer_hint).setVisibility(View.VISIBLE);
                hintTextView = (TextView) findViewById(FundTradeIds.tv_transfer_hint);
                addHintIcon();
                break;
        }

        fromFundNameText = (TextView) findViewById(FundTradeIds.fund_transfer_confirm_from);
        fromFundNameText.setText(transferable.getFundName());
        toFundNameText = (TextView) findViewById(FundTradeIds.fund_transfer_confirm_to);
        toFundNameText.setText(fundInfo.getName());

        bankContainer = findViewById(FundTradeIds.fund_transfer_bank_container);
        bankContainer.setOnClickListener(this);
        bankIcon = (ImageView) findViewById(FundTradeIds.fund_transfer_bank_icon);
        bankNameText = (TextView) findViewById(FundTradeIds.fund_transfer_bank_name);

        arrowView = findViewById(FundTradeIds.fund_transfer_confirm_arrow);
        balanceText = (TextView) findViewById(FundTradeIds.fund_transfer_balance);
        largeRedemptionSwitch = (SwitchButton) findViewById(FundTradeIds.fund_transfer_large_redemption_switch);
        // The switch starts checked. Its state is passed to openTransferPwd as the
        // large-redemption flag when the user confirms.
        largeRedemptionSwitch.setChecked(true);
        largeRedemptionSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this));
        cancelHintContainer = findViewById(FundTradeIds.cancel_large_redemption_hint_container);
        cancelHint = findViewById(FundTradeIds.cancel_large_redemption_hint);
        cancelHint.setOnClickListener(this);
        amountEdit = (EditText) findViewById(FundTradeIds.fund_transfer_confirm_amount);
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        amountEdit.setOnClickListener(this);
        allButton = (Button) findViewById(FundTradeIds.fund_transfer_confirm_all_btn);
        allButton.setOnClickListener(this);
        minShareHintText = (TextView) findViewById(FundTradeIds.fund_transfer_min_share_hint);

        confirmButton = (Button) findViewById(FundTradeIds.fund_transfer_confirm_btn);
        // Only type 2 replaces the confirm button's layout label.
        if (transferType == 2) {
            confirmButton.setText("\u540c\u610f\u534f\u8bae\u5e76\u786e\u8ba4");
        }
        confirmButton.setOnClickListener(this);
        topTipView = (FundTopTipView) findViewById(FundTradeIds.fundTopTipView);
        // topTipView is told which view sits below it, the scroll view.
        topTipView.setViewBelow(findViewById(FundTradeIds.scrollview));
    }

    /**
     * Appends a marker '*' to the hint and replaces it with an info icon. Both branches end the
     * text with '*', so the indexOf below finds a position.
     */
    final void addHintIcon() {
        hintTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // With no server hint, plain text is used. Otherwise the server text is treated as HTML,
        // and "&nbsp&nbsp*" gives two spaces before the marker.
        if (TextFormatUtil.isEmptyValue(hintText)) {
            hintText = "\u5c06\u4ee5\u8d4e\u56de\u4efd\u989d\u5f53\u65e5\u6536\u76d8\u4f30\u503c\u768490%\u53d1\u8d77\u7533\u8d2d ; \n" + "\u8d85\u7ea7\u8f6c\u6362\u603b\u8d39\u7528\n" + "=\u8f6c\u51fa\u57fa\u91d1\u8d4e\u56de\u8d39+\u8f6c\u5165\u57fa\u91d1\u7533\u8d2d\u8d39";
            hintTextView.setText(hintText + "  *");
        } else {
            hintText = hintText + "&nbsp&nbsp*";
            hintTextView.setText(Html.fromHtml(hintText));
        }
        // The spans are applied to a copy of the text currently shown, which is then set back on
        // the view.
        SpannableString ss = new SpannableString(hintTextView.getText());
        Drawable d = getResources().getDrawable(DrawableIds.ic_info);
        if (d != null) {
            // The icon is sized to 12dp square, converted to pixels for the device density.
            d.setBounds(0, 0, DeviceUtils.dpToPx(this, 12.0F),
                    DeviceUtils.dpToPx(this, 12.0F));
        }
        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        // The image span covers from the first '*' to the end. With the default text ending in "
        // *", it covers only the final character. A '*' earlier in server text would move the
        // start of the span to that earlier point.
        ss.setSpan(span, hintTextView.getText().toString().indexOf("*"), hintTextView.getText().toString().length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // FundCodeSpan gets an empty range at length - 1. For example, with text of length 20, it
        // covers 19 to 19, attached just before the icon.
        ss.setSpan(new FundCodeSpan(this), hintTextView.getText().toString().length() - 1, hintTextView.getText().toString()
                .length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        hintTextView.setText(ss);
    }

    /**
     * The progress indicator and the dialog are both closed at the top of httpCompleted, whatever
     * reply arrives.
     */
    private void loadFundInfo() {
        showProgress();
        showProgressDialog("\u6b63\u5728\u83b7\u53d6\u4fe1\u606f...", true);
        transferHelper.requestTransferRules(transferable.getFundCode(), fundInfo.getCode());
    }

    /**
     * Progress is closed for every reply, including the 30013 tips reply. Request ids 3 and 4
     * carry the transfer rules. View updates are posted with runOnUiThread.
     */
    @Override
    public void httpCompleted(NetworkResponse response) {
        closeProgress();
        closeProgressDialog();
        if (response != null && response instanceof StringResponse) {
            StringResponse sr = (StringResponse) response;
            try {
                switch (sr.requestId) {
                    case 3:
                    case 4:
                        BankSelectInfo info = transferHelper.parseTransferInfo(sr);
                        loaded = true;
                        minAmountText = info.getSelectedCode();
                        maxAmountText = info.getSelectedName();
                        feeText = info.getHint();
                        limitText = info.getLogoUrl();
                        hintText = info.getNote();
                        // When the reply has no bank list, the bank from the controller stays in
                        // place. bankIndex is not reset here.
                        if (info.getBanks() != null) {
                            bankList.clear();
                            bankList.addAll(info.getBanks());
                        }
                        runOnUiThread(new UpdateTipRunnable(this, info));
                        break;

                    case 30013:
                        topTipView.parseTips(sr);
                        break;
                }
            } catch (JSONException e) {
                // A parse failure is shown as a toast via ErrorToastRunnable, posted to the UI
                // thread.
                showErrorToast(e.getMessage());
            }
        }
    }

    protected void showErrorToast(String errorMsg) {
        runOnUiThread(new ErrorToastRunnable(this, errorMsg));
    }

    /**
     * With zero or one bank, the container stops taking clicks and the arrow is hidden. Nothing
     * here sets it clickable again.
     */
    final void updateArrowVisibility() {
        if (bankList.size() > 1) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            bankContainer.setClickable(false);
            arrowView.setVisibility(View.GONE);
        }
    }

    /**
     * With an empty list, the views stay as they are. Otherwise it shows the bank at bankIndex.
     * The available share is formatted to 2 decimals inside an HTML font tag, whose color is
     * converted to hex text.
     */
    final void showSelectedBank() {
        if (bankList.size() > 0) {
            BankInfo bi = bankList.get(bankIndex);
            bankIcon.setImageResource(BankNameUtil.getBankIconRes(bi.getBankCode()));
            bankNameText.setText(bi.getBankName());
            int orangeColor = getResources().getColor(ColorResources.red_ff4400);
            balanceText.setText(Html.fromHtml("\u53ef\u7528\u4efd\u989d <font color="
                    + AppUtils.toHexColor(orangeColor) + ">"
                    + TextFormatUtil.formatStringDecimals(bi.getBankShare(), 2) + "</font> \u4efd"));
        }
    }

    /**
     * requestCode and resultCode are not checked, so any result carrying data applies "select". If
     * that extra is absent, the current index is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            bankIndex = data.getIntExtra("select", bankIndex);
            showSelectedBank();
        }
    }

    /**
     * The DismissListener callback pushes the back entry, then opens a help page in FundAdActivity
     * by class name.
     */
    @Override
    public void onDismiss() {
        setGoBack();
        Intent fund = new Intent();
        fund.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        fund.putExtra("html5type", 6);
        fund.putExtra("title", "\u5e2e\u52a9\u4e2d\u5fc3");
        fund.putExtra("url", ApiUrls.helpUrl + "m/q_837.html");
        fund.putExtra("style", 17);
        startActivity(fund);
    }

    /**
     * Bank selection opens only when there is more than one bank to choose from.
     */
    @Override
    public void onClick(View v) {
        if (v == bankContainer && bankList.size() > 1) {
            Intent gotoBanks = new Intent(this, FundTransferBanksActivity.class);
            gotoBanks.putExtra("assets", bankList);
            setGoBack();
            startActivityForResult(gotoBanks, 0);
        } else if (v == allButton && bankList.size() > 0) {
            ClickEventLogger.logEventOld(this, "trade.zh.fene.allbtn");
            // "All" copies the selected bank's share into the amount field and puts the cursor at
            // its end.
            String s = bankList.get(bankIndex).getBankShare();
            amountEdit.setText(s);
            amountEdit.setSelection(s.length());
        } else if (v == cancelHint) {
            // the large redemption hint has no action
        } else if (v == confirmButton && bankList.size() > 0) {
            // 交易密码输入
            transferHelper.openTransferPwd(transferable, fundInfo,
                    bankList.get(bankIndex), amountEdit.getText().toString(),
                    largeRedemptionSwitch.isChecked());
        } else if (v.getId() == FundTradeIds.transfer_agreement_info) {
            // The current time in milliseconds is appended as "t", so each request URL differs.
            setGoBack();
            Intent fund = new Intent();
            fund.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            fund.putExtra("html5type", 6);
            fund.putExtra("title", "\u670d\u52a1\u534f\u8bae");
            fund.putExtra("url", ApiUrls.helpUrl + ApiUrls.pdfViewUrl1 + "&t=" + System.currentTimeMillis());
            fund.putExtra("style", 17);
            startActivity(fund);
        } else if (v.getId() == FundTradeIds.agreement_info_2) {
            setGoBack();
            Intent fund = new Intent();
            fund.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            fund.putExtra("html5type", 6);
            fund.putExtra("title", "");
            fund.putExtra("url", ApiUrls.helpUrl + "m/q_839.html");
            fund.putExtra("style", 17);
            startActivity(fund);
        } else if (v.getId() == FundTradeIds.fund_transfer_confirm_amount) {
            ClickEventLogger.logEventOld(this, "trade.zh.fene.shuru");
        }
    }

    /**
     * Pushes a bundle with this class name under "back2" onto GoBackStack. It is called before
     * each screen this activity opens.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass()
                .getName());
        GoBackStack.pushBundle(bundle);
    }

    /**
     * For PunitiveTipActivity, returns the view with id imageview_punitivetip.
     */
    @Override
    public View getContentView() {
        return findViewById(FundTradeIds.imageview_punitivetip);
    }

}
