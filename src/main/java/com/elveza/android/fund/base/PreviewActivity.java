/*
 * Abstract confirmation screen that builds name/value rows from an ArrayList<String[]> passed in
 * the intent under "key_list_data", then wires a trade password field and a confirm button.
 * initData must run before initView because the rows come from itemList. Subclasses supply the
 * title and may return confirm button text and tip text through two nullable String hooks. The IME
 * Go action clicks confirm, and the back key is routed through GoBackStack.
 */
package com.elveza.android.fund.base;

import com.elveza.android.fund.centralis.DrawableIds;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;

import java.util.ArrayList;

public abstract class PreviewActivity extends FundBaseActivity implements
        View.OnClickListener,
        TextView.OnEditorActionListener,
        GoBackListener {

    protected LinearLayout itemContainer;
    protected ArrayList<String[]> itemList;
    protected EditText passwordEdit;
    protected Button confirmButton;

    protected abstract String getTitleText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls depend on it.
        setContentView(LayoutRes.f_activity_preview);

        initData();
        initView();
    }

    @Override
    protected void initView() {
        passwordEdit = (EditText) findViewById(ViewIds.edittext_tradePassword);

        passwordEdit
                .setOnEditorActionListener(this);
        GTitleBar titlbar = (GTitleBar) findViewById(ViewIds.titlebar_purchasePreview);
        TitleBarConfigurator.setupTitleBar(this, titlbar, 10,
                getTitleText());
        itemContainer = (LinearLayout) findViewById(ViewIds.layout);
        // With no list extra, no rows are added.
        if (itemList != null) {
            LayoutInflater inflate = LayoutInflater.from(this);
            String[] strs;
            for (int i = 0; i < itemList.size(); i++) {
                // Each entry holds a name at [0], a value at [1] and an optional suffix at [2];
                // [1] is read on every path, so every entry needs at least two elements.
                strs = itemList.get(i);
                View itemView = inflate.inflate(LayoutRes.item_preview, null);
                TextView txName = ((TextView) itemView
                        .findViewById(ViewIds.textView_name));
                TextView txValue = ((TextView) itemView
                        .findViewById(ViewIds.textView_value));
                txName.setText(strs[0]);
                // With a non-null third element, the value is drawn in red and followed by the
                // suffix at 11dp in grey. For example, {"Amount","100","X"} spans red over 0..3
                // and small grey over 3..4.
                if (strs.length == 3 && strs[2] != null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(
                            strs[1] + strs[2]);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(
                            Color.RED);
                    builder.setSpan(span1, 0, strs[1].length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(11, true);
                    builder.setSpan(span2, strs[1].length(),
                            strs[1].length() + strs[2].length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan span3 = new ForegroundColorSpan(
                            Color.GRAY);
                    builder.setSpan(span3, strs[1].length(),
                            strs[1].length() + strs[2].length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    txValue.setText(builder);
                } else {
                    txValue.setText(strs[1]);
                }

                // A value containing the keyword checked here shows the extra icon in that row.
                if(strs[1].contains("活期宝")){
                    itemView.findViewById(ViewIds.iv_hqbicon).setVisibility(View.VISIBLE);
                }
                // The first row gets the top background, the last row gets the bottom one, and the
                // others get the middle one; a single row takes the top background because i == 0
                // is tested first.
                itemView.setBackgroundResource(i == 0 ? DrawableIds.fixed_home_item_up_bg_selector
                        : i == itemList.size() - 1 ? DrawableIds.fixed_home_item_down_bg_selector
                        : DrawableIds.fixed_home_item_middle_bg_selector);
                // Inserting at index i keeps the rows in list order ahead of any children the
                // container already has.
                itemContainer.addView(itemView, i);

            }
        }

        confirmButton = (Button) findViewById(ViewIds.button_purchaseConfirm);
        // text is reused below for the tip, and a null from either hook keeps the layout's text.
        String text = requestNewCToken();
        if (text != null) {
            confirmButton.setText(text);
        }
        confirmButton.setOnClickListener(this);

        TextView msg = (TextView) findViewById(ViewIds.textView_tip);

        text = onDownloadComplete();
        if (text != null) {
            msg.setText(text);
        }

    }

    /**
     * @return 提示文字，为null时不设置
     */
    protected String onDownloadComplete() {
        return null;
    }

    /**
     * @return 确认按钮文字，为null时不设置
     */
    protected String requestNewCToken() {
        return null;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_GO is consumed; other actions return false, so default handling
        // continues.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            confirmButton.performClick();
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        // With no such extra, itemList is null and initView adds no rows.
        itemList = (ArrayList<String[]>) getIntent().getSerializableExtra(
                "key_list_data");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // Pushes this class's name under "back2" so GoBackStack can return to this screen.
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    // 拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // GoBackStack picks the destination; returning true stops the default finish.
            GoBackStack.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
