/*
 * Binds a copied list of funds to rows of the fund selection list, reusing inflated rows through a
 * FundSelectViewHolder kept in each view's tag. Each row shows the name, the code, the formatted
 * seven-day rate and unit accrual, the last five characters of the NAV date, and an open or paused
 * note. When wisdomEnabled is set, the first row gets its own background and a code suffix. On
 * every bind the action button gets a new FundBuyClickListener, and it is enabled only for funds
 * whose isCanThrow is true. Formatting helpers and the width offset come from the owning activity.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundHqb;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

class FundSelectAdapter extends BaseAdapter {

    /**
     * The owning screen supplies dialogs, formatting, widthOffset and the result and finish calls,
     * both to this adapter and to its click listeners.
     */
    final FundThrowFundSelectActivity activity;

    private LayoutInflater inflater;

    /**
     * Copied at construction, so later changes to the caller's list are not seen. The raw List
     * must hold FundHqb elements, or getView fails when it reads them.
     */
    private List<FundHqb> items;

    /**
     * When true, row 0 gets the wisdom background and a highlighted suffix after its code.
     */
    private boolean wisdomEnabled;

    public FundSelectAdapter(FundThrowFundSelectActivity activity,
            List aList, boolean wisdomEnabled) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = new ArrayList<FundHqb>(aList);
        this.wisdomEnabled = wisdomEnabled;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    @SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
        FundSelectViewHolder holder;
        // A row is inflated only when there is no recycled view. Recycled views keep their holder
        // and column widths, so everything that depends on the item must be set again below.
        if (convertView == null) {
            holder = new FundSelectViewHolder(activity);
            // When index 0 of the screen info equals 640, the alternate layout is used; any other
            // value uses the default.
            if (DeviceUtils.getScreenInfo(activity)[0] == 640) {
                convertView = inflater.inflate(
                        LayoutIds.item_list_hqb_select_choose_640, parent,
                        false);
            } else {
                convertView = inflater.inflate(
                        LayoutIds.item_list_hqb_select_choose, parent,
                        false);
            }

            holder.nameText = (TextView) convertView
                    .findViewById(ViewIds.txt_fixedfund_name);
            holder.codeText = (TextView) convertView
                    .findViewById(ViewIds.txt_fixedfund_code);
            holder.profitText = (TextView) convertView
                    .findViewById(ViewIds.txt_fixedfund_wfprofit);
            holder.dateText = (TextView) convertView
                    .findViewById(ViewIds.txt_fixedfund_date);
            holder.sevenDaysRateText = (TextView) convertView
                    .findViewById(ViewIds.txt_fixedfund_sevendaysprofitrate);
            holder.handleText = (TextView) convertView
                    .findViewById(ViewIds.txt_fixedfund_handle);
            holder.noteText = (TextView) convertView
                    .findViewById(ViewIds.txt_fixedfund_note);
            holder.noteRightText = (TextView) convertView
                    .findViewById(ViewIds.txt_fixedfund_note_right);

            // The name and code columns get a fixed width: the measured width of an
            // eight-character sample string at the row text size, plus the activity's widthOffset.
            // Rows therefore line up whatever the name length.
            Paint paint = new Paint();
            paint.setTextSize(activity.getResources().getDimensionPixelSize(Dimen.rankinglistrow_text_size_middle));
            holder.nameText.setWidth((int) paint.measureText("长虹长虹长虹长虹")
                    + activity.widthOffset);
            holder.codeText.setWidth((int) paint.measureText("长虹长虹长虹长虹")
                    + activity.widthOffset);

            convertView.setTag(holder);
        } else {
            holder = (FundSelectViewHolder) convertView.getTag();
        }

        // Both branches set the background, because a recycled view could otherwise carry row 0's
        // styling to another position.
        if (position == 0 && wisdomEnabled) {
            convertView
                    .setBackgroundResource(ColorResourceIds.hqb_select_wisdom_bg);
        } else {
            convertView.setBackgroundResource(ColorResourceIds.fundredemp_light);
        }

        FundHqb fundHqb = items.get(position);
        // The result must have at least two elements: index 0 feeds the name line and index 1 the
        // code line.
        String[] texts = TextFormatUtil.splitTextEllipsis(
                fundHqb.getFundName(), fundHqb.getFundCode());
        holder.nameText.setText(texts[0]);
        if (position == 0 && wisdomEnabled) {
            holder.codeText.setText(activity.highlightSuffix(texts[1], "(智能优选)"));
        } else {
            holder.codeText.setText(texts[1]);
        }
        String mAnnual7D = activity.formatNav(fundHqb.getAnnual7D());
        // A formatted value longer than six characters drops to the sp_15 size, applied in pixels.
        // For example, a seven-character value uses sp_15 and a five-character value uses sp_16.
        if (mAnnual7D.length() > 6) {
            holder.sevenDaysRateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(Dimen.sp_15));
        } else {
            holder.sevenDaysRateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(Dimen.sp_16));
        }
        holder.sevenDaysRateText.setText(mAnnual7D + "%");

        String unitAccrual = activity.formatNav(fundHqb.getUnitAccrual());
        if (unitAccrual.length() > 6) {
            holder.profitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(Dimen.sp_15));
        } else {
            holder.profitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(Dimen.sp_16));
        }
        holder.profitText.setText(unitAccrual);
        boolean canThrow = fundHqb.isCanThrow();
        if (canThrow) {
            holder.noteRightText.setText("开放");
        } else {
            holder.noteRightText.setText("暂停");
        }
        // Keeps the last five characters of navDate; for example, a ten-character value keeps
        // characters 5 to 9. A value shorter than five characters makes substring throw.
        holder.dateText.setText(fundHqb.getNavDate().substring(
                fundHqb.getNavDate().length() - 5,
                fundHqb.getNavDate().length()));
        final String fundState = String.valueOf(fundHqb.getFundState());
        holder.handleText.setText("定投");
        final FundHqb Fund = fundHqb;
        // A new listener is attached on every bind, so a recycled button acts on the current item
        // and not the one it was first inflated for.
        holder.handleText.setOnClickListener(new FundBuyClickListener(this, fundState, canThrow, Fund));

        // A disabled button gets no clicks, so the listener only ever sees open funds, and its
        // state-"5" dialog appears only for those.
        if (canThrow) {
            holder.handleText.setEnabled(true);
            holder.handleText.setBackgroundResource(FundThrowDrawables.bg_button_orange_round_corner);
            holder.handleText.setTextColor(activity.getResources().getColor(ColorResourceIds.white));
        } else {
            holder.handleText.setEnabled(false);
            holder.handleText.setBackgroundResource(FundThrowDrawables.fund_list_buy_disable);
            holder.handleText.setTextColor(activity.getResources().getColor(ColorResourceIds.fund_list_buy_disable));
        }
        return convertView;
    }
}
