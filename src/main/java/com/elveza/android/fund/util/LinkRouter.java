package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.base.R;
import com.elveza.android.fund.bean.FundHomeMoreLinkItem;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.backstack.GoBackStack;

/**
 * <p>
 * 根据不同的link类型处理链接跳转
 */
public class LinkRouter {

    /**
     * No handler and no extras; tab-switch links resolve the handler from the context.
     */
    public static void openLink(Context context, FundHomeMoreLinkItem linkItem) {
        openLinkWithHandlerAndBundle(context, null, linkItem, null);
    }

    /**
     * @param rootHandler 从外面传入的handler，如果外面没有传入，则从当前Activity获取
     */
    public static void openLinkWithHandler(Context context, WeakHandler rootHandler, FundHomeMoreLinkItem linkItem) {
        // A null rootHandler is allowed; getRootHandler then takes it from the context.
        openLinkWithHandlerAndBundle(context, rootHandler, linkItem, null);
    }

    /**
     * A null linkItem does nothing. The optional bundle serves as intent extras: most activity
     * branches create an empty one if it is null and copy it into the intent, while "creditsystem"
     * uses its presence to choose between the points home and a page named by "jf_gopage".
     */
    public static void openLinkWithHandlerAndBundle(Context context, WeakHandler rootHandler,
                                                    FundHomeMoreLinkItem linkItem, Bundle bundle) {

        if (linkItem != null) {
            // 1 is the in-app path; every other value, including 0, goes to the default web
            // branch.
            switch (linkItem.getLinkType()) {
                case 1:
                    String link = linkItem.getLinkTo();
                    // Empty links and the literal text "null" are ignored.
                    if (TextUtils.isEmpty(link) || link.equals("null")) {
                        break;
                    }
                    // 客户端路径
                    if (link.startsWith("fund://page/")) {
                        Intent intent = null;
                        if (link.contains("eastmoneyjijin")) {
                            // Starts the pass activity with the caller's extras after signalling
                            // the source to go back.
                            FundNavigator.notifyGoBack(context);
                            intent = new Intent();
                            intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundEastMoneyPassActivity");
                            if (null == bundle) {
                                bundle = new Bundle();
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if (link.contains("tradehome") && !WarningDialogHelper.checkAndShowWarning(context)) {
                            // getRootHandler runs before the null check because it also unwinds to
                            // the root activity, so the stack is unwound even when no handler is
                            // found and no message is sent.
                            rootHandler = getRootHandler(context, rootHandler);
                            if (rootHandler != null)
                                // 切换到交易页
                                rootHandler.sendEmptyMessage(3303);
                        } else if (link.contains("options")) {
                            rootHandler = getRootHandler(context, rootHandler);
                            if (rootHandler != null) {
                                // 切换到更多页
                                rootHandler.sendEmptyMessage(3301);
                            }
                        } else if (link.contains("newshome")) {
                            rootHandler = getRootHandler(context, rootHandler);
                            if (rootHandler != null) {
                                // 切换到资讯页
                                Message msg = rootHandler.obtainMessage(3304);
                                // Uses the same what code as the newslist branch but attaches a
                                // fixed title string as obj; newslist sends no obj.
                                msg.obj = "要闻";
                                rootHandler.sendMessage(msg);
                            }
                        } else if (link.contains("newslist")) {
                            rootHandler = getRootHandler(context, rootHandler);
                            if (rootHandler != null) {
                                rootHandler.sendEmptyMessage(3304);
                            }
                        } else if (link.contains("newstopic")) {
                            // The id is read with getUrlParam; without it nothing happens. It is
                            // sent as the "adid" extra next to the bundle's extras.
                            String idProduct = getUrlParam(link, "newsid");
                            if (!TextUtils.isEmpty(idProduct)) {
                                FundNavigator.notifyGoBack(context);
                                intent = new Intent();
                                intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");//开始WEB界面
                                intent.putExtra("adid", idProduct);
                                if (null == bundle) {
                                    bundle = new Bundle();
                                }
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        } else if (link.contains("newsdetail")) {
                            String newsIdKey = "newsid";
                            // Unlike newstopic, the id goes into the bundle itself as "newsCode",
                            // so a bundle passed in by the caller is modified.
                            String idProduct = getUrlParam(link, newsIdKey);
                            if (!TextUtils.isEmpty(idProduct)) {
                                FundNavigator.notifyGoBack(context);

                                intent = new Intent();
                                intent.setClassName(context, "com.elveza.android.fund.news.activity.FundNewsArticleActivity");//开始原生新闻页
                                if (null == bundle) {
                                    bundle = new Bundle();
                                }
                                bundle.putString("newsCode", idProduct);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        } else if (link.contains("fundbarhome")) {
                            rootHandler = getRootHandler(context, rootHandler);
                            if (rootHandler != null)
                                // 切换到基金吧页
                                rootHandler.sendEmptyMessage(3305);
                        } else if (link.contains("hqbhome") && !WarningDialogHelper.checkAndShowWarning(context)) {
                            FundNavigator.notifyGoBack(context);
                            // The three warning-guarded home pages open through
                            // startPageIfNotCurrent with no extras, after the go-back signal.
                            FundPurchaseRouter.startPageIfNotCurrent(context, "com.elveza.android.fund.cashpalm.FundCashTreasureActivity", null);
                        } else if (link.contains("dqbhome") && !WarningDialogHelper.checkAndShowWarning(context)) {
                            FundNavigator.notifyGoBack(context);
                            FundPurchaseRouter.startPageIfNotCurrent(context, "com.elveza.android.fund.fixedpalm.activity.FundFixedHomeActivity", null);
                        } else if (link.contains("indexhome") && !WarningDialogHelper.checkAndShowWarning(context)) {
                            FundNavigator.notifyGoBack(context);
                            FundPurchaseRouter.startPageIfNotCurrent(context, "com.elveza.android.fund.indexpalm.activity.FundIndexPalmHomeActivity", null);
                        } else if (link.contains("netvaluelist")) {
                            FundNavigator.notifyGoBack(context);
                            intent = new Intent();
                            // The four market and grid screens that follow share one pattern:
                            // signal go-back, then start the activity by class name with the
                            // bundle, which may be empty.
                            intent.setClassName(context, "com.elveza.android.fund.fundmarket.activity.FundMarketNetWorthActivity");
                            if (null == bundle) {
                                bundle = new Bundle();
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if (link.contains("estimatelist")) {
                            FundNavigator.notifyGoBack(context);
                            intent = new Intent();
                            intent.setClassName(context, "com.elveza.android.fund.fundmarket.activity.FundMarketEstimateActivity");
                            if (null == bundle) {
                                bundle = new Bundle();
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if (link.contains("rankhome")) {
                            FundNavigator.notifyGoBack(context);
                            intent = new Intent();
                            intent.setClassName(context, "com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity");
                            if (null == bundle) {
                                bundle = new Bundle();
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if (link.contains("gradelist")) {
                            FundNavigator.notifyGoBack(context);
                            intent = new Intent();
                            intent.setClassName(context, "com.elveza.android.fund.fundmarket.activity.FundMarketStarsActivity");
                            if (null == bundle) {
                                bundle = new Bundle();
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if (link.contains("sudokumore")) {
                            FundNavigator.notifyGoBack(context);
                            intent = new Intent();
                            intent.setClassName(context, "com.elveza.android.fund.centralis.activity.FundHomeMore9GridActivity");
                            if (null == bundle) {
                                bundle = new Bundle();
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if (link.contains("fixranklist")) {
                            FundNavigator.notifyGoBack(context);
                            intent = new Intent();
                            // The same ranking activity as "rankhome", plus tab=1; putExtras runs
                            // afterwards and overwrites same-named keys, so a "tab" entry in the
                            // bundle takes precedence.
                            intent.putExtra("tab", 1);
                            intent.setClassName(context, "com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity");
                            if (null == bundle) {
                                bundle = new Bundle();
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if (link.contains("creditsystem")) {
                            if (null == bundle) {
                                // With no bundle the points home opens; otherwise the target page
                                // is the "jf_gopage" string, which may be null.
                                FundWebLauncher.openJifenHome(context);
                            } else {
                                String url = bundle.getString("jf_gopage");
                                FundWebLauncher.openJifenPage(context, url);
                            }
                        } else if (link.contains("tradeopen")) {
                            FundNavigator.notifyGoBack(context);
                            // The HTML5 account-opening page is used only when trading is enabled
                            // and the configured URL is non-empty; otherwise the SMS verification
                            // step is started.
                            String url = GlobalConfigManager.getInstance().getTradeUrl(context);
                            intent = new Intent();
                            if (GlobalConfigManager.getInstance().isTradeEnabled(context)
                                    && !TextFormatUtil.isEmptyValue(url)) {
                                intent.setClassName(context, "com.elveza.android.fund.funduser.activity.FundOpenAccountHtml5Activity");
                                intent.putExtra("title", context.getResources().getString(R.string.title_openaccount));
                                intent.putExtra("url", url);

                                intent.putExtra("style", 17);
                            } else {
                                intent.setClassName(context, "com.elveza.android.fund.funduser.activity.usermanager.VerifySmsStep1");
                            }

                            if (null == bundle) {
                                bundle = new Bundle();
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if (link.contains("funddetail")) {
                            String idProduct = getUrlParam(link, "fundcode");
                            if (!TextUtils.isEmpty(idProduct)) {
                                // Only the fund code is set on the FundInfo handed to
                                // FundDetailLauncher.
                                FundInfo fund = new FundInfo();
                                fund.setCode(idProduct);
                                FundDetailLauncher.openFundDetail(context, fund);
                            }
                        }
                    }
                    break;
                default:
                    // The ad id is converted to text, linkTo is passed as the page address, and
                    // the bundle is forwarded as is, possibly null.
                    FundWebLauncher.openAdPage(context, String.valueOf(linkItem.getAdId()), linkItem.getLinkTo(), bundle);
                    break;
            }
        }
    }

    private static String getUrlParam(String link, String param) {
        String tempStr = link.split("\\&")[0];
        int index = tempStr.indexOf(param);
        if (index >= 0) {
            return tempStr.substring(index + param.length() + 1, tempStr.length());
        } else {
            return null;
        }
    }

    private static WeakHandler getRootHandler(Context context, WeakHandler rootHandler) {
        // A handler passed in is kept; otherwise a BaseFundActivity context supplies its own. When
        // the context is not the root activity, GoBackStack returns to it, which requires the
        // context to be an Activity.
        if (rootHandler == null && context instanceof BaseFundActivity)
            rootHandler = ((BaseFundActivity) context).getmHandler();

        // 根据情况回退到根Activity
        if (!context.getClass().getName().equals("com.elveza.android.fund.centralis.activity.FundRootActivity")) {
            GoBackStack.goBackToClassName((Activity) context,
                    "com.elveza.android.fund.centralis.activity.FundRootActivity");
        }
        return rootHandler;
    }
}
