/*
 * Shows a single home-page row listing the names of recently viewed funds. refresh reads the
 * footprints from FootprintStore and either joins up to five fund names or shows a default hint.
 * setData takes that hint from the JSON Description field. Tapping the row opens
 * FundHomeFootprintsActivity, after telling a context that implements GoBackListener to set its
 * go-back state.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.DimenResources;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.activity.FundHomeFootprintsActivity;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FootprintStore;
import com.elveza.android.fund.util.backstack.GoBackListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FootprintsView extends RelativeLayout implements View.OnClickListener {

    private TextView textView;

    public FootprintsView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The store is fetched here, so refresh can be called any time after construction.
     */
    private void init(Context context) {
        inflate(context, LayoutIds.f_view_home_footprints, this);
        textView = (TextView) findViewById(CentralisResourceIds.f_view_home_footprints);
        footprintStore = FootprintStore.getInstance(context);
        setBackgroundResource(DrawableIds.bg_cell_bottom);
        int padding = getResources().getDimensionPixelSize(DimenResources.dip_15);
        setPadding(padding, 0, padding, 0);
        setLayoutParams(
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(DimenResources.dip_44)));
        this.setOnClickListener(this);
    }

    public void refresh() {
        ArrayList<Fund> funds = footprintStore.getFootprints();
        setFootprint(funds);
    }

    /**
     * Position 0 draws a top cell, 1 a middle cell and 2 a bottom cell; other values keep the
     * current background, which starts as the bottom cell.
     */
    public void setPosition(int position) {
        switch (position) {
            case 0:
                setBackgroundResource(DrawableIds.bg_cell_top);
                break;
            case 1:
                setBackgroundResource(DrawableIds.bg_cell);
                break;
            case 2:
                setBackgroundResource(DrawableIds.bg_cell_bottom);
                break;
        }
    }

    private FootprintStore footprintStore;

    public void setData(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The hint falls back to the built-in text when the JSON has no Description field.
            defaultText = jsonObject.optString("Description", "为您记录最近浏览过的基金");
        } catch (JSONException e) {
            // On a parse error the earlier hint is kept, and it is null if none was ever set.
            return;
        } finally {
            // Runs even after the early return, so the footprints are always redrawn.
            refresh();
        }

    }

    public void setFootprint(ArrayList<Fund> footprints) {
        if (footprints == null) {
            showDefaultText();
        } else {
            // At most five names are shown: seven footprints give the first five, joined by two
            // spaces.
            int footprintsCount = Math.min(5, footprints.size());
            if (footprintsCount > 0) {
                showFootprints(footprints, footprintsCount);
            } else {
                showDefaultText();
            }
        }
    }

    private void showFootprints(List<Fund> funds, int size) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            Fund fund = funds.get(i);
            sb.append(fund.getmFundName());
            if (i != size - 1) {
                sb.append("  ");
            }
        }
        textView.setText(sb.toString());
        // Names are drawn in black and the hint in grey, so the two states look different.
        textView.setTextColor(getResources().getColor(ColorResources.black));
    }

    private void showDefaultText() {
        textView.setText(defaultText);
        textView.setTextColor(getResources().getColor(ColorResources.grey_999999));
    }

    private String defaultText;

    @Override
    public void onClick(View v) {
        if (!AppUtils.isRapidClick()) {
            Context context = getContext();
            // Only a context that implements GoBackListener is told to set its go-back state
            // before the footprints page opens.
            if (context instanceof GoBackListener) {
                ((GoBackListener) context).setGoBack();
            }
            Intent intent = new Intent(context, FundHomeFootprintsActivity.class);
            context.startActivity(intent);
            LogEventUtil.sendLog(context, "jjsy.record.mine");
        }

    }
}
