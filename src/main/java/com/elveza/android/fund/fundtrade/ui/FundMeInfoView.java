/*
 * Profile page header that inflates its layout and sets the size and interval of a cycling banner
 * pager. It routes the question, feedback, call and safety areas to one shared
 * FundMeInfoClickListener. refresh reads cached rolling ads through MeConfigManager to fill the
 * banner. bindCommunity shows or hides the nested FundMyCommunityView depending on the order info
 * passed in.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elveza.android.fund.fundtrade.AnimResources;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.adapter.BannerPagerAdapter;
import com.elveza.android.fund.fundtrade.bean.TradeOrderInfo;
import com.elveza.android.fund.fundtrade.util.AdItem;
import com.elveza.android.fund.fundtrade.util.MeConfigManager;
import com.elveza.android.fund.ui.PointView;
import com.elveza.android.fund.ui.cyclescroll.CyclingViewPager;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

/**
 * 我的-banner 个人信息dom
 */
public class FundMeInfoView extends LinearLayout{
    
    /**
     * 轮播Dom
     */
    private CyclingViewPager cyclingPager;
    
    /**
     * 轮播指示Dom
     */
    private PointView pointView;
    
    private BannerPagerAdapter adapter;
    
    /**
     * 轮播的数据集合
     */
    private ArrayList<AdItem> bannerList = new ArrayList<AdItem>();
    
    /**
     *公用问答Dom 
     */
    private RelativeLayout quesLayout;
    
    private RelativeLayout feedBackLayout;
    
    private RelativeLayout callTelLayout;
    /**
     * Built during field initialization, before initViews runs, so it is ready when the four areas
     * are wired.
     */
    View.OnClickListener clickListener = new FundMeInfoClickListener(this);

    Context context;
    public FundMeInfoView (Context context){
        super(context);
        this.context = context;
        initViews();
    }
    public FundMeInfoView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        initViews();
    }
    
    /**
     * 初始化相关控件
     */
    private void initViews (){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(FundTradeLayout.f_layout_me_info, this);
        
        //获取轮播dom
        cyclingPager = (CyclingViewPager) findViewById(FundTradeIds.gallery);
        //获取指示dom
        pointView = (PointView) findViewById(FundTradeIds.point);
        // Runs right after the pager is found, because setupGallery reads and replaces its layout
        // params.
        setupGallery();
        
        //获取公用问答dom
        quesLayout = (RelativeLayout) findViewById(FundTradeIds.common_ques_layout);
        quesLayout.setOnClickListener(clickListener);
        feedBackLayout = (RelativeLayout)findViewById(FundTradeIds.feed_back_layout);
        feedBackLayout.setOnClickListener(clickListener);
        callTelLayout = (RelativeLayout)findViewById(FundTradeIds.call_tel_layout);
        callTelLayout.setOnClickListener(clickListener);
        findViewById(FundTradeIds.tvShowSafe).setOnClickListener(clickListener);
    }
    
    
    /**
     * 设置轮播间隔与高度
     */
    private void setupGallery ()
    {
        if(context==null)return ;
        cyclingPager.setInterval(3000);
        ViewGroup.LayoutParams layoutParams = cyclingPager.getLayoutParams();
        // The cast applies before the multiplication, so the height is integer math on the first
        // screen value: 1080 gives 1080 * 83 / 413 = 217.
        layoutParams.height = (int)DeviceUtils.getScreenInfo(context)[0] * 83 / 413;
        cyclingPager.setLayoutParams(layoutParams);
    }
    
    /**
     * 读缓存加载数据
     */
    private void loadData(){
        if(context==null)return ;
        //加载读本地缓存数据
        MeConfigManager meConfigManager = MeConfigManager.getInstance();
        // The returned list replaces the field and must not be null. Its size decides whether the
        // banner block is shown at all.
        bannerList = meConfigManager.getAssetRollingAds(context);
        if(bannerList.size()>0){
			findViewById(FundTradeIds.relatuplayout).setVisibility(View.VISIBLE);
        	//通过本地缓存数据  生成轮播adapter
            adapter = new BannerPagerAdapter(context, bannerList);
            adapter.setListener(new FundMeAdClickListener(this));
            cyclingPager.setAdapter(adapter);  
            //点指示器对象
            pointView.setViewPager(cyclingPager);
            //隐藏loadding 显示淡入
            try {
                Animation animation = AnimationUtils.loadAnimation(context, AnimResources.s_show_gradually);
                cyclingPager.startAnimation(animation);
                animation.setAnimationListener(new HideLoadingAnimationListener(this));
            } catch (Exception e) {
            	findViewById(FundTradeIds.ad_loading_img).setVisibility(View.GONE);
            }
            //判断是否轮播
            if(bannerList.size()>1){
                cyclingPager.setCanScroll(true);
                cyclingPager.startAutoScroll();
                pointView.setVisibility(View.VISIBLE);
            }else{
            	cyclingPager.setCanScroll(false);
                pointView.setVisibility(View.GONE);
                cyclingPager.stopAutoScroll();
            }
        }else{
        	// With no cached ads, the whole banner block is hidden.
        	findViewById(FundTradeIds.relatuplayout).setVisibility(View.GONE);
        }
    }
    
    /**
     * 联系我们
     */
    final void dialServiceLine(){
        // The event is logged before the context check. The dialog receives two fixed strings.
        ClickEventLogger.logEventOld(context,"jjsy.button.lxwm");
        if(context==null)return ;
        AppUtils.showServiceDialogForContext(context, "95000", "400-000-0000");
    }
    
    /**
     * 将返回目标设为FundRootActivity
     */
    public void openFundRoot(){
    	// Stores the FundRootActivity class name under the back2 key and pushes the bundle onto
    	// ActivityNavigator.GoBackStack.
    	Bundle bundle = new Bundle();
		bundle.putString("back2", "com.elveza.android.fund.centralis.activity.FundRootActivity");
		ActivityNavigator.GoBackStack.pushBundle(bundle);		
    }

    /**
     * This is the only caller of loadData shown here. Call it again to reload the banner from the
     * cache.
     */
    public void refresh(){
        loadData();
    }

    public void bindCommunity(TradeOrderInfo info){
        // Null info hides the community view if the layout contains one. Non-null info shows and
        // binds the view only when a fund code is present, and hides it otherwise. The non-null
        // branch assumes the view exists.
        if(info==null){
            FundMyCommunityView communityView = (FundMyCommunityView)findViewById(FundTradeIds.community);
            if(communityView!=null)
            {
                communityView.setVisibility(GONE);
            }
        }
        else {
            FundMyCommunityView communityView = (FundMyCommunityView) findViewById(FundTradeIds.community);
            if (info!=null && info.getFundCode()!=null) {
                communityView.setVisibility(VISIBLE);
                communityView.bindUserInfo(info);
            }else {
                communityView.setVisibility(GONE);
            }
        }
    }
}
