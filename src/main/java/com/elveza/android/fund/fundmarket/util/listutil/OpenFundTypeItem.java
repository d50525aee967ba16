/*
 * Renders the right part of an open fund row, sizes its columns, and parses a response of open
 * fund data into FundNetWorth items. renderRightView fills unit net value, date, the getmLimitUp
 * percentage and a buy button wired to an OpenFundBuyClickListener. parseNetWorthResponse decodes
 * the response body, reads the JSON Datas array, stores the total count and appends one numbered
 * item per entry. Layout choice and column width read the shared static viewType and the
 * DeviceUtils screen value.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.fundmarket.bean.FundNetWorthList;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.url.ResponseCodec;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenFundTypeItem extends BaseTypeItem {

    private Context mContext;

    public OpenFundTypeItem(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutResIds.right_sortheader_type3items;
    }

    @Override
    public int[] getHeaderLayoutIds() {
        return new int[]{FundMarketIds.headerlayout1, FundMarketIds.headerlayout2, FundMarketIds.headerlayout3};
    }

    @Override
    public int[] getHeaderViewIds() {
        return new int[]{FundMarketIds.headview1, FundMarketIds.headview2, FundMarketIds.headview3};
    }

    @Override
    public int[] getSortArrowIds() {
        return new int[]{FundMarketIds.sortarrow1, FundMarketIds.sortarrow2, FundMarketIds.sortarrow3};
    }

    @Override
    public View renderRightView(List list, int position, View convertView, ViewGroup parent, Context context,
                                LayoutInflater inflater, FundPickTableAdapter adapter) {
        return bindSelfFundView(list, position, convertView, parent, context, inflater, adapter);
    }

    public View bindSelfFundView(List list, int position, View convertView, ViewGroup parent, Context context,
                                 final LayoutInflater inflater, final FundPickTableAdapter adapter) {
        int bgId = 0;
        if (position % 2 == 0) {
            bgId = DrawableResources.row_first_right;
        } else {
            bgId = DrawableResources.row_second_right;
        }
        // The layout is picked only when a row is inflated. On the self-fund list with a screen
        // value of exactly 1080 the openfundsf layout is used, and a recycled row keeps the layout
        // it was created with.
        if (convertView == null) {
            if (viewType == FundListType.TYPE_SELFFUND && DeviceUtils.getScreenInfo(context)[0] == 1080) {
                convertView = inflater.inflate(LayoutResIds.item_list_rightpart_type_openfundsf, parent, false);
            } else {
                convertView = inflater.inflate(LayoutResIds.item_list_rightpart_type_openfund, parent, false);
            }
        }
        convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);
        FundNetWorth item = (FundNetWorth) adapter.getItemAt(list, position);

        TextView col1 = ((TextView) convertView.findViewById(FundMarketIds.col1));
        // dashIfEmpty supplies a dash for an empty unit net value. The date cell shows getToday as
        // given.
        col1.setText(TextFormatUtil.dashIfEmpty(item.getmUnitNetValue()));
        col1.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));
        TextView toDate = ((TextView) convertView.findViewById(FundMarketIds.to_date));
        toDate.setText(item.getToday());

        TextView col2 = ((TextView) convertView.findViewById(FundMarketIds.col2));
        // The percentage text and its colour both come from the same getmLimitUp string, with the
        // colour chosen by FundNetWorth.getColor.
        col2.setText(TextFormatUtil.appendPercent(item.getmLimitUp()));
        col2.setTextColor(context.getResources().getColor(item.getColor(item.getmLimitUp())));

        final TextView col4 = (TextView) convertView.findViewById(FundMarketIds.col4);
        col4.setTextColor(Color.WHITE);
        // The button text is set white first so a recycled row does not keep the grey disabled
        // colour; a non-buyable fund gets that grey and another background.
        final boolean isBuy = AppUtils.isTrueString(item.getmBuyStatus());
        col4.setText(context.getResources().getString(FundMarketStrings.fund_buy));
        col4.setEnabled(isBuy);
        if (isBuy) {
            col4.setBackgroundResource(DrawableResources.rowbtn_apply);
        } else {
            col4.setTextColor(context.getResources().getColor(ColorResIds.fund_list_buy_disable));
            col4.setBackgroundResource(DrawableResources.curve_reg_bg);
        }
        col4.setOnClickListener(new OpenFundBuyClickListener(this, context, item));

        return convertView;
    }

    /**
     * Outside the self-fund list, the width is filter-key count times base width, divided by 2.6
     * below 720 or by scale otherwise. For example, 3 keys and base 120 give (int)(360 / 2.6) =
     * 138.
     */
    @Override
    public int getColumnWidth(int baseColumnWidth) {
        if (viewType != FundListType.TYPE_SELFFUND) {
            if (DeviceUtils.getScreenInfo(mContext)[0] < 720) {
                baseColumnWidth = (int) (getFilterKeys().length * baseColumnWidth / 2.6);
            } else {
                baseColumnWidth = (int) (getFilterKeys().length * baseColumnWidth / scale);
            }
        }
        return baseColumnWidth;
    }

    @Override
    public void parseNetWorthResponse(NetworkResponse r, FundNetWorthList list, List<FundNetWorth> newItems)
            throws JSONException {
        // A null response or null content adds nothing. r must be a StringResponse or the cast
        // throws ClassCastException.
        if (r != null) {
            int i;
            StringResponse response = (StringResponse) r;
            int code = response.requestId;
            String jsonStr = response.content;
            try {
                if (jsonStr != null) {
                    List<FundNetWorth> fundlists = new ArrayList<FundNetWorth>();
                    // Decode response
                    JSONObject jsonObject = new JSONObject(ResponseCodec.decode(jsonStr));
                    JSONArray jsonArray = jsonObject.getJSONArray("Datas");

                    // TotalCount arrives as a string, so a non-numeric value throws
                    // NumberFormatException, which the catch below rethrows. The total is stored
                    // before any entry is read, so a later failure still leaves the new total on
                    // the list.
                    int totalCount = Integer.parseInt(jsonObject.getString("TotalCount"));
                    int requestIndex = list.getRequestIndex();
                    int requestCount = list.getRequestCount();
                    // When isUpLoad is true the request index is lowered by one, so the positions
                    // below are numbered from the previous index.
                    if (list.isUpLoad()) {
                        requestIndex--;
                    }
                    list.setTotalCount(totalCount);

                    for (i = 0; i < jsonArray.length(); i++) {
                        FundNetWorth fund = new FundNetWorth();
                        // optString yields an empty string for a missing key instead of throwing.
                        // Commas are stripped from the numeric fields, so "1,234.56" is stored as
                        // "1234.56".
                        fund.setmFundCode(jsonArray.getJSONObject(i).optString("FCODE"));
                        fund.setmFundName(jsonArray.getJSONObject(i).optString("SHORTNAME"));
                        fund.setToday(jsonArray.getJSONObject(i).optString("FSRQ"));
                        fund.setMarketPrice(jsonArray.getJSONObject(i).optString("GPSJ").replace(",", ""));
                        fund.setPriceDiscountRate(jsonArray.getJSONObject(i).optString("ZJL").replace(",", ""));
                        fund.setDataNextDayOpen(jsonArray.getJSONObject(i).optString("OPENDATE"));
                        fund.setmTargetYield(jsonArray.getJSONObject(i).optString("TARGETYIELD"));
                        fund.setmUnitNetValue(jsonArray.getJSONObject(i).optString("DWJZ").replace(",", ""));
                        fund.setmTotalNetValue(jsonArray.getJSONObject(i).optString("LJJZ").replace(",", ""));
                        fund.setmLimitUp(jsonArray.getJSONObject(i).optString("RZDF").replace(",", ""));
                        fund.setClosedPeriod(jsonArray.getJSONObject(i).optString("CYCLE1"));
                        fund.setmIsBuy(jsonArray.getJSONObject(i).optString("ISBUY"));
                        fund.setmBugType(jsonArray.getJSONObject(i).optString("BAGTYPE"));
                        fund.setmApplyStatus(jsonArray.getJSONObject(i).optString("SGZT"));
                        fund.setmBuyStatus(jsonArray.getJSONObject(i).optString("BUY"));
                        // currentPos is a 1-based position across requests. For example,
                        // requestIndex 3, requestCount 20 and i 0 give (3 - 1) * 20 + 0 + 1 = 41.
                        // With isUpLoad the index becomes 2 and the same entry gets 21.
                        fund.setCurrentPos(((requestIndex - 1) * requestCount) + i + 1);
                        fundlists.add(fund);
                    }
                    // Items reach the list only after every entry has been parsed, so a failure
                    // part way adds none of this response's entries.
                    list.AddItems(fundlists);

                }
            } catch (Exception e) {
                // The exception is printed and then rethrown, so the caller still sees the parse
                // failure.
                e.printStackTrace();
                throw e;
            }
        }
    }

}
