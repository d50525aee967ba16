/*
 * Community summary card that inflates its layout, shows a default portrait and routes four areas
 * to onClick. onClick opens a user or reward web page for the current WatchlistManager user's uid.
 * bindUserInfo writes three fields of a TradeOrderInfo into the counter texts and requests the
 * avatar through ImageLoader.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.TradeOrderInfo;
import com.elveza.android.fund.ui.circleportrait.FundCircularImage;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.WatchlistManager;

/**
 * 社区信息dom
 *
 */
public class FundMyCommunityView extends LinearLayout implements View.OnClickListener {

    private TextView concernedView;
    private TextView followingView;
    private TextView fansView;

    FundCircularImage portrait;

    private ImageLoader imageLoader;


    private TradeOrderInfo userInfo;
    View.OnClickListener clickListener = new MyCommunityClickListener(this);

    Context context;
    public FundMyCommunityView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FundMyCommunityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }


    private void initViews() {
        // Created before inflation so bindUserInfo can load avatars. The portrait shows the
        // default image until a drawable is set.
        imageLoader = new ImageLoader();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(FundTradeLayout.f_layout_me_community, this);

        portrait = (FundCircularImage)findViewById(FundTradeIds.portrait);
        portrait.setImageResource(DrawableIds.f_potrait);

        concernedView = (TextView) findViewById(FundTradeIds.concerned);

        followingView = (TextView) findViewById(FundTradeIds.following);

        fansView = (TextView) findViewById(FundTradeIds.fans);

        findViewById(FundTradeIds.a1).setOnClickListener(this);
        findViewById(FundTradeIds.b2).setOnClickListener(this);
        findViewById(FundTradeIds.c3).setOnClickListener(this);
        findViewById(FundTradeIds.d4).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each of the four ids opens a different FundWebLauncher page. All of them pass the uid of
        // the current user, so a user must be present.
        if(v.getId()==FundTradeIds.a1){
            FundWebLauncher.openUserPage(getContext(), WatchlistManager.getInstance().getUser().getUid());
        }else if(v.getId()==FundTradeIds.b2){
            FundWebLauncher.openUserPageWithFlag(getContext(),WatchlistManager.getInstance().getUser().getUid());
        }else if(v.getId()==FundTradeIds.c3){
            FundWebLauncher.openRewardUrl(getContext(),WatchlistManager.getInstance().getUser().getUid());
        }else if(v.getId()==FundTradeIds.d4){
            FundWebLauncher.openRewardUrlAlt(getContext(),WatchlistManager.getInstance().getUser().getUid());
        }
    }

    public void bindUserInfo(TradeOrderInfo info) {
        userInfo = info;
        // Status, date and amount fill the concerned, following and fans texts, so info must be
        // non-null.
        concernedView.setText(info.getStatus());
        followingView.setText(info.getDate());
        fansView.setText(info.getAmount());

        //头像
        String gurl = "";
        // Compares the fund name with the literal strings "null" and "false", so the fund name
        // must be non-null. Any other value starts an avatar request.
        if (!info.getFundName().equals("null") && !info.getFundName().equals("false")) {
            String uid = WatchlistManager.getInstance().getUser().getUid();

            // The URL is avatarUrl, then the uid, then "/50", then a t query parameter taken from
            // TextFormatUtil.randomInt.
            gurl = UrlConfig.avatarUrl + uid + "/50?t="
                    + TextFormatUtil.randomInt();

            Drawable drawable = imageLoader.loadDrawable(context, gurl, false,
                    false, new MyCommunityImageCallback(this));

            // A non-null result is applied at once. When loadDrawable returns null, nothing is set
            // here and the portrait keeps its current image.
            if (drawable != null) {
                portrait.setImageDrawable(drawable);
            }
        }

    }
}
