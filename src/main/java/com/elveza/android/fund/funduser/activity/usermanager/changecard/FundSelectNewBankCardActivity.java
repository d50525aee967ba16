/*
 * Lets the user pick a replacement bank card for an existing one and submit the change. onCreate
 * reads the original card, hint text and context id from the intent, then binds the views and
 * requests the user's cards. httpCompleted routes each reply by request id: handleBankCardList
 * fills bankList without the original card and refreshes the list through selectHandler, and
 * handleChangeResult opens the result screen on success. Row clicks keep one checked row in
 * selectedPosition and enable submit. The footer row starts card adding, and onResume reloads the
 * list while the endAddBankCard preference is true.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.R;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardListActivity;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundSelectNewBankCardActivity extends FundBaseActivity
        implements
            View.OnClickListener,
            AdapterView.OnItemClickListener,
            LeftButtonListener,
            GoBackListener {

    /** 标题控件 */
    private GTitleBar titleBar;
    /**
     * Clicking this row opens the customer-service dialog through callCustomerService.
     */
    private RelativeLayout callTelLayout;

    private ImageView bankIconView;// 银行图标
    private TextView bankNameView;// 银行名称
    /**
     * Shows the original card's last four digits after a bar prefix.
     */
    private TextView bankCardNoView;
    private TextView hintView;// 提示说明
    private ImageView checkIconView;

    /**
     * Cleared and refilled on each successful card list reply, so it holds only the latest list.
     */
    ArrayList<BankInfo> bankList = new ArrayList<BankInfo>();// 银行列表

    ListView bankListView;
    private View footerView;

    BankCardAdapter adapter;

    /**
     * Stays -1 until the first row click; after that it holds the list position of the checked
     * row, which is used to uncheck that row when another is clicked.
     */
    private int selectedPosition = -1;// 选中的条目
    private BankInfo originalBank;// 原卡
    private String successMessage;// 顶部提示语
    /**
     * Set on every non-footer row click and read by requestChangeCard; in the shown code, submit
     * is only enabled once a row click has set it.
     */
    BankInfo selectedBank;// 选中的银行
    /**
     * Keeps its previous value (0 at start) when a reload finds no match.
     */
    int defaultBankIndex;// 默认银行的索引

    Button submitButton;// 提交按钮
    /**
     * The first click unchecks the row at defaultBankIndex; later clicks uncheck the previously
     * selected row instead.
     */
    boolean firstClick = true;// 是否第一次点击条目

    /**
     * Sent back unchanged as ContextID in the change request.
     */
    private String contextId;// 变卡请求的上下文id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.f_activity_select_new_bank_card);
        initData();
        // Without an original card in the intent, no views are bound and no request is sent,
        // because initView dereferences originalBank throughout.
        if (originalBank != null) {
            initView();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Any missing extra leaves its field null.
            originalBank = (BankInfo) intent.getSerializableExtra(BankInfo.CLASSNAME);
            successMessage = intent.getStringExtra("successMessage");
            contextId = intent.getStringExtra("ContextID");
        }
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(R.id.titlebar_select_new_card);
        TitleBarConfigurator.setupTitleBar(FundSelectNewBankCardActivity.this, titleBar, 10,
                "选择新卡");
        bankIconView = (ImageView) findViewById(R.id.iv_bankicon);
        bankNameView = (TextView) findViewById(R.id.tv_fund_user_bank_name);
        bankCardNoView = (TextView) findViewById(R.id.tv_fund_user_bankcardno);
        hintView = (TextView) findViewById(R.id.tv_change_card_hint);
        checkIconView = (ImageView) findViewById(R.id.imageview_fund_user_check);
        bankListView = (ListView) findViewById(R.id.fund_user_select_banklist);
        // The footer view is kept so that onItemClick can recognise the add-card row by identity;
        // it is added before setAdapter, as ListView requires on older platforms.
        footerView = this.getLayoutInflater().inflate(R.layout.footview_select_newbankcard, null);
        bankListView.addFooterView(footerView);

        submitButton = (Button) findViewById(R.id.btn_submit);
        callTelLayout = (RelativeLayout) findViewById(R.id.call_tel_layout);
        bankIconView.setImageResource(BankNameUtil.getBankIconRes(originalBank.getBankCode()));
        bankNameView.setText(originalBank.getBankName());
        // For example, last digits 1234 display as "| 1234".
        bankCardNoView.setText("| " + originalBank.getBankCardNoLast4Digitals());
        // The hint is parsed as HTML, so its markup is rendered rather than shown literally.
        hintView.setText(Html.fromHtml(successMessage));
        // The card list request is sent before the adapter exists; its reply reaches the adapter
        // only through selectHandler, which runs after this method returns.
        requestBankCards();// 获取银行卡
        adapter = new BankCardAdapter(this);
        bankListView.setAdapter(adapter);

        bankListView.setOnItemClickListener(this);

        submitButton.setOnClickListener(this);
        callTelLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also runs right after onCreate, a flag that is still true makes the
        // list load twice at start. The flag is cleared only on the first row click in
        // onItemClick.
        if (NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this)) {
            SharedPreferences sp = PrefsHelper.getPreferences(this);
            if (sp.getBoolean("endAddBankCard", false))// 在添加银行卡完毕后刷新数据
            {
                requestBankCards();// 获取银行卡
            }
        }
    }

    /**
     * Sends the card list request tagged 10009, with the customer number as Uid plus session
     * parameters, and shows progress until httpCompleted handles the reply.
     */
    private void requestBankCards() {
        String uid = AccountManager.getInstance().getUser().getCustomerNo(FundSelectNewBankCardActivity.this);
        HttpRequest request = new HttpRequest(ApiUrls.banksWithOpenTimeUrl);
        request.code = 10009;
        Hashtable<String, String> hs = new Hashtable<String, String>();
        hs.put("Uid", uid);
        request.params = RequestParams.buildSessionParams(FundSelectNewBankCardActivity.this, hs);
        addRequest(request);
        showProgress();
    }

    /**
     * Sends the change request tagged 20097, pairing the original and selected cards' card and
     * account numbers with the context id. It requires originalBank and selectedBank to be set.
     */
    private void requestChangeCard() {
        String uid = AccountManager.getInstance().getUser().getCustomerNo(FundSelectNewBankCardActivity.this);
        HttpRequest request = new HttpRequest(ApiUrls.changeCardUrl);
        request.code = 20097;
        Hashtable<String, String> hs = new Hashtable<String, String>();
        hs.put("UserId", uid);
        // Hashtable rejects null values, so a null contextId or a null card or account number
        // throws NullPointerException here.
        hs.put("ContextID", contextId);
        hs.put("OriginalBankCardNo", originalBank.getBankCardNo());
        hs.put("OriginalBankAccountNo", originalBank.getAccountNo());
        hs.put("NewBankCardNo", selectedBank.getBankCardNo());
        hs.put("NewBankAccountNo", selectedBank.getAccountNo());
        request.params = RequestParams.buildSessionParams(FundSelectNewBankCardActivity.this, hs);
        addRequest(request);
        showProgress();
    }

    /**
     * The progress indicator is closed before each reply is parsed. Any response that is not a
     * StringResponse falls through without action.
     */
    @Override
    public void httpCompleted(NetworkResponse response) {
        if (response != null) {
            if (response instanceof StringResponse) {
                StringResponse stringResponse = (StringResponse) response;
                DebugLogger.info("onGetChangeCard", stringResponse.content);
                // The request ids must match those set in requestBankCards and requestChangeCard;
                // replies with other ids are ignored.
                switch (stringResponse.requestId) {
                    case 20097 :
                        closeProgress();
                        handleChangeResult(stringResponse.content);
                        break;
                    case 10009 :
                        closeProgress();
                        handleBankCardList(stringResponse);
                        break;
                }
            }
        } else {
            // A null response counts as a network failure. The dialog is posted with runOnUiThread
            // so it shows on the UI thread, whatever thread calls this method.
            FundSelectNewBankCardActivity.this.runOnUiThread(new SelectNetworkErrorRunnable(this));
        }
    }

    /**
     * Reads Success; when true it reads Data with ResultType and the five receipt fields, and when
     * false it reads FirstError. The result screen opens only when Success and ResultType are both
     * true; Success true with ResultType false shows nothing. A missing key throws JSONException,
     * which is only printed.
     */
    private void handleChangeResult(String content) {

        try {
            JSONObject jsonobj = new JSONObject(content);
            boolean Success = jsonobj.getBoolean("Success");
            if (Success) {
                JSONObject resultDataObj = jsonobj.getJSONObject("Data");
                boolean ResultType = resultDataObj.getBoolean("ResultType");
                if (ResultType) {
                    // Finishing after startActivity removes this screen, so going back from the
                    // result does not return to the selection.
                    Intent intent = new Intent(FundSelectNewBankCardActivity.this, FundChangeCardResultActivity.class);
                    intent.putExtra("BankInfo", originalBank);
                    intent.putExtra("SelectedBankInfo", selectedBank);// 新选的卡信息

                    intent.putExtra("AppSheetSerialNo", resultDataObj.getString("AppSheetSerialNo"));
                    intent.putExtra("AppTime", resultDataObj.getString("AppTime"));

                    intent.putExtra("ConfirmMessage", resultDataObj.getString("ConfirmMessage"));
                    intent.putExtra("ConfirmTime", resultDataObj.getString("ConfirmTime"));

                    intent.putExtra("ReceiptMessage", resultDataObj.getString("ReceiptMessage"));
                    startActivity(intent);
                    FundSelectNewBankCardActivity.this.finish();
                }
            } else {
                String firstError = jsonobj.getString("FirstError");
                FundSelectNewBankCardActivity.this.runOnUiThread(new SelectErrorRunnable(this, firstError));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This also runs after a parse failure, so progress is always dismissed once the reply has
        // been handled.
        closeProgress();
    }

    /**
     * Builds bankList from Data.BankCardList, leaves out any card whose number equals the original
     * card's, records the default index, then posts message 0 so selectHandler refreshes the
     * adapter. Example: cards A, B (the original) and C, with newBankCardNo equal to C's number,
     * give bankList [A, C] and defaultBankIndex 1.
     */
    private void handleBankCardList(StringResponse stringResponse) {
        JSONObject json;
        try {
            json = new JSONObject(stringResponse.content);
            DebugLogger.info("selectNewBankCard", stringResponse.content);
            boolean Success = json.getBoolean("Success");
            if (Success) {
                JSONObject data = json.getJSONObject("Data");
                JSONArray jsonarray = data.getJSONArray("BankCardList");
                // Clearing first makes a reload replace the list rather than append to it; if
                // parsing fails midway, bankList keeps the cards read so far and no refresh is
                // posted.
                bankList.clear();
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobj = jsonarray.getJSONObject(i);
                    BankInfo bi = new BankInfo(jsonobj);
                    // 过滤掉选择的原卡
                    if (!bi.getBankCardNo().equals(originalBank.getBankCardNo())) {
                        bankList.add(bi);
                    }
                }
                // The scan runs over the filtered list, so the index matches list positions; when
                // several cards match, the last one wins.
                for (int i = 0; i < bankList.size(); i++) {
                    if (bankList.get(i).getBankCardNo().equals(CardConstants.newBankCardNo)) {
                        defaultBankIndex = i;
                    }
                }
                selectHandler.sendEmptyMessage(0);

            } else {
                String firstError = json.getString("FirstError");
                FundSelectNewBankCardActivity.this.runOnUiThread(new SelectErrorRunnable(this, firstError));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        closeProgress();
    }

    /**
     * Field initialisers run in the constructor, on the main thread, so this handler is ready
     * before onCreate and handles its messages on the main looper.
     */
    private Handler selectHandler = new SelectHandler(this);

    /**
     * Treats the footer as the add-card entry and every other row as single selection. The clicked
     * row shows its check, the previously checked row (if on screen) hides it, then the item
     * becomes selectedBank and submit is enabled.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer path pushes this screen on the go-back stack and stores fromSelectNewBankCard
        // before starting the card list screen. commit writes synchronously, so the flag is stored
        // first; selection state is left unchanged.
        if (view == footerView)// 添加银行卡
        {
            setGoBack();
            SharedPreferences sp = PrefsHelper.getPreferences(this);
            sp.edit().putBoolean("fromSelectNewBankCard", true).commit();
            Intent intent = new Intent(this, FundBankCardListActivity.class);
            intent.putExtra(CardConstants.EXTRA_OPEN_TYPE, CardConstants.FROM_SELECT_NEW_BANK_CARD);
            startActivity(intent);
        } else {
            // On the first click, clearing endAddBankCard stops later onResume calls from
            // reloading. The check on the row at defaultBankIndex is hidden unless that row is the
            // one clicked.
            if (firstClick) {
                view.findViewById(R.id.imageview_item_check).setVisibility(View.VISIBLE);
                firstClick = false;
                selectedPosition = position;
                SharedPreferences sp = PrefsHelper.getPreferences(this);
                sp.edit().putBoolean("endAddBankCard", false).commit();
                if (position != defaultBankIndex) {
                    // getChildAt counts only visible rows, so the position is offset by the first
                    // visible one; an off-screen row has no child view.
                    View defaultRow = parent.getChildAt(defaultBankIndex - parent.getFirstVisiblePosition());
                    if (defaultRow != null) {
                        View defaultImageView = defaultRow.findViewById(R.id.imageview_item_check);
                        defaultImageView.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // Clicking the row that is already selected only shows its check again.
                if (position == selectedPosition)// 点击选中的银行卡
                {
                    view.findViewById(R.id.imageview_item_check).setVisibility(View.VISIBLE);
                } else// 点击没选中的银行卡
                {
                    // Example: with first visible position 3 and previous selection 5, the child
                    // index is 2.
                    View originalRow = parent.getChildAt(selectedPosition - parent.getFirstVisiblePosition());
                    if (originalRow != null) {
                        View original = originalRow.findViewById(R.id.imageview_item_check);
                        original.setVisibility(View.INVISIBLE);
                    }
                    view.findViewById(R.id.imageview_item_check).setVisibility(View.VISIBLE);
                    selectedPosition = position;
                }
            }
            // The footer is handled above, so this lookup only ever sees a card row.
            selectedBank = (BankInfo) bankListView.getItemAtPosition(position);
            submitButton.setEnabled(true);
            submitButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit)// 提交
        {
            // Submits only while the button is enabled, which the shown code first sets in
            // onItemClick.
            if (submitButton.isEnabled()) {
                requestChangeCard();
            }
        } else if (v.getId() == R.id.call_tel_layout)// 拨打电话
        {
            callCustomerService();
        }
    }

    /**
     * Opens the shared service dialog with two fixed numbers.
     */
    private void callCustomerService() {
        AppUtils.showServiceDialogForContext((Context) FundSelectNewBankCardActivity.this, "95000", "400-0000-000");
    }

    @Override
    public void onLeftButtonClick() {
        GoBackStack.goBack(this);
    }

    /**
     * Pushes this class name under back2 onto GoBackStack before leaving for another screen.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    /**
     * The back key is consumed and routed through GoBackStack, the same as the title bar's left
     * button; all other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean procceed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK : {
                GoBackStack.goBack(this);
                procceed = true;
                break;
            }
            default :
                procceed = super.onKeyDown(keyCode, event);
                break;
        }
        return procceed;
    }

}
