/*
 * Binds FundThrowParams records to detail rows in a ListView. Each row shows period, bank name,
 * remark, fund name and state, and the state text is colored by keywords it contains. Row taps go
 * through DetailItemClickListener to the OnItemActionListener set on the adapter. Recycled rows
 * reuse the DetailViewHolder stored in their tag.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.model.FundThrowParams;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.util.ImageLoader;

import java.util.List;

public class FundThrowDetailAdapter extends BaseAdapter {

    public FundThrowDetailAdapter(Context context, List<FundThrowParams> ls, MyListView list) {
        this.fundList = ls;
        this.context = context;
        this.listView = list;
        // getView needs a non-null context, both to inflate new rows and to look up state colors.
        if (context != null) {
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        imageLoader = new ImageLoader();
    }

    @Override
    public int getCount() {
        // The list is held by reference, so its current size sets the row count each time this is
        // asked.
        return fundList.size();
    }

    @Override
    public Object getItem(int position) {
        return fundList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
            ViewGroup parent) {
        DetailViewHolder viewHolder;
        // A row is inflated and given a holder only when no recycled view is offered; otherwise
        // the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.f_throw_detail_product_item, null);
            viewHolder = new DetailViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DetailViewHolder) convertView.getTag();
        }
        FundThrowParams param = fundList.get(position);
        viewHolder.titleView.setText(param.getPeriod());
        viewHolder.subtitleView.setText(param.getBankName());
        viewHolder.sumView.setText(param.getRemark());
        viewHolder.dateView.setText(param.getFundName());
        viewHolder.stateView.setText(param.getState());
            // Checks run in this order and the first match wins: failure text gets bright red,
            // in-transit text a darker red, cancellation text gray, and anything else black. Every
            // branch sets a color, so a recycled row never keeps the previous row's color.
            if (param.getState().contains("失败")) {
                viewHolder.stateView.setTextColor(context.getResources().getColor(ColorResourceIds.red_ff0000));
            } else if (param.getState().contains("在途")) {
                viewHolder.stateView.setTextColor(context.getResources().getColor(ColorResourceIds.red_ff4400));
            }
            else if (param.getState().contains("撤单")) {
                viewHolder.stateView.setTextColor(context.getResources().getColor(ColorResourceIds.grey_808080));
            }
            else {
                viewHolder.stateView.setTextColor(context.getResources().getColor(ColorResourceIds.black));
            }
        viewHolder.iconView.setImageResource(FundThrowDrawables.f_transfer_record_type_5);
        // The amount value, held in marketNo, is what a tap on this row passes to onItemAction as
        // its code.
        String marketNo = param.getAmount();

        viewHolder.itemLayout.setOnClickListener(new DetailItemClickListener(this, position, marketNo));
        return convertView;
    }

    private LayoutInflater inflater;
    private Context context;
    private List<FundThrowParams> fundList;
    private ImageLoader imageLoader;
    OnItemActionListener itemActionListener;
    private MyListView listView;

    /**
     * One listener serves every row, because each click reads this field at the moment it fires.
     */
    public void setItemActionListener(OnItemActionListener actionListener) {
        itemActionListener = actionListener;
    }
}
