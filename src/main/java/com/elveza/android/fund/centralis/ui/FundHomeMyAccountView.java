/*
 * Fills the account card from one module's JSON and the user part from AccountManager. setData
 * decides whether the card shows at all, sets up the ad image and then calls refreshStatus.
 * HomePageFragment also calls refreshStatus by itself when its tab is shown again, so the login
 * state is re-read without parsing the module again. The ad image and the portrait share the one
 * ImageLoader that this view holds.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundAccountBean;
import com.elveza.android.fund.ui.circleportrait.FundRoundCornerImageView;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;

/**
 * Home card of the user's account: the portrait and nick name of a logged-in user, and the account
 * module's ad image, which opens the module's link.
 */
public class FundHomeMyAccountView extends LinearLayout {

    Context context;
    /**
     * Parsed module from the last setData call; it is null when the JSON was null or fromJson gave
     * null.
     */
    FundAccountBean accountBean;
    ImageView accountPic;
    FundRoundCornerImageView portraitImage;
    private TextView nickNameText;
    private ImageLoader imageLoader;

    public FundHomeMyAccountView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutIds.f_layout_home_my_account, this);
        accountPic = (ImageView) findViewById(CentralisResourceIds.account_pic);
        portraitImage = (FundRoundCornerImageView) findViewById(CentralisResourceIds.h_portrait);
        nickNameText = (TextView) findViewById(CentralisResourceIds.h_nickname);
        imageLoader = new ImageLoader();
        // Hidden until a module asks to be displayed.
        setVisibility(View.GONE);
    }

    /**
     * Shows the card for a module whose IsDisplay is true; a null, unparsable or hidden module hides
     * it.
     */
    public void setData(String json) {
        accountBean = json == null ? null : JsonUtils.fromJson(json, FundAccountBean.class);
        if (accountBean == null || !accountBean.isDisplay()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The ad image shows only when the module has a non-empty image URL. Otherwise it is
        // hidden and the card keeps just the user part.
        if (!TextFormatUtil.isEmptyValue(accountBean.getImageUrl())) {
            accountPic.setVisibility(View.VISIBLE);
            accountPic.setOnClickListener(new AdClickListener(this));
            // A drawable that comes back at once is applied here. On a null return nothing is set
            // here, and BackgroundCallback has been given this card.
            Drawable drawable = imageLoader.loadDrawable(context, accountBean.getImageUrl(), true, true,
                    new BackgroundCallback(this));
            if (drawable != null) {
                // API level 16 (JELLY_BEAN) is the first with setBackground, so older devices take
                // the deprecated call.
                if (Build.VERSION.SDK_INT >= 16) {
                    accountPic.setBackground(drawable);
                } else {
                    accountPic.setBackgroundDrawable(drawable);
                }
            }
        } else {
            accountPic.setVisibility(View.GONE);
        }
        // Runs on every visible setData, so a newly built card shows the current login state at
        // once.
        refreshStatus();
    }

    /**
     * Shows the nick name and portrait of a logged-in user, and clears them after a logout.
     */
    public void refreshStatus() {
        if (AccountManager.getInstance().hasLogined(context)) {
            nickNameText.setText(AccountManager.getInstance().getUser().getNickName(context));
            String passportId = AccountManager.getInstance().getUser().getPassportId(context);
            if (!TextFormatUtil.isEmptyValue(passportId)) {
                // The portrait URL is avatarUrl followed by the passport id and "/50". For
                // example, the id "p1" gives avatarUrl + "p1/50". A logged-in user with an empty
                // passport id keeps whatever portrait was shown before.
                Drawable drawable = imageLoader.loadDrawable(context, UrlConfig.avatarUrl + passportId + "/50", true,
                        true, new DrawableLoadCallback(this));
                if (drawable != null) {
                    portraitImage.setNewDrawable(drawable);
                }
            }
        } else {
            // After a logout both fields are cleared, so a previous user's name and picture do not
            // remain on the card.
            nickNameText.setText("");
            portraitImage.setImageDrawable(null);
        }
    }
}
