/*
 * List adapter for the holdings screen, with one row per AssetsData item. Every count, item and
 * row lookup reads activity.assetsList directly, so the list the activity holds at call time is
 * the one shown. Rows are recycled through FundRedemptionViewHolder stored as the view tag. Each
 * row has a sell button bound to a new SellButtonClickListener for that row's data.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

/**
 * 基金持仓界面adapter
 */
class FundRedemptionAdapter extends BaseAdapter {

	final FundRedemptionActivity activity;
	private LayoutInflater inflater;

    public FundRedemptionAdapter(FundRedemptionActivity activity, List<AssetsData> assetsList) {
        this.activity = activity;
        inflater = LayoutInflater.from(FundRedemptionAdapter.this.activity);
    }

    /**
     * 获取数据量
     * @see BaseAdapter#getCount()
     */
    @Override
    public int getCount() {
        return FundRedemptionAdapter.this.activity.assetsList.size();
    }

    @Override
    public Object getItem(int position) {
        return FundRedemptionAdapter.this.activity.assetsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are only stable while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	FundRedemptionViewHolder viewHolder;
        // Views are looked up and widths are fixed only when a row is first inflated. Recycled
        // rows reuse the holder from the tag.
        if (null == convertView) {
        	viewHolder = new FundRedemptionViewHolder(FundRedemptionAdapter.this.activity);
            convertView = inflater.inflate(FundTradeLayout.item_list_fund_redemption1, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(FundTradeIds.txt_fund_redemption_name);
            viewHolder.code = (TextView) convertView.findViewById(FundTradeIds.txt_fund_redemption_code);
            viewHolder.nav = (TextView) convertView.findViewById(FundTradeIds.txt_fund_redemption_nav);
            viewHolder.share = (TextView) convertView.findViewById(FundTradeIds.txt_fund_redemption_share);
            viewHolder.date = (TextView) convertView.findViewById(FundTradeIds.txt_fund_redemption_date);
            viewHolder.bank = (TextView) convertView.findViewById(FundTradeIds.txt_fund_redemption_bank);
            viewHolder.bankNo = (TextView) convertView.findViewById(FundTradeIds.txt_fund_redemption_bankno);
            viewHolder.handleButton = (TextView) convertView.findViewById(FundTradeIds.txt_fund_redemption_handle);
            Paint paint = new Paint();
            paint.setTextSize(FundRedemptionAdapter.this.activity.getResources().getDimensionPixelSize(
                    DimenRes.textSize_normal_smaller));
            // The name and code columns get the measured width of the eight-character sample
            // string at the smaller normal text size, plus 5 px, so every row lines up.
            viewHolder.name.setWidth((int) paint.measureText("长虹长虹长虹长虹") + 5);
            viewHolder.code.setWidth((int) paint.measureText("长虹长虹长虹长虹") + 5);
            convertView.setTag(viewHolder);//为每一个视图设置一个标识
        } else {
            viewHolder = (FundRedemptionViewHolder) convertView.getTag();
        }
        // Backgrounds alternate by index: position 0 gets the light color, 1 the dark color, 2
        // light again. The background is set on every bind, so a recycled row never keeps its old
        // shade.
        convertView.setBackgroundResource((position % 2) == 0 ? ColorResources.fundredemp_light : ColorResources.fundredemp_dark);
        AssetsData data = FundRedemptionAdapter.this.activity.assetsList.get(position);
        // splitTextEllipsis returns at least two strings: element 0 is shown as the name and
        // element 1 as the code.
        String[] tempList = TextFormatUtil.splitTextEllipsis(data.getFundName(), data.getFundCode());
        viewHolder.name.setText(tempList[0]);
        viewHolder.code.setText(tempList[1]);
        // The net value is shown with 4 decimals and the holding share with 2, both through
        // TextFormatUtil.
        viewHolder.nav.setText(TextFormatUtil.formatStringDecimals(data.getNav(), 4));
        viewHolder.date.setText(data.getDate());
        String bankName = data.getBankName();
        viewHolder.bank.setText(bankName);
        viewHolder.bankNo.setText(data.getBankCardNo());
        String share = data.getHoldingShare();
        viewHolder.share.setText(TextFormatUtil.formatDecimalPlacesOrZeros(share, 2));

        viewHolder.handleButton.setText("卖出");

        // A new listener is attached on every bind, so a recycled row sells the item now shown in
        // it, not the item it was first made for.
        viewHolder.handleButton.setOnClickListener(new SellButtonClickListener(this, data));
        // Only the exact string "false" disables the button. Null or any other value leaves it
        // enabled in blue. Both branches set enabled state, background and text color, so recycled
        // rows are fully reset.
        if ("false".equals(data.getMethod())) {
            viewHolder.handleButton.setEnabled(false);
            viewHolder.handleButton.setBackgroundResource(DrawableIds.curve_reg_bg);
            viewHolder.handleButton.setTextColor(FundRedemptionAdapter.this.activity.getResources().getColor(
                    ColorResources.grey_cccccc));
        } else {
            viewHolder.handleButton.setEnabled(true);
            viewHolder.handleButton.setBackgroundResource(DrawableIds.bg_button_blue_round_corner);
            viewHolder.handleButton.setTextColor(FundRedemptionAdapter.this.activity.getResources().getColor(ColorResources.white));
        }
        return convertView;
    }

}
