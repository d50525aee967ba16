/*
 * Renders a home-page card of combination rows parsed from JSON, each with yield, period, names,
 * an avatar and a follow button, and keeps each row's follow state in step with the server.
 * setData builds one HotItemHolder per item; when the user is logged in it posts FocuseStateTask,
 * whose fetch ends in FocuseStateCallback calling refreshItems and handlePendingClick. Follow taps
 * pass through onItemClick to addAttention, or to cancelAttention after a confirm dialog, and the
 * two callbacks report back to handleAttentionResult or onAttentionFailed. Items in bean and
 * entries in itemHolders are paired by index, so a position means the same row in both.
 */
package com.elveza.android.fund.centralis.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundHandlerCombinationResult;
import com.elveza.android.fund.centralis.ui.bean.FundHotCombinationBean;
import com.elveza.android.fund.centralis.ui.bean.FundHotCombinationItem;
import com.elveza.android.fund.http.RequestSender;
import com.elveza.android.fund.ui.FundDialog;
import com.elveza.android.fund.ui.circleportrait.FundRoundCornerImageView;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.ToastUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.url.ApiUrls;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 人气组合
 *
 */
public class FundHotCombinationView extends BaseHomeCardView {

    /**
     * Parsed card data, read directly by the listeners and callbacks in this package. setData
     * reassigns it whenever its argument is non-null; a null argument leaves the previous value in
     * place.
     */
    FundHotCombinationBean bean;
    /**
     * Created on first use in showCancelDialog and reused afterwards.
     */
    DialogManager dialogHelper;
    /**
     * The cancel dialog shown last. The dialog listeners read it to close it.
     */
    Dialog dialog;
    private ArrayList<View> contentViews = new ArrayList<View>();
    private SingleAdView topImageView;
    /**
     * One holder per item, appended in item order by createItemView, so index equals position.
     */
    private ArrayList<HotItemHolder> itemHolders = new ArrayList<HotItemHolder>();
    /**
     * Created by the constructor through updateTitle, before any bindItem call uses it.
     */
    private ImageLoader portraitLoader;

    public FundHotCombinationView(Context context) {
        super(context);
        // Also records the initial login state, which later initLayout calls compare against.
        updateTitle();
    }

    /**
     * Creates the avatar loader and sets loggedIn to the current login state.
     */
    private void updateTitle() {
        portraitLoader = new ImageLoader();
        checkLogin();
    }

    @Override
    protected String getTitleName() {
        // Title, hint and footer text all come from bean and are null before any data is parsed.
        return bean == null ? null : bean.getTitle();
    }

    @Override
    protected String getTitleHint() {
        return bean == null ? null : bean.getSubTitle();
    }

    @Override
    protected String getFootName() {
        return bean == null ? null : bean.getMoreText();
    }

    @Override
    protected boolean hasMore() {
        return false;
    }

    public void setData(String data) {
        // Old views and holders are dropped first, so a null or unparsable input ends in
        // clearViews instead of stale rows.
        contentViews.clear();
        itemHolders.clear();
        if (data != null) {
            bean = JsonUtils.fromJson(data, FundHotCombinationBean.class);
            if (bean != null) {
                // The top image row is added only for a non-empty image URL and is followed by a
                // full divider.
                if (bean.getImageUrl() != null && bean.getImageUrl().length() > 0) {
                    topImageView = new SingleAdView(context);
                    contentViews.add(topImageView);
                    contentViews.add(getDivider());
                    // Resetting the margins is best effort; any exception, such as layout params
                    // that are absent or of another type, is ignored.
                    try {
                        ((LinearLayout.LayoutParams) topImageView.getLayoutParams()).setMargins(0, 0, 0, 0);
                    } catch (Exception e) {
                    }
                    updateFoot();
                }
                if (bean.getItems() != null && bean.getItems().size() > 0) {
                    int size = bean.getItems().size();
                    // Rows alternate with dividers. For example, 3 items give item,
                    // createDivider(15), item, createDivider(15), item, then a full divider.
                    for (int i = 0; i < size; i++) {
                        contentViews.add(createItemView(i));
                        if (i == size - 1) {
                            contentViews.add(getDivider());
                        } else {
                            contentViews.add(createDivider(15));
                        }
                    }
                    // The state request goes out only when logged in, 100 ms later through the
                    // content view's message queue.
                    if (checkLogin()) {
                        getContentView().postDelayed(new FocuseStateTask(this), 100L);
                    }
                }
            }
        }
        // The footer gets its background and MoreClickListener only when there is at least one
        // view to show.
        if (contentViews.size() > 0) {
            setContentViews(contentViews);
            getFootView().setBackgroundResource(DrawableIds.bg_item_9grid_click_grey);
            getFootView().setOnClickListener(new MoreClickListener(this));
        } else {
            clearViews();
        }
    }

