/*
 * Routes a request to open a fund page. routeFundPage first lets WarningDialogHelper block the
 * request, then checks the fund code against three lists in FixedDepositRepository, one per
 * treasure product. When the fund is in one of them and the target is the plain purchase activity,
 * a dialog offers to continue into that product's own purchase page instead. Every launch goes
 * through buildIntent, so a user who is not logged in is sent to the gesture or login page first,
 * with the real target carried in the extras.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.account.AccountManager;

public class FundPurchaseRouter {
    // 购买活期宝所属基金时的提示
    public static String cashTreasureNotice = "当前基金是“活期宝”所属产品，活期宝绑定了天天基金网为您精选的各种货币基金";
    // 购买定期宝所属基金时的提示
    public static String fixedTreasureNotice = "当前基金是“定期宝”所属产品，定期宝绑定了天天基金网为您精选的多种周期的理财基金。";
    // 购买指数宝所属基金时的提示
    public static String indexTreasureNotice = "当前基金是“指数宝”所属产品，指数宝绑定了天天基金网为您精选的各种指数基金。";

    /**
     * Wraps fund under the "fund" key that routeFundPage reads back, using a fresh bundle on each
     * call.
     */
    public static void openPageForFund(Context content, String className, Fund fund) {
        Bundle b = new Bundle();
        b.putSerializable("fund", fund);
        routeFundPage(content, className, b);
    }

    public static void routeFundPage(final Context content, String className, Bundle b) {
        // The bundle must hold a non-null Fund under "fund", because each is*Fund check calls
        // fund.getmFundCode() and would otherwise throw a NullPointerException.
        Fund fund = (Fund) b.getSerializable("fund");
        // When the helper reports that it showed a warning, nothing is opened.
        if (WarningDialogHelper.checkAndShowWarning(content)) {
            return;
        }

        // The three checks run in this order and the first match returns, so a code listed for
        // more than one product is handled by the earliest. Example: a cash-treasure fund opened
        // with FundPurchaseActivity gets the dialog, while the same fund opened with any other
        // class goes straight to startPageIfNotCurrent.
        boolean isCashTreasure = isCashTreasureFund(content, fund);
        if (isCashTreasure) {
            // 购买基金-不允许直接跳转-跳转到活期宝页面
            if (className.equals("com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity")) {
                // Written into the caller's bundle before the dialog is shown, so it reaches the
                // cash-treasure page only if the user continues.
                b.putString("cashtreasure_gopage", "recharge");
                String hqbPurchaseClassName = "com.elveza.android.fund.cashpalm.FundCashTreasureActivity";
                showPurchaseDialog(content, b, "活期宝", cashTreasureNotice, hqbPurchaseClassName);
            } else startPageIfNotCurrent(content, className, b);
            return;
        }
        boolean isFixedTreasure = isFixedTreasureFund(content, fund);
        if (isFixedTreasure) {
            // 购买基金-不允许直接跳转-跳转到定期宝页面
            if (className.equals("com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity")) {
                String dqbPurchaseClassName = "com.elveza.android.fund.fixedpalm.activity.FundFixedFundPurchaseNextActivity";
                showPurchaseDialog(content, b, "定期宝", fixedTreasureNotice, dqbPurchaseClassName);
            } else startPageIfNotCurrent(content, className, b);
            return;
        }
        boolean isIndexTreasure = isIndexTreasureFund(content, fund);
        if (isIndexTreasure) {
            // 购买基金-不允许直接跳转-跳转到指数宝页面
            if (className.equals("com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity")) {
                // The index purchase page receives the fund code in a FundIndexPalmPurchaseBean
                // under its KEY, alongside the original "fund" entry.
                FundIndexPalmPurchaseBean bean = new FundIndexPalmPurchaseBean();
                bean.setFundCode(fund.getmFundCode());
                b.putSerializable(FundIndexPalmPurchaseBean.KEY, bean);

                String indexPurchaseClassName = "com.elveza.android.fund.indexpalm.activity.FundIndexPurchaseActivity";
                showPurchaseDialog(content, b, "指数宝", indexTreasureNotice, indexPurchaseClassName);
            } else startPageIfNotCurrent(content, className, b);
            return;
        }
        // Funds in none of the lists open the requested class directly.
        startPageIfNotCurrent(content, className, b);
    }

    /**
     * The indexTreasureNotice parameter shadows the static field and holds whichever notice the
     * caller passes in. The negative button, "继续购买", continues to className, and the other button
     * opens the help link.
     */
    public static void showPurchaseDialog(final Context content, final Bundle b, String dialogType, String indexTreasureNotice, final String className) {
        // Both buttons dismiss the dialog first. Continuing calls startPageIfNotCurrent with
        // className and the same bundle b, and the help button passes dialogType to
        // TreasureHelpListener, which picks the help link from it.
        DialogManager dialog = new DialogManager(content);
        String notice = indexTreasureNotice;
        String textCancel = "继续购买";
        String blueText = "了解" + dialogType;
        dialog.showDialog(dialog.showTwoButtonDialog(null, notice, textCancel, blueText,
                new ContinuePurchaseListener(content, className, b),
                new TreasureHelpListener(dialogType, content)));
    }

    /**
     * Membership depends on the fund code alone, looked up in the shared FixedDepositRepository
     * instance. The other two checks differ only in the list they query.
     */
    private static boolean isCashTreasureFund(Context context, Fund fund) {
        FixedDepositRepository cacheManager = FixedDepositRepository.getInstance(context);
        boolean fundIsCT = cacheManager.containsXjb(fund.getmFundCode());
        return fundIsCT;
    }

    private static boolean isFixedTreasureFund(Context context, Fund fund) {
        FixedDepositRepository cacheManager = FixedDepositRepository.getInstance(context);
        boolean fundIsCT = cacheManager.containsDqb(fund.getmFundCode());
        return fundIsCT;
    }

    private static boolean isIndexTreasureFund(Context context, Fund fund) {
        FixedDepositRepository cacheManager = FixedDepositRepository.getInstance(context);
        boolean fundIsCT = cacheManager.containsZsb(fund.getmFundCode());
        return fundIsCT;
    }

    /**
     * 启动需要登录的页面，如果已经登录了就当前的Activity和目标的Activity如果是同一个的话，就不启动了
     */
    public static void startPageIfNotCurrent(Context context, String className, Bundle bundle) {
        // Starts when the user is not logged in, or when the current context's class is not the
        // target. Example: logged in and already inside FundPurchaseActivity with that same
        // target, nothing happens; logged out, the intent is still started, because buildIntent
        // then points it at the gesture or login page.
        if (!AccountManager.getInstance().hasLogined(context)
                || !context.getClass().getName().equals(className)) {
            context.startActivity(buildIntent(context, className, bundle));
        }
    }

    /**
     * 启动需要登录的页面，如果已经登录了就当前的Activity和目标的Activity如果是同一个的话，就不启动了
     *
     * @return true：没有启动activity，false：启动了activity
     */
    public static boolean startPageForResult(Context context, String className,
                                             Bundle bundle, int requestCode) {
        // Works like startPageIfNotCurrent but reports the skip: true means nothing was started.
        // The context must be an Activity, or the cast below throws ClassCastException.
        if (AccountManager.getInstance().hasLogined(context)
                && context.getClass().getName().equals(className)) {
            return true;
        } else {
            Intent intent = buildIntent(context, className, bundle);
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
            return false;
        }
    }

    /**
     * 由Fragment启动需要登录的页面
     *
     * @return true：没有启动activity，false：启动了activity
     */
    @Deprecated
    public static boolean startFragmentPageForResult(Context context, Fragment targetFragment, String className,
                                                     Bundle bundle, int requestCode) {
        if (AccountManager.getInstance().hasLogined(context)
                && context.getClass().getName().equals(className)) {
            return true;
        } else {
            Intent intent = buildIntent(context, className, bundle);
            // With a null fragment nothing is started, yet the method still returns false.
            if (targetFragment != null) {
                targetFragment.startActivityForResult(intent, requestCode);
            }
            return false;
        }
    }

    /**
     * 创建向目标Activity转跳的Intent，未登录时先转到手势密码或登录页面
     *
     * @param context   当前的Context
     * @param className 目标Activity
     * @param b         给目标Activity的参数
     */
    public static Intent buildIntent(Context context, String className, Bundle b) {
        // The bundle, whether given or created here, receives the target and returnA extras, so a
        // caller's bundle is changed in place.
        if (b == null) {
            b = new Bundle();
        }
        String bundleName;
        // Destination: with no current key, the login page; when logged in, className itself; with
        // a key but no login, gesture confirmation if a lock pattern is stored, otherwise the
        // login page.
        if (AccountManager.getInstance().hasCurrentKey(context)) {
            if (AccountManager.getInstance().hasLogined(context)) {
                bundleName = className;
            } else {
                String password = AccountManager.getInstance().getLockPattern(context);
                if (!password.equals("")) {
                    bundleName = "com.elveza.android.fund.centralis.activity.FundGesturePatternComfirmActivity";
                } else {
                    bundleName = "com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity";// 跳转到登录界面
                }
            }
        } else {
            bundleName = "com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity"; // 跳转到登录界面
        }

        // returnA records whether the target is the activity already showing, and is worked out
        // regardless of login state.
        boolean isReturnCurrentActivity = context.getClass().getName().equals(className);

        Intent intent = new Intent();
        intent.setClassName(context, bundleName);
        // setFlags replaces any earlier flags. FLAG_ACTIVITY_CLEAR_TOP makes a destination already
        // running in the task clear the activities above it rather than stack a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // target always holds className, even when the intent opens the gesture or login page
        // instead.
        b.putString("target", className);
        b.putBoolean("returnA", isReturnCurrentActivity);
        intent.putExtras(b);
        return intent;
    }
}
