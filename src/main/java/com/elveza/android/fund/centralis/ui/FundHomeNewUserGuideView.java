/*
 * A home-screen panel that shows a grid of new-user guide items parsed from JSON, with a title and
 * a close button. The content layout is inflated in the constructor but is attached as a child
 * only by setData, once the JSON yields a non-empty item array. A boolean under
 * "fundhome_usernewguide" in shared preferences marks the guide as done. It is set by the close
 * button, or whenever AccountManager reports a current key, and once it is set, setData does
 * nothing. updateVisibility applies the same rules again to a view that already exists.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundHomeNewUserGuideBean;
import com.elveza.android.fund.centralis.ui.bean.FundHomeNewUserGuideItem;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;

public class FundHomeNewUserGuideView extends LinearLayout {
    Context context;

    FundHomeNewUserGuideBean guideBean;

    FundHomeNewUserGuideItem[] items;

    private GridView gridView;

    private TextView titleView;

    private LinearLayout contentView;

    private ImageView closeButton;

    public FundHomeNewUserGuideView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the layout is held apart from this view and added only when
        // setData has items to show.
        contentView = (LinearLayout) inflater.inflate(LayoutIds.f_layout_home_newuser_gridview, this, false);
        gridView = (GridView) contentView.findViewById(CentralisResourceIds.gridNewUser);
        titleView = (TextView) contentView.findViewById(CentralisResourceIds.topTitle);
        closeButton = (ImageView) contentView.findViewById(CentralisResourceIds.ivClose);
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    final void markGuideShown() {
        SharedPreferences preferences = PrefsHelper.getPreferences(context);
        // commit() writes synchronously, so the flag is stored before the next getRemoveStatus
        // read.
        preferences.edit().putBoolean("fundhome_usernewguide", true).commit();
    }

    private boolean getRemoveStatus() {
        SharedPreferences preferences = PrefsHelper.getPreferences(context);
        // Defaults to false, so the guide shows until the flag is first written.
        return preferences.getBoolean("fundhome_usernewguide", false);
    }

    public void setData(String jsonInfo) {
        if (getRemoveStatus()) {
            return;
        }
        if (AccountManager.getInstance().hasCurrentKey(context)) {
            setVisibility(GONE);
            markGuideShown();
            return;
        }

        guideBean = JsonUtils.fromJson(jsonInfo, FundHomeNewUserGuideBean.class);
        if (guideBean != null) {
            items = guideBean.getItems();
            // A null or empty item array adds no children, so nothing is shown.
            if (items != null && items.length > 0) {
                if (!TextFormatUtil.isEmptyValue(guideBean.getTitle())) {
                    titleView.setText(guideBean.getTitle());
                } else {
                    titleView.setText("新用户专享");
                }
                NewUserGuideAdapter adapter = new NewUserGuideAdapter(this);
                gridView.setAdapter(adapter);

                // Clears earlier content before adding again, because addView throws if
                // contentView is still a child of this view.
                if (getChildCount() > 0) {
                    removeAllViews();
                }
                addView(contentView);
            }
        }
    }

    public void updateVisibility() {
        if (AccountManager.getInstance().hasCurrentKey(context)) {
            setVisibility(GONE);
            markGuideShown();
        } else if (!getRemoveStatus()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
