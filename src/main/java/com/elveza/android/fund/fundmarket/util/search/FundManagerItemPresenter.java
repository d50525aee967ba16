/*
 * Binds one stock search result to a list row. setData keeps the StockSearchItem and precomputes
 * highlight spans for its code or name. getView inflates and caches the row once, then calls
 * refresh, so refresh needs getView to have run first. refresh writes the spans or plain text,
 * fits the name's text size to the shared width limit and fills the tag strip. A tap logs an event
 * and calls openDetail, which opens the item's web page; if the item has no URL, it shows a dialog
 * that EastMoneyPassDialogListener handles.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.FundMoreSearchActivity;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.ui.FundDialog;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.stock.StockSearchItem;
import com.elveza.android.logevent.ClickEventLogger;

public class FundManagerItemPresenter implements View.OnClickListener, SearchItem {
    private View rootView;
    private TextView nameView, codeView;
    private ImageView addButton;
    private LinearLayout typeLayout;

    /**
     * Package-private so EastMoneyPassDialogListener can dismiss the dialog. It is created on the
     * first openDetail without a URL and reused after that.
     */
    DialogManager dialogHelper;

    private StockSearchItem item;
    private SpannableString nameSpan, codeSpan;

    public FundManagerItemPresenter(StockSearchItem item, String searchText) {
        setData(item, searchText);
    }

    @Override
    public View getView(Context context) {
        // Inflation and listener setup happen only once. Later calls reuse the cached views and
        // only rebind them.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(LayoutResIds.f_fund_search_result_fund, null);
            nameView = (TextView) rootView.findViewById(FundMarketIds.textview_name);
            codeView = (TextView) rootView.findViewById(FundMarketIds.textview_code);
            addButton = (ImageView) rootView.findViewById(FundMarketIds.imageview_add);
            typeLayout = (LinearLayout) rootView.findViewById(FundMarketIds.layout_type);


            rootView.setOnClickListener(this);
            addButton.setOnClickListener(this);
            // A zero or negative maxTextWidth means no width is known, so the name's width is left
            // uncapped.
            if (FundSearchItem.maxTextWidth > 0)
                nameView.setMaxWidth(FundSearchItem.maxTextWidth);
            //添加按钮隐藏
            addButton.setVisibility(View.INVISIBLE);
        }
        refresh();
        return rootView;
    }

    @Override
    public void openDetail(final Context context) {
        // Every "|" in the URL template is replaced by the code, then uid and fromWhere=native are
        // appended. For example, "q?c=|" with code 000001 becomes "q?c=000001&uid=...".
        if (!TextFormatUtil.isEmptyValue(item.getStockUrl())) {
            String url = item.getStockUrl().replace("|", item.getCode());
            if (context instanceof GoBackListener) {
                ((GoBackListener) context).setGoBack();
            }
            Intent intent = new Intent();
            intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("commonurl", url + "&uid=" + AccountManager.getInstance().getUser().getCustomerNo(context) + "&fromWhere=native");

            DebugLogger.info("FundSearchDebug", url);

            context.startActivity(intent);
        } else {
            // The launch intent is null when that package is not installed. It only picks the
            // confirm label: "下载" (download) when null, otherwise "打开" (open).
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(AppConfig.berlinPackage);

            if (dialogHelper == null) {
                dialogHelper = new DialogManager(context);
            }

            Dialog dialog = dialogHelper.showTwoButtonDialog(null, "暂不支持查看该证券的行情页面，请前往云帆行情APP查看", "取消", intent == null ? "下载" : "打开", null, new EastMoneyPassDialogListener(this, context));
            dialogHelper.showDialog(dialog);

            ((FundDialog) dialog).setFirstButtonTextColor(context.getResources().getColor(ColorResIds.grey_999999));

        }
    }

    @Override
    public void setData(Object data, String searchText) {
        if (data != null && data instanceof StockSearchItem) {
            item = (StockSearchItem) data;
        }
        // Old spans are cleared first. A null or empty search text then leaves both null, and
        // refresh falls back to the plain code and name.
        nameSpan = null;
        codeSpan = null;
        // 做是否匹配搜索词的校验
        if (searchText != null && !searchText.equals("")) {
            // The first character decides the matching. A digit or ASCII letter tries the code
            // first. Only when that finds nothing is the name tried, through pinyin when the
            // character is a letter and then directly. For "zs" the order is code, pinyin, name;
            // for "5" it is code, then name; for a Chinese character only the name is tried.
            char firstChar = searchText.charAt(0);
            // 代码
            if ((firstChar >= '0' && firstChar <= '9')
                    || (firstChar >= 'A' && firstChar <= 'Z')
                    || (firstChar >= 'a' && firstChar <= 'z'))
                codeSpan = TextFormatUtil.buildHighlightSpanDefault(item.getCode(), searchText);
            // 名称
            if (codeSpan == null) {
                //搜索词以字母开头才考虑拼音匹配
                if ((firstChar >= 'A' && firstChar <= 'Z')
                        || (firstChar >= 'a' && firstChar <= 'z'))
                    nameSpan = TextFormatUtil.buildHighlightSpanInDefault(item.getName(), item.getPinyin(), searchText);
                // 未匹配到时，直接按名称匹配
                if (nameSpan == null)
                    nameSpan = TextFormatUtil.buildHighlightSpanDefault(item.getName(), searchText);
            }
        }
    }

    @Override
    public void refresh() {
        nameView.setText(nameSpan != null ? nameSpan : item.getName());
        //适配名称 自适应大小
        Paint paint = new Paint();
        Context context = nameView.getContext();

        //预留宽度 20dp
        int paddingWidth = TextFormatUtil.dpToPx(context, 20.0F);

        // Shrinks the name from 16 dp down to 12 dp until its measured width fits maxTextWidth
        // less the 20 dp reserve; 12 is always accepted. At 3x density the reserve is 60 px, so
        // with maxTextWidth 300 a name that measures 250 px at 16 dp is tried again at 15.
        for (int textSize = 16; textSize >= 12; textSize--) {
            paint.setTextSize(TextFormatUtil.dpToPx(context, textSize));
            boolean isOK = textSize == 12 || paint.measureText(item.getName()) <= FundSearchItem.maxTextWidth - paddingWidth;
            if (isOK) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                break;
            }
        }
        codeView.setText(codeSpan != null ? codeSpan : item.getCode());
        // The mark is the only tag, and a null or empty mark hides its view.
        SearchTagBinder.setTags(typeLayout, new String[]{item.getMark()});
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // The event name depends on the host activity. Other hosts log nothing but still open the
        // detail.
        if (context instanceof FundSearchActivity) {
            ClickEventLogger.logEventOld(context, "search.jg.gp");
        } else if (context instanceof FundMoreSearchActivity) {
            ClickEventLogger.logEventOld(context, "search.gpmore.pz");
        }
        openDetail(view.getContext());
    }

}