    private void updateFoot() {
        // Repeats the non-empty URL check. It attaches the click handler and starts the image load
        // after 200 ms.
        if (topImageView != null && bean.getImageUrl() != null && bean.getImageUrl().length() > 0) {
            topImageView.setOnClickListener(new TopImageClickListener(this));
            topImageView.showImageDelayed(bean.getImageUrl(), 200L);
        }
    }

    /**
     * 获取关注状态列表
     */
    final void getFocuseState() {
        // The result is applied by FocuseStateCallback, which pairs reply entries with items by
        // index.
        String url = UrlConfig.imitateUrl + "/Api/MockPortfolioIndex/GetMockPortfolioAttentionList";
        Hashtable<String, String> params = new Hashtable<String, String>();
        StringBuilder stringBuilder = new StringBuilder();
        // Codes are joined with commas and no trailing comma; for example, codes A, B and C give
        // "A,B,C". With no items the request is still sent.
        if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
            for (int index = 0; index < bean.getItems().size(); index++) {
                stringBuilder.append(bean.getItems().get(index).getCode());
                if (index != bean.getItems().size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        params.put("FpIdListStr", stringBuilder.toString());
        RequestSender.getInstance().sendRequest(context, url, params, new FocuseStateCallback(this));
    }

    // 未登录时点击关注，暂存位置，登录并获取关注状态后再处理。
    private int pendingPosition = -1;

    /**
     * 获取关注状态后，如果有待响应点击，则响应。
     */
    final void handlePendingClick() {
        // Acts only on a click saved while logged out whose position is still within the item
        // list. An unfollowed item is followed; an already followed one only gets a toast. The
        // slot is then reset to -1, so the click is handled once.
        if (pendingPosition != -1 && bean != null && bean.getItems().size() > pendingPosition) {// 获取关注状态后，立即处理Item点击
            if (bean.getItems().get(pendingPosition).getIsFocuse() == 0) {
                addAttention(pendingPosition, bean.getItems().get(pendingPosition));
            } else {
                ToastUtil.showToastOnMain(context, "您已经关注该组合");
            }
            pendingPosition = -1;
        }
    }

    /**
     * 刷新Item
     */
    final void refreshItems() {
        // Holders and items are paired by index, so rebinding is skipped unless the counts match;
        // for example, 3 holders and 4 items do nothing.
        if (itemHolders == null || itemHolders.size() <= 0 || bean == null || bean.getItems() == null || itemHolders.size() != bean.getItems().size()) {
            return;
        }
        for (int i = 0; i < itemHolders.size(); i++) {
            bindItem(itemHolders.get(i), bean.getItems().get(i), i);
        }
    }

    /**
     * Out-of-range positions are ignored. Taps from onItemClick and the cancel dialog disable the
     * row here, and both result handlers re-enable it, which blocks repeat requests for that row
     * while one is pending.
     */
    void setItemClickable(int position, boolean flag) {
        if (itemHolders == null || itemHolders.size() <= position) {
            return;
        }
        itemHolders.get(position).focuseLayout.setClickable(flag);
    }

    /**
     * Inflates a row without attaching it, because setContentViews adds it later. It then fills a
     * holder with the row's child views, binds it, and appends the holder so its index equals
     * position.
     */
    private View createItemView(int position) {
        FundHotCombinationItem item = bean.getItems().get(position);
        View view = getLayoutInflater().inflate(LayoutIds.f_home_hot_combination_item, getContentView(), false);
        HotItemHolder holder = new HotItemHolder(this);
        holder.rootView = view;
        holder.yieldText = (TextView) view.findViewById(CentralisResourceIds.f_left_top);
        holder.periodText = (TextView) view.findViewById(CentralisResourceIds.f_left_bottom);
        holder.fundNameText = (TextView) view.findViewById(CentralisResourceIds.f_combination_name);
        holder.logoView = (FundRoundCornerImageView) view.findViewById(CentralisResourceIds.f_user_logo);
        holder.userNameText = (TextView) view.findViewById(CentralisResourceIds.f_user_name);
        holder.focuseLayout = (LinearLayout) view.findViewById(CentralisResourceIds.f_focuse_state_layout);
        holder.focuseButton = (TextView) view.findViewById(CentralisResourceIds.f_focuse_state);
        view.setTag(holder);
        bindItem(holder, item, position);
        itemHolders.add(holder);
        return view;
    }

    /**
     * An item flagged as the user's own only gets a toast. When logged in, the button's selected
     * state chooses the action: selected opens the confirm dialog, unselected follows at once.
     * When logged out, the position is saved and the login page opens; handlePendingClick finishes
     * the click once a later state fetch completes.
     */
    void onItemClick(View view, FundHotCombinationItem clickedItem, int position) {
        if (clickedItem.getIsMyProfit() == 1) {

            ToastUtil.showToastOnMain(context, "您的组合已经在您的关注组合列表中。");
        } else {
            LogEventUtil.sendLog(context, "jjsy.rmzh.gz");
            if (checkLogin()) {
                if (view.isSelected()) {
                    showCancelDialog(clickedItem, position);
                } else {
                    addAttention(position, clickedItem);
                    setItemClickable(position, false);
                }
            } else {
                pendingPosition = position;
                Intent intent = new Intent();
                intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("html5type", 5);
                intent.putExtra("commonurl", ApiUrls.exLoginUrl);
                if (context instanceof Activity) {
                    ((Activity) context).startActivity(intent);
                }
                if (context instanceof GoBackListener) {
                    ((GoBackListener) context).setGoBack();
                }
            }
        }
    }

    /**
     * The dialog is kept in the dialog field so CancelFocuseDialogListener (first button, confirms
     * the cancel) and DialogDismissListener (second button, keeps the follow) can close it.
     */
    private void showCancelDialog(FundHotCombinationItem item, int position) {
        if (dialogHelper == null) {
            dialogHelper = new DialogManager(context);
        }
        dialog = dialogHelper.showTwoButtonDialog(null, "是否取消关注？", "确认取消", "继续关注", new CancelFocuseDialogListener(this, position, item), new DialogDismissListener(this));
        dialog.setCancelable(true);
        dialogHelper.showDialog(dialog);
        // The extra button colour and line margin apply only when the manager returns a
        // FundDialog.
        if (dialog instanceof FundDialog) {
            FundDialog fundDialog = (FundDialog) dialog;
            fundDialog.setFirstButtonTextColor(Color.parseColor("#ff4400"));
            fundDialog.resetLineMargin();
        }
    }

    /**
     * The followed look is shown before the reply arrives. AttentionCallback later rebinds the row
     * from bean, which restores the old look if the server does not confirm or the request fails.
     */
    private void addAttention(int position, FundHotCombinationItem item) {
        setFocuseButton(itemHolders.get(position).focuseButton, true);
        String url = UrlConfig.imitateUrl + "/api/MockPortfolioIndex/HandleUserAttention";
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("FpId", item.getCode());
        params.put("IsAttention", "1");
        RequestSender.getInstance().sendRequest(context, url, params, new AttentionCallback(this, position));
    }

    final void cancelAttention(int position, FundHotCombinationItem item) {
        // The unfollowed look is shown at once. CancelAttentionCallback's handling rebinds the row
        // from bean, which reverts the look if the cancel is not confirmed.
        setFocuseButton(itemHolders.get(position).focuseButton, false);
        String url = UrlConfig.imitateUrl + "/api/MockPortfolioIndex/HandleUserAttention";
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("FpId", item.getCode());
        params.put("IsAttention", "0");
        RequestSender.getInstance().sendRequest(context, url, params, new CancelAttentionCallback(this, position));
    }

    /*
     * 处理关注、取消关注结果
     */
    @SuppressWarnings("unchecked")
    void handleAttentionResult(String result, int action, int position) {
        // Action 1 means follow and 0 means cancel; on a result of 1, both set the item from the
        // returned isAttention. Otherwise, when data is present, the item is forced to exactly 1
        // or 0 and any server message is shown. In every case the rows are rebound from bean and
        // the row's follow area is re-enabled.
        FundHandlerCombinationResult jsonObject = JsonUtils.fromJson(result, FundHandlerCombinationResult.class);
        if (jsonObject != null && jsonObject.getResult() == 1) {
            if (action == 1) {// 关注成功
                bean.getItems().get(position).setIsFocuse(jsonObject.getData().getIsAttention());
                Toast.makeText(context, "关注组合成功", Toast.LENGTH_SHORT).show();
            } else {// 取消关注成功
                bean.getItems().get(position).setIsFocuse(jsonObject.getData().getIsAttention());
                Toast.makeText(context, "取消关注成功", Toast.LENGTH_SHORT).show();
            }
        } else { // 操作未成功，按返回的状态更新
            if (jsonObject != null && jsonObject.getData() != null) {
                if (jsonObject.getData().getIsAttention() == 1) {// 已经关注
                    bean.getItems().get(position).setIsFocuse(1);
                } else {// 尚未关注
                    bean.getItems().get(position).setIsFocuse(0);
                }
                if (jsonObject.getMessage() != null && jsonObject.getMessage().length() > 0) {
                    Toast.makeText(context, jsonObject.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        refreshItems();
        setItemClickable(position, true);
    }

    /**
     * 网络链接不给力
     */
    final void onAttentionFailed(int position) {
        // Rebinding from the unchanged bean reverts the button look set early by addAttention or
        // cancelAttention.
        Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
        refreshItems();
        setItemClickable(position, true);
    }

    public void initLayout() {
        // Only a change in login state does any work: logging in fetches the states and logging
        // out clears them.
        boolean loginFlag = this.loggedIn;
        checkLogin();
        if (this.loggedIn != loginFlag) {// 登录状态发生变化
            if (this.loggedIn) {// 已登录
                getFocuseState();
            } else {// 未登录
                clearFocuseState();
            }
        }
    }

    /**
     * Marks every item as unfollowed and not the user's own, then rebinds, so rows show no follow
     * state while logged out.
     */
    private void clearFocuseState() {
        if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
            for (int i = 0; i < bean.getItems().size(); i++) {
                bean.getItems().get(i).setIsFocuse(0);
                bean.getItems().get(i).setIsMyProfit(0);
            }
            refreshItems();
        }
    }

    /**
     * Latest result of checkLogin. initLayout compares against it to detect a login change.
     */
    private boolean loggedIn = false;

    /**
     * Counts as logged in only when the pass flag is set and a user object exists. It also updates
     * loggedIn as a side effect.
     */
    private boolean checkLogin() {
        loggedIn = false;
        if (WatchlistManager.getInstance().loadPassFlag() && WatchlistManager.getInstance().getUser() != null) {
            loggedIn = true;
        } else {
            loggedIn = false;
        }
        return loggedIn;
    }

    /**
     * A null item leaves the row untouched. New listeners that capture this item and position are
     * attached on each bind, so a rebind after bean changes keeps them current.
     */
    private void bindItem(HotItemHolder holder, FundHotCombinationItem item, int position) {
        if (item != null) {
            TextFormatUtil.setPercentTextColored(context, holder.yieldText, item.getYieldRate());
            // 头像
            String logoUrl = UrlConfig.avatarUrl + item.getUserId() + "/180";
            Drawable drawable = portraitLoader.loadDrawable(context, logoUrl, false, false, new LogoLoadCallback(this, holder));
            if (drawable != null) {
                holder.logoView.setNewDrawable(drawable);
                holder.logoView.invalidate();
            }
            String period = TextFormatUtil.emptyIfBlank(item.getPeriodText());
            holder.periodText.setText(period);
            // Periods of 6 or more characters use 10dip instead of 12dip; for example, a
            // 5-character period stays at 12dip.
            if (period.length() >= 6) {
                holder.periodText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F);
            } else {
                holder.periodText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
            }
            holder.fundNameText.setText(TextFormatUtil.emptyIfBlank(item.getFundName()));
            holder.userNameText.setText(TextFormatUtil.emptyIfBlank(item.getUserName()));
            // The user's own combinations are also shown as followed.
            if (item.getIsFocuse() == 1 || item.getIsMyProfit() == 1) {// 已经关注
                setFocuseButton(holder.focuseButton, true);
            } else {
                setFocuseButton(holder.focuseButton, false);
            }
            // 处理链接
            holder.rootView.setOnClickListener(new HotItemClickListener(this, position, item));
            holder.focuseLayout.setOnClickListener(new FocuseClickListener(this, holder, item, position));

        }
    }

    /**
     * The selected state set here is what onItemClick reads to choose between cancelling and
     * following.
     */
    private void setFocuseButton(TextView focuseButton, boolean isFocused) {
        if (focuseButton != null) {
            if (isFocused) {
                focuseButton.setText("已关注");
                focuseButton.setTextColor(getResources().getColor(ColorResources.white));
                focuseButton.setBackgroundResource(DrawableIds.f_focuse_selected_background);
            } else {
                focuseButton.setText("+关注");
                focuseButton.setTextColor(getResources().getColor(ColorResources.red_ff4400));
                focuseButton.setBackgroundResource(DrawableIds.f_focuse_unselected_background);
            }
            focuseButton.setSelected(isFocused);
        }
    }
}
