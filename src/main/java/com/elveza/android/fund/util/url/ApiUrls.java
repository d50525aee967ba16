/*
 * Holds the app's server addresses as public static, mutable strings, most of them composed by
 * concatenating a base (host, port and path prefix) with an action name when the class is
 * initialized. String concatenation runs once, so reassigning a base later has no effect on the
 * fields built from it until refreshUrls runs. refreshUrls rebuilds those derived fields from the
 * current bases and from UrlConfig, then calls applyAliases. The static block at the end calls
 * applyAliases too, after the field initializers above it, so the alias fields start out set.
 * fillParams substitutes PARAMS1, PARAMS2 and so on inside a URL template.
 */
package com.elveza.android.fund.util.url;

import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.log.DebugLogger;

/**
 * There is no instance state: callers read the static fields directly, so each field holds
 * whatever its initializer, refreshUrls, applyAliases or another assignment last stored in it.
 */
public class ApiUrls {

    /**
     * Fixed literal with no shared base; refreshUrls reassigns neither it nor numericAppUrl, so
     * both keep their declared values through a refresh.
     */
    public static String statUrl = "http://stattg.fundportal.example/11350";

    public static String numericAppUrl = "http://nufm2.quotecdn.example/EM_Finance2014NumericApplication/JS.aspx";

    // ================我的账户==================

    public static String passportMobileUrl = "https://passport.fundportal.example/fundmobileapp/mobile.aspx";

    /**
     * Like passportMobileUrl and regUserUrl, this is a complete literal on its own host, and
     * refreshUrls does not rebuild any of the three.
     */
    public static String findPassUrl = "https://account.fundportal.example/mobile/xfindpass";

    public static String regUserUrl = "https://passport.fundportal.example/fundmobileapp/reguser.aspx";

    // ////////////////////////////////交易平台_新account地址//////////////////////////////////////////////////////////////////
    public static String tradeApiHost = "https://tradeapi.fundtrade.example";

    public static String tradeHome450Url = tradeApiHost + ":450/home/";

    /**
     * Follows the same pattern on port 452; the card-change, card-add, branch-bank and
     * contract-fund actions below are built from it.
     */
    public static String tradeHome452Url = tradeApiHost + ":452/home/";

    // 定期宝
    public static String dqbUrl = tradeApiHost + ":451/dqb/";

    // 新的交易平台
    public static String tradeHome451Url = tradeApiHost + ":451/home/";

    // 货基宝
    public static String hqbUrl = tradeApiHost + ":451/hqb/";

    // 指数宝
    public static String zsbUrl = tradeApiHost + ":451/zsb/";

    /**
     * No port is given, so requests use the default port of the https scheme; acceptShareUrl is
     * the only field built on this base.
     */
    public static String scoreHomeUrl = tradeApiHost + "/Score/Home/";
    // ///////////////////////////////////////////////////////////////////////////

    // ////////////////////////////////交易平台//////////////////////////////////////////////////////////////////
    public static String tradeApiBaseUrl = tradeApiHost;

    /**
     * A bare host name with no scheme or path, unlike the URL fields around it. The same holds for
     * fundexHost, and neither one is combined into any URL in this class.
     */
    public static String fundex2Host = "fundex2.fundportal.example";

    public static String fundexHost = "fundex.fundportal.example";

    /**
     * Has no trailing slash, so each path appended to it (sudokuTopUrl, hotInvestmentUrl,
     * sudokuBottomUrl, shutdownUrl, screenUrl) begins with "/".
     */
    public static String appConfigUrl = "http://appconfig.fundtrade.example";

    /**
     * Follows the same convention as appConfigUrl: the jjzl, jdzfn, ccfx and fhps pages append
     * "/name.aspx?fc=" to it.
     */
    public static String fundSoftUrl = "http://fundsoft.fundportal.example/fundapp";

    /**
     * Also has no trailing slash, so rankingHotUrl adds "/FundRankingHot3.html" to it, both here
     * and in refreshUrls.
     */
    public static String fundexWebServicesUrl = "http://fundex.fundportal.example/FundWebServices";

    /**
     * Built from tradeApiBaseUrl, not tradeApiHost. tradeApiBaseUrl received tradeApiHost's value
     * once at initialization, so changing only tradeApiHost moves verifyCodeImageUrl on the next
     * refresh but leaves applyUrl, doUrl and biUrl on the earlier host.
     */
    public static String applyUrl = tradeApiBaseUrl + "/interface/apply.aspx";

    public static String doUrl = tradeApiBaseUrl + "/interface/do.aspx";

    public static String biUrl = tradeApiBaseUrl + "/interface/bi.aspx";

    /**
     * 意见反馈地址
     */
    public static String feedbackUrl = "https://feedback.fundtrade.example/FundMobileFeedbackApi/FundFeedback.ashx";

    // 数独（图片资讯模块）：热点专区支持html资讯
    public static String sudokuTopUrl = appConfigUrl + "/sudoku_top.aspx";

    public static String rankingHotUrl = fundexWebServicesUrl + "/FundRankingHot3.html";

    public static String hotInvestmentUrl = appConfigUrl + "/hotinvestment.aspx";

    public static String sudokuBottomUrl = appConfigUrl + "/sudoku_bottom.aspx";

    // 关闭科学理财,睿智新闻入口
    public static String shutdownUrl = appConfigUrl + "/shutdown.aspx";

    // 广告栏html5
    public static String screenUrl = appConfigUrl + "/screen.aspx";

    /**
     * Base for appIndexUrl, appTransferUrl and dqbRuleUrl.
     */
    public static String tradeAppLvsUrl = "https://tradeapp.fundtrade.example/AppLVS/";

    public static String appIndexUrl = tradeAppLvsUrl + "/app/index.html";

    public static String appTransferUrl = tradeAppLvsUrl + "/app/transfer.html";

    /**
     * A complete literal with its own explicit port 444 and no shared base, so nothing in
     * refreshUrls touches it.
     */
    public static String fundMobiAppUrl = "https://fundmobiapp.fundportal.example:444/AppLVS/index.html";

    public static String dqbRuleUrl = tradeAppLvsUrl + "/service/dqbRule.htm";

    // ================公告==================

    public static String newsTestUrl = "http://fundtest.fundportal.example/newstest/NewsAdapterTest.aspx";

    /**
     * A relative path with no scheme or host, so it only resolves once joined to a base by the
     * code that uses it. The pdfurl value is a fixed token passed through unchanged, and
     * pdfViewUrl2 to pdfViewUrl4 have the same layout.
     */
    public static String pdfViewUrl1 = "xy/lookpdf.html?pdfurl=Li9janpoLnBkZg==&showNavbar=0";

    public static String pdfViewUrl2 = "xy/lookpdf.html?pdfurl=Li9janpoZ254ei5wZGY=&showNavbar=0";

    public static String pdfViewUrl3 = "xy/lookpdf.html?pdfurl=Li9qc2hocWIucGRm&showNavbar=0";

    public static String pdfViewUrl4 = "xy/lookpdf.html?pdfurl=Li9qc2hxYmdueHoucGRm&showNavbar=0";

    public static String hqbCurrentVersionUrl = hqbUrl + "GetHqbCurrentVersion";

    public static String certificateCardAddUrl = tradeHome452Url + "CertificateCardForMobileAdd";

    public static String checkChangeCardUrl = tradeHome452Url + "CheckChangeCard";

    public static String changeCardUrl = tradeHome452Url + "ChangeCard";

    public static String changeCardResultUrl = tradeHome452Url + "GetChangeCardResult";

    public static String changeCardCountUrl = tradeHome452Url + "GetChangeCardCount";

    public static String changeCardTradeDetailUrl = tradeHome452Url + "GetChangeCardTradeDetail";

    public static String checkCertificateCardAddResultUrl = tradeHome452Url + "CheckCertificateCardResultForMobileAdd";

    public static String bankListAddUrl = tradeHome452Url + "GetBankListForMobileAdd";

    public static String branchBankCitiesUrl = tradeHome452Url + "GetBranchBankCities";

    public static String branchBanksUrl = tradeHome452Url + "GetBranchBanks";

    public static String addResultUrl = tradeHome452Url + "GetResultForMobileAdd";

    public static String personalCertTypesUrl = tradeHome450Url + "GetPersonalCertTypes";

    /**
     * The login check and the forgot-password steps below share the port-450 home base; the step
     * numbers are only part of the action names, and nothing in this class enforces an order among
     * them.
     */
    public static String loginCheckUrl = tradeHome450Url + "LoginCheckForMobile";

    public static String forgetPwdStep4Url = tradeHome450Url + "ForgetPwdStep4";

    public static String verifyBindMobileUrl = tradeHome450Url + "VerifyBindMobile";

    public static String forgetPwdStep1Url = tradeHome450Url + "ForgetPwdStep1";

    public static String forgetPwdStep3Url = tradeHome450Url + "ForgetPwdStep3";

    public static String forgetPwdStep2Url = tradeHome450Url + "ForgetPwdStep2";

    /**
     * The GetCToken action on the port-450 base; refreshCUTokenUrl further down is a separate
     * action on the same base.
     */
    public static String cTokenUrl = tradeHome450Url + "GetCToken";

    public static String isMobileExistUrl = tradeHome450Url + "IsMobileExist";

    /**
     * dqbUrl shares port 451 with tradeHome451Url but uses the "/dqb/" prefix, so these
     * appointment actions resolve under ":451/dqb/".
     */
    public static String cancelAppointmentUrl = dqbUrl + "CancelAppointment";

    public static String appointmentListUrl = dqbUrl + "GetAppointmentList";

    public static String appointmentPreviewUrl = dqbUrl + "GetAppointmentPreview";

    public static String appointmentBankAccountsUrl = dqbUrl + "GetBankAccountsForAppointment";

    public static String fixBagSharesUrl = dqbUrl + "GetFixBagShares";

    public static String makeAppointmentV2Url = dqbUrl + "MakeAppointmentV2";

    // 新的定期宝接口，收益账户
    public static String myAssetFixedBagUrl = tradeHome450Url + "MyAssetFixedBag";

    // 资金账户+余利宝账户
    public static String myAssetMainUrl = tradeHome450Url + "MyAssetMain";

    public static String liteMyAssetUrl = tradeHome450Url + "LiteMyAsset";

    // 基金持有明细
    public static String myAssetFundInfoListUrl = tradeHome450Url + "MyAssetMyFundInfoList";

    // 用户信息
    public static String myAssetUserInfoUrl = tradeHome450Url + "MyAssetUserInfo";

    public static String myAssetTotalUrl = tradeHome450Url + "GetMyAssetTotal";

    /**
     * Fund-transfer actions on the port-451 home base. refreshUrls reassigns this group near its
     * end rather than in declaration order, which makes no difference because each of these lines
     * reads only a base field.
     */
    public static String transFromFundListUrl = tradeHome451Url + "GetTransFromFundList";

    public static String transIntoFundListUrl = tradeHome451Url + "GetTransIntoFundList";

    public static String operateFundTransferDataUrl = tradeHome451Url + "GetOperateFundTransferData";

    public static String operateFundTransferUrl = tradeHome451Url + "OperateFundTransfer";

    public static String sfTransferPreviewUrl = tradeHome451Url + "SFTransferPreview";

    public static String transOutFundListUrl = tradeHome451Url + "GetTransOutFundList";

    public static String sfTransferUrl = tradeHome451Url + "SFTransfer";

    /**
     * Built on dqbUrl even though it is declared among the port-450 asset fields, so it resolves
     * under ":451/dqb/".
     */
    public static String fixBagSharesByFundUrl = dqbUrl + "GetFixBagSharesGroupByFund";

    // 已购理财列表
    public static String financialSharesUrl = tradeHome450Url + "GetFinancialShares";

    public static String subscribeFundUrl = tradeHome451Url + "SubscribeFund";

    public static String fundFinancialRoundUrl = tradeHome451Url + "GetFundFinancialRound";

    // ================快速开户接口==================
    // 检查银行卡otp模块
    public static String checkCardBinUrl = tradeHome450Url + "CheckCardBinRequest";

    // 创建开户请求otp模块
    public static String createUserRegUrl = tradeHome450Url + "CreateUserReg";

    public static String gztCertUrl = tradeHome450Url + "GztCert";

    public static String contractFundUrl = tradeHome452Url + "ContractFund";

    public static String contractFundResultUrl = tradeHome452Url + "ContractFundResult";

    public static String contextIdUrl = tradeHome452Url + "GetContextId";

    /**
     * Built from hqbUrl like the other hqb actions, so it follows the ":451/hqb/" prefix and
     * changes with hqbUrl on a refresh.
     */
    public static String minRedemption2HqbUrl = hqbUrl + "GetMinRedemption2Hqb";

    // 验证密码基金无密、交易密码、基金密码
    public static String verifyPasswordUrl = tradeHome450Url + "VerifyPassword";

    // 通用密码验证接口
    public static String verifyPasswordExtUrl = tradeHome450Url + "VerifyPasswordExt";

    public static String bankWithHqbUrl = hqbUrl + "bankwithhqb";

    // 发送开户手机验证码
    public static String sendOpenAccountVerifyCodeUrl = tradeHome450Url + "SendPhoneVerifyCodeForOpenAccount";

    public static String verifyCodeImageUrl = tradeApiHost + "/ShowVerifyCode/VerifyCode.aspx";

    public static String hqbRechargeFundListUrl = hqbUrl + "HqbRechargeFundList";

    // 定期宝提现
    public static String dqbWithdrawUrl = dqbUrl + "dqbwithdraw";

    public static String dqbRechargeUrl = dqbUrl + "dqbrecharge";

    public static String fixBagBalanceUrl = dqbUrl + "GetFixBagBalance";

    // 定期宝作废交易列表
    public static String dqbRevokeListUrl = dqbUrl + "dqbrevokelist";

    public static String fixBagListUrl = dqbUrl + "GetFixBagList";

    // 指数宝用户账户主页
    public static String indexBagMainUrl = zsbUrl + "IndexBagMain";

    // 持有基金/理财列表
    public static String indexBagPositionListUrl = zsbUrl + "IndexBagPositionList";

    // 指数宝可充值的代销基金
    public static String indexBagRechargeListUrl = zsbUrl + "GetIndexBagRechargeList";

    // 指数宝充值
    public static String execIndexBagRechargeUrl = zsbUrl + "ExecIndexBagRecharge";

    // 指数宝交易查询
    public static String indexBagBusinQueryUrl = zsbUrl + "IndexBagBusinQuery";

    // 指数宝提现
    public static String execIndexBagWithdrawalUrl = zsbUrl + "ExecIndexBagWithdrawal";

    // 指数宝可作废交易列表
    public static String indexBagRevokeListUrl = zsbUrl + "IndexBagRevokeList";

    // 指数宝作废交易
    public static String execIndexBagRevokeUrl = zsbUrl + "ExecIndexBagRevoke";

    // 友好性提示语
    public static String friendlyWordsUrl = tradeHome450Url + "GetFriendlyWords";

    // 投资小贴士
    public static String friendlyTipsUrl = tradeHome450Url + "GetFriendlyTips";

    public static String hqbBalanceDetailUrl = hqbUrl + "HqbBalanceDetail";

    // 发送密码上下文验证码
    public static String verifyBankSentCodeAddUrl = tradeHome452Url + "VerifyBankSentCodeForAdd";

    // 发送交易密码上下文验证码
    public static String verifyBankSentCodeOpenAccountUrl = tradeHome450Url + "VerifyBankSentCodeForOpenAccount";

    // 获取交易接口的URL
    public static String tradeApiAddressUrl = tradeHome450Url + "GetTradeApiAddress";

    public static String rateV2Url = tradeHome451Url + "RateV2";

    // 查询定投计划
    public static String investmentPlanUrl = tradeHome451Url + "GetInvestmentPlan";

    // 定投计划明细--账户及基础详情和成交情况
    public static String investmentDetailV2Url = tradeHome451Url + "GetInvestmentDetailV2";

    public static String modifyRationPlanRemarkUrl = tradeHome451Url + "ModifyRationPlanRemark";

    // 打开定投计划触发
    public static String openRationPlanTriggerUrl = tradeHome451Url + "OpenRationPlanTrigger";

    public static String closeRationPlanTriggerUrl = tradeHome451Url + "CloseRationPlanTrigger";

    public static String investmentCancelListUrl = tradeHome451Url + "GetInvestmentCancelList";

    // 定投申请明细
    public static String investmentApplyListUrl = tradeHome451Url + "GetInvestmentApplyList";

    // 定投扣款成功
    public static String investmentCfmsListUrl = tradeHome451Url + "GetInvestmentCfmsList";

    // 修改定投计划
    public static String modifyRationPlanUrl = tradeHome451Url + "ModifyRationPlan";

    // 暂停定投计划
    public static String pauseRationPlanUrl = tradeHome451Url + "PauseRationPlan";

    // 终止定投计划
    public static String stopRationPlanUrl = tradeHome451Url + "StopRationPlan";

    // 新增定投计划
    public static String addRationPlanUrl = tradeHome451Url + "AddRationPlan";

    public static String nextDateUrl = tradeHome451Url + "GetNextDate";

    // 恢复定投计划
    public static String restoreRationPlanUrl = tradeHome451Url + "RestoreRationPlan";

    // 操作历史
    public static String rationHistoryListUrl = tradeHome451Url + "GetRationHistoryList";

    // 定投申请详情
    public static String investmentApplyDetailUrl = tradeHome451Url + "GetInvestmentApplyDetail";

    // 定投成交详情
    public static String investmentCfmsDetailUrl = tradeHome451Url + "GetInvestmentCfmsDetail";

    // 获取撤单详情信息
    public static String cancelDetailUrl = tradeHome451Url + "GetCancelDetail";

    // 定投撤单
    public static String execInvestmentCancelUrl = tradeHome451Url + "ExecInvestmentCancel";

    public static String cancelOptionUrl = tradeHome451Url + "CancelOption";

    // 撤单
    public static String cancelUrl = tradeHome451Url + "Cancel";

    public static String appsWithPayCancelUrl = tradeHome451Url + "GetAppsWithPayCancel";

    public static String tradeApplyQueryUrl = tradeHome451Url + "TradeApplyQuery";

    public static String tradeConfirmQueryUrl = tradeHome451Url + "TradeConfirmQuery";

    public static String tradeDividendsQueryUrl = tradeHome451Url + "TradeDividendsQuery";

    /**
     * Built exactly like indexBagRechargeListUrl, so both hold the same string. refreshUrls
     * reassigns both from zsbUrl, which keeps them equal.
     */
    public static String indexBagRechargeListAltUrl = zsbUrl + "GetIndexBagRechargeList";

    public static String queryDetailInfoUrl = tradeHome451Url + "GetQueryDetailInfo";

    public static String confirmDetailInfoUrl = tradeHome451Url + "GetConfirmDetailInfo";

    public static String refreshCUTokenUrl = tradeHome450Url + "RefreshCUTokenForMobile";

    public static String sgv2Url = hqbUrl + "sgv2";

    public static String makeRedemptionUrl = hqbUrl + "MakeRedemption";

    public static String positionFundsUrl = tradeHome450Url + "PositionFunds";

    public static String certificateCardRegUrl = tradeHome450Url + "CertificateCardForMobileReg";

    public static String allFundsDirectUrl = tradeHome451Url + "GetAllFundsDirect";

    public static String cashBagFundsUrl = hqbUrl + "GetCashBagFunds";

    public static String dqbFundsUrl = dqbUrl + "dqbfunds";

    public static String dqbUnavaUrl = dqbUrl + "dqbunava";

    public static String dqbRecListUrl = dqbUrl + "dqbreclist";

    public static String fixedBagAppsUrl = dqbUrl + "GetFixedBagApps";

    public static String changeBranchPageUrl = tradeHome452Url + "GetChangeBranchPage";

    // 快速开户：核身验证码验证
    public static String verifyOpenAccountPhoneCodeUrl = tradeHome450Url + "VerifyPhoneVerifyCodeForOpenAccount";

    // 快速开户：绑定银行卡核身发送验证码
    public static String sendBindBankCardCodeUrl = tradeHome450Url + "SendPhoneVerifyCodeForBindBankCard";

    // 快速开户：绑定银行卡核身验证验证码
    public static String verifyBindBankCardCodeUrl = tradeHome450Url + "VerifyPhoneVerifyCodeForBindBankCard";

    /**
     * Like the other lower-case dqb actions (dqbfunds, dqbunava, dqbreclist), the name is appended
     * to dqbUrl exactly as written.
     */
    public static String dqbWitBanksUrl = dqbUrl + "dqbwitbanks";

    public static String workdayByFcodeUrl = hqbUrl + "getworkdaybyfcode";

    public static String marketTextBeforeRedemptionUrl = hqbUrl + "GetMarketTextBeforeRedemption";

    public static String submitBaseInfoRegUrl = tradeHome450Url + "SubmitBaseInfoForMobileReg";

    public static String certificateCardRegResultUrl = tradeHome450Url + "GetCertificateCardResultForMobileReg";

    public static String checkCertificateCardRegResultUrl = tradeHome450Url + "CheckCertificateCardResultForMobileReg";

    public static String banksWithOpenTimeUrl = tradeHome450Url + "BanksWithOpenTime";

    public static String dqbWitListUrl = dqbUrl + "dqbwitlist";

    public static String cancelSubmitUrl = hqbUrl + "CancelSubmit";

    public static String changePasswordUrl = tradeHome450Url + "ChangePassword";

    public static String changeBranchUrl = tradeHome452Url + "ChangeBranchForMobile";

    public static String redemptionPreviewUrl = hqbUrl + "GetRedemptionPreview";

    public static String dqbRevokeUrl = dqbUrl + "dqbrevoke";

    public static String nextWorkDayUrl = tradeHome451Url + "GetNextWorkDay";

    public static String fundInfoUrl = tradeHome451Url + "GetFundInfo";

    public static String shareDetailUrl = tradeHome450Url + "GetShareDetail";

    public static String profitListUrl = tradeHome450Url + "GetProfitList";

    public static String transactionRecordsUrl = tradeHome450Url + "GetTransactionRecords";

    public static String bussTipsUrl = tradeHome451Url + "GetBussTips";

    public static String acceptShareUrl = scoreHomeUrl + "AcceptShare";

    public static String myAssetDetailsUrl = tradeHome450Url + "GetMyAssetDetails";

    public static String myZhbAssetDetailsUrl = tradeHome450Url + "GetMyZhbAssetDetails";

    public static String myAssetsFinancialSharesUrl = tradeHome450Url + "MyAssetsFinancialShares";

    public static String userAppointmentUrl = tradeHome450Url + "GetUserAppointment";

    // 基金软件
    public static String jjzlUrl = fundSoftUrl + "/jjzl.aspx?fc=";

    /**
     * As with jjzlUrl, the string ends at "fc=", so whatever a caller appends becomes the fc query
     * value. The ccfx and fhps fields below have the same shape.
     */
    public static String jdzfnUrl = fundSoftUrl + "/jdzfn.aspx?fc=";

    public static String ccfxUrl = fundSoftUrl + "/ccfx.aspx?fc=";

    public static String fhpsUrl = fundSoftUrl + "/fhps.aspx?fc=";

    public static String dividendsListUrl = tradeHome450Url + "GetDividendsList";

    public static String setDividendsMethodUrl = tradeHome450Url + "SetDividendsMethod";

    /**
     * 帮助中心
     */
    public static String helpUrl = "https://helpmob.fundtrade.example/";

    /**
     * 持仓明细
     */
    public static String queryMobUrl = "https://querymob.fundtrade.example/#";

    public static String inTransitPathUrl = queryMobUrl + "/path/inTransit/";

    public static String allPathUrl = queryMobUrl + "/path/all/";

    public static String detailUrl = queryMobUrl + "detail/";

    /**
     * appConfig2Url, jifenUrl and jjbMobUrl are standalone literals that refreshUrls does not
     * reassign.
     */
    public static String appConfig2Url = "https://appconfig2.fundtrade.example/";

    public static String jifenUrl = "https://jifenmob.fundtrade.example/";

    public static String jjbMobUrl = "http://jjbmob.fundportal.example/";

    /**
     * terminal=true comes after "#", so it travels in the fragment rather than in the query
     * string.
     */
    public static String jjbIndexUrl = jjbMobUrl + "index.html#terminal=true";

    /**
     * The "%@" markers are not of the PARAMSn form, so fillParams leaves them in place; the same
     * applies to articleUrl.
     */
    public static String fundDynamicsUrl = jjbMobUrl + "/fundDynamicsForFundBar.html#postid=of%@&&terminal=true";

    public static String articleUrl = jjbMobUrl + "/article.html#postid=%@&&terminal=true";

    /**
     * Ends at "userid=" inside the fragment, so an appended id becomes part of the fragment;
     * myFundUrl has the same shape.
     */
    public static String taFundUrl = jjbMobUrl + "TaFund.html#userid=";

    public static String myFundUrl = jjbMobUrl + "MyFund.html#userid=";

    /**
     * Reading UrlConfig here makes initializing ApiUrls also initialize UrlConfig. The value
     * depends on UrlConfig.accountH5Url and getAppPathSuffix() at that moment. refreshUrls
     * recomputes this field and accountManageUrl with the same expressions.
     */
    public static String exLoginUrl = UrlConfig.accountH5Url + "/exlogin" + UrlConfig.getAppPathSuffix();

    public static String accountManageUrl = UrlConfig.accountH5Url + "/accountmanage" + UrlConfig.getAppPathSuffix();

    public static String xRegisterUrl = UrlConfig.accountH5Url + "/xregister" + UrlConfig.getAppPathSuffix();

    // 依次用参数替换url中的占位符PARAMS1、PARAMS2……
    public static String fillParams(String url, String[] params) {
        // A null params array returns url unchanged, after the log call. An empty array does the
        // same because the loop never runs. url must be non-null whenever params is non-null,
        // since replace is called on it.
        if (params != null) {
            int len = params.length;
            for (int i = 0; i < len; i++) {
                // Placeholders are numbered from 1 while the array is indexed from 0, so params[0]
                // replaces "PARAMS1". String.replace matches literally and replaces every
                // occurrence: "list?a=PARAMS1&b=PARAMS2&c=PARAMS1" with {"x","y"} becomes
                // "list?a=x&b=y&c=x". A placeholder with no matching element stays in the URL, an
                // extra element changes nothing, and a null element makes replace throw
                // NullPointerException.
                url = url.replace("PARAMS" + (i + 1), params[i]);
            }
        }
        // Runs on both paths, so the final URL reaches DebugLogger.error whether or not anything
        // was substituted.
        DebugLogger.error("PPPP", url);
        return url;
    }

    /**
     * Rebuilds the derived fields from the current values of base fields that this method never
     * reassigns: tradeApiBaseUrl, tradeApiHost, tradeHome450Url, tradeHome451Url, tradeHome452Url,
     * dqbUrl, hqbUrl, zsbUrl, scoreHomeUrl, tradeAppLvsUrl, appConfigUrl, fundSoftUrl and
     * fundexWebServicesUrl. To switch servers, assign those first and then call this method. With
     * unchanged bases it reproduces the same strings for the fields built from them.
     * UrlConfig.dealInqueryUrl must be non-null, since contains is called on it.
     */
    public static void refreshUrls() {
        // Each assignment from here through the dividends lines reads only base fields, so they
        // can be reordered freely. The queryMobUrl group and applyAliases below are the
        // exceptions.
        applyUrl = tradeApiBaseUrl + "/interface/apply.aspx";
        doUrl = tradeApiBaseUrl + "/interface/do.aspx";
        biUrl = tradeApiBaseUrl + "/interface/bi.aspx";
        // These two are rebuilt with the "/app" segment used in their declarations.
        appIndexUrl = tradeAppLvsUrl + "/app/index.html";
        appTransferUrl = tradeAppLvsUrl + "/app/transfer.html";

        hqbCurrentVersionUrl = hqbUrl + "GetHqbCurrentVersion";

        changeCardTradeDetailUrl = tradeHome452Url + "GetChangeCardTradeDetail";
        changeCardCountUrl = tradeHome452Url + "GetChangeCardCount";
        changeCardResultUrl = tradeHome452Url + "GetChangeCardResult";
        checkChangeCardUrl = tradeHome452Url + "CheckChangeCard";
        changeCardUrl = tradeHome452Url + "ChangeCard";
        certificateCardAddUrl = tradeHome452Url + "CertificateCardForMobileAdd";
        checkCertificateCardAddResultUrl = tradeHome452Url + "CheckCertificateCardResultForMobileAdd";
        bankListAddUrl = tradeHome452Url + "GetBankListForMobileAdd";
        branchBankCitiesUrl = tradeHome452Url + "GetBranchBankCities";
        branchBanksUrl = tradeHome452Url + "GetBranchBanks";
        addResultUrl = tradeHome452Url + "GetResultForMobileAdd";
        personalCertTypesUrl = tradeHome450Url + "GetPersonalCertTypes";
        loginCheckUrl = tradeHome450Url + "LoginCheckForMobile";
        forgetPwdStep4Url = tradeHome450Url + "ForgetPwdStep4";
        verifyBindMobileUrl = tradeHome450Url + "VerifyBindMobile";
        forgetPwdStep1Url = tradeHome450Url + "ForgetPwdStep1";
        forgetPwdStep3Url = tradeHome450Url + "ForgetPwdStep3";
        forgetPwdStep2Url = tradeHome450Url + "ForgetPwdStep2";
        cTokenUrl = tradeHome450Url + "GetCToken";
        isMobileExistUrl = tradeHome450Url + "IsMobileExist";
        cancelAppointmentUrl = dqbUrl + "CancelAppointment";
        appointmentListUrl = dqbUrl + "GetAppointmentList";
        appointmentPreviewUrl = dqbUrl + "GetAppointmentPreview";
        appointmentBankAccountsUrl = dqbUrl + "GetBankAccountsForAppointment";
        fixBagSharesUrl = dqbUrl + "GetFixBagShares";
        makeAppointmentV2Url = dqbUrl + "MakeAppointmentV2";
        myAssetFixedBagUrl = tradeHome450Url + "MyAssetFixedBag";
        myAssetMainUrl = tradeHome450Url + "MyAssetMain";
        liteMyAssetUrl = tradeHome450Url + "LiteMyAsset";
        myAssetFundInfoListUrl = tradeHome450Url + "MyAssetMyFundInfoList";
        myAssetUserInfoUrl = tradeHome450Url + "MyAssetUserInfo";
        fixBagSharesByFundUrl = dqbUrl + "GetFixBagSharesGroupByFund";
        financialSharesUrl = tradeHome450Url + "GetFinancialShares";
        subscribeFundUrl = tradeHome451Url + "SubscribeFund";
        fundFinancialRoundUrl = tradeHome451Url + "GetFundFinancialRound";
        checkCardBinUrl = tradeHome450Url + "CheckCardBinRequest";
        createUserRegUrl = tradeHome450Url + "CreateUserReg";
        gztCertUrl = tradeHome450Url + "GztCert";
        contractFundUrl = tradeHome452Url + "ContractFund";
        contractFundResultUrl = tradeHome452Url + "ContractFundResult";
        contextIdUrl = tradeHome452Url + "GetContextId";
        minRedemption2HqbUrl = hqbUrl + "GetMinRedemption2Hqb";
        verifyPasswordUrl = tradeHome450Url + "VerifyPassword";
        verifyPasswordExtUrl = tradeHome450Url + "VerifyPasswordExt";
        bankWithHqbUrl = hqbUrl + "bankwithhqb";
        sendOpenAccountVerifyCodeUrl = tradeHome450Url + "SendPhoneVerifyCodeForOpenAccount";
        // Rebuilt from tradeApiHost directly, so it follows a new tradeApiHost even when
        // tradeApiBaseUrl still holds the earlier value.
        verifyCodeImageUrl = tradeApiHost + "/ShowVerifyCode/VerifyCode.aspx";
        hqbRechargeFundListUrl = hqbUrl + "HqbRechargeFundList";
        dqbWithdrawUrl = dqbUrl + "dqbwithdraw";
        dqbRechargeUrl = dqbUrl + "dqbrecharge";
        fixBagBalanceUrl = dqbUrl + "GetFixBagBalance";
        fixBagListUrl = dqbUrl + "GetFixBagList";
        indexBagMainUrl = zsbUrl + "IndexBagMain";
        indexBagPositionListUrl = zsbUrl + "IndexBagPositionList";
        indexBagRechargeListUrl = zsbUrl + "GetIndexBagRechargeList";
        execIndexBagRechargeUrl = zsbUrl + "ExecIndexBagRecharge";
        indexBagBusinQueryUrl = zsbUrl + "IndexBagBusinQuery";
        execIndexBagWithdrawalUrl = zsbUrl + "ExecIndexBagWithdrawal";
        indexBagRevokeListUrl = zsbUrl + "IndexBagRevokeList";
        execIndexBagRevokeUrl = zsbUrl + "ExecIndexBagRevoke";
        dqbRevokeListUrl = dqbUrl + "dqbrevokelist";
        friendlyWordsUrl = tradeHome450Url + "GetFriendlyWords";
        friendlyTipsUrl = tradeHome450Url + "GetFriendlyTips";
        myAssetTotalUrl = tradeHome450Url + "GetMyAssetTotal";
        hqbBalanceDetailUrl = hqbUrl + "HqbBalanceDetail";
        verifyBankSentCodeAddUrl = tradeHome452Url + "VerifyBankSentCodeForAdd";
        verifyBankSentCodeOpenAccountUrl = tradeHome450Url + "VerifyBankSentCodeForOpenAccount";
        tradeApiAddressUrl = tradeHome450Url + "GetTradeApiAddress";
        rateV2Url = tradeHome451Url + "RateV2";
        investmentPlanUrl = tradeHome451Url + "GetInvestmentPlan";
        investmentDetailV2Url = tradeHome451Url + "GetInvestmentDetailV2";
        modifyRationPlanRemarkUrl = tradeHome451Url + "ModifyRationPlanRemark";
        openRationPlanTriggerUrl = tradeHome451Url + "OpenRationPlanTrigger";
        closeRationPlanTriggerUrl = tradeHome451Url + "CloseRationPlanTrigger";
        investmentCancelListUrl = tradeHome451Url + "GetInvestmentCancelList";
        investmentApplyListUrl = tradeHome451Url + "GetInvestmentApplyList";
        investmentCfmsListUrl = tradeHome451Url + "GetInvestmentCfmsList";
        modifyRationPlanUrl = tradeHome451Url + "ModifyRationPlan";
        pauseRationPlanUrl = tradeHome451Url + "PauseRationPlan";
        stopRationPlanUrl = tradeHome451Url + "StopRationPlan";
        addRationPlanUrl = tradeHome451Url + "AddRationPlan";
        restoreRationPlanUrl = tradeHome451Url + "RestoreRationPlan";
        rationHistoryListUrl = tradeHome451Url + "GetRationHistoryList";
        investmentApplyDetailUrl = tradeHome451Url + "GetInvestmentApplyDetail";
        investmentCfmsDetailUrl = tradeHome451Url + "GetInvestmentCfmsDetail";
        cancelDetailUrl = tradeHome451Url + "GetCancelDetail";
        execInvestmentCancelUrl = tradeHome451Url + "ExecInvestmentCancel";
        nextDateUrl = tradeHome451Url + "GetNextDate";
        indexBagRechargeListAltUrl = zsbUrl + "GetIndexBagRechargeList";
        cancelOptionUrl = tradeHome451Url + "CancelOption";
        cancelUrl = tradeHome451Url + "Cancel";
        appsWithPayCancelUrl = tradeHome451Url + "GetAppsWithPayCancel";
        tradeApplyQueryUrl = tradeHome451Url + "TradeApplyQuery";
        tradeConfirmQueryUrl = tradeHome451Url + "TradeConfirmQuery";
        tradeDividendsQueryUrl = tradeHome451Url + "TradeDividendsQuery";
        confirmDetailInfoUrl = tradeHome451Url + "GetConfirmDetailInfo";
        queryDetailInfoUrl = tradeHome451Url + "GetQueryDetailInfo";
        refreshCUTokenUrl = tradeHome450Url + "RefreshCUTokenForMobile";
        sgv2Url = hqbUrl + "sgv2";
        makeRedemptionUrl = hqbUrl + "MakeRedemption";
        positionFundsUrl = tradeHome450Url + "PositionFunds";
        certificateCardRegUrl = tradeHome450Url + "CertificateCardForMobileReg";
        allFundsDirectUrl = tradeHome451Url + "GetAllFundsDirect";
        cashBagFundsUrl = hqbUrl + "GetCashBagFunds";
        dqbFundsUrl = dqbUrl + "dqbfunds";
        dqbUnavaUrl = dqbUrl + "dqbunava";
        dqbRecListUrl = dqbUrl + "dqbreclist";
        fixedBagAppsUrl = dqbUrl + "GetFixedBagApps";
        changeBranchPageUrl = tradeHome452Url + "GetChangeBranchPage";
        verifyOpenAccountPhoneCodeUrl = tradeHome450Url + "VerifyPhoneVerifyCodeForOpenAccount";
        sendBindBankCardCodeUrl = tradeHome450Url + "SendPhoneVerifyCodeForBindBankCard";
        verifyBindBankCardCodeUrl = tradeHome450Url + "VerifyPhoneVerifyCodeForBindBankCard";
        dqbWitBanksUrl = dqbUrl + "dqbwitbanks";
        workdayByFcodeUrl = hqbUrl + "getworkdaybyfcode";
        marketTextBeforeRedemptionUrl = hqbUrl + "GetMarketTextBeforeRedemption";
        submitBaseInfoRegUrl = tradeHome450Url + "SubmitBaseInfoForMobileReg";
        certificateCardRegResultUrl = tradeHome450Url + "GetCertificateCardResultForMobileReg";
        checkCertificateCardRegResultUrl = tradeHome450Url + "CheckCertificateCardResultForMobileReg";
        banksWithOpenTimeUrl = tradeHome450Url + "BanksWithOpenTime";
        dqbWitListUrl = dqbUrl + "dqbwitlist";
        cancelSubmitUrl = hqbUrl + "CancelSubmit";
        changePasswordUrl = tradeHome450Url + "ChangePassword";
        changeBranchUrl = tradeHome452Url + "ChangeBranchForMobile";
        redemptionPreviewUrl = hqbUrl + "GetRedemptionPreview";
        dqbRevokeUrl = dqbUrl + "dqbrevoke";
        nextWorkDayUrl = tradeHome451Url + "GetNextWorkDay";
        transFromFundListUrl = tradeHome451Url + "GetTransFromFundList";
        transIntoFundListUrl = tradeHome451Url + "GetTransIntoFundList";
        operateFundTransferDataUrl = tradeHome451Url + "GetOperateFundTransferData";
        operateFundTransferUrl = tradeHome451Url + "OperateFundTransfer";
        sfTransferPreviewUrl = tradeHome451Url + "SFTransferPreview";
        transOutFundListUrl = tradeHome451Url + "GetTransOutFundList";
        sfTransferUrl = tradeHome451Url + "SFTransfer";
        fundInfoUrl = tradeHome451Url + "GetFundInfo";
        bussTipsUrl = tradeHome451Url + "GetBussTips";
        shareDetailUrl = tradeHome450Url + "GetShareDetail";
        profitListUrl = tradeHome450Url + "GetProfitList";
        transactionRecordsUrl = tradeHome450Url + "GetTransactionRecords";
        acceptShareUrl = scoreHomeUrl + "AcceptShare";
        myAssetDetailsUrl = tradeHome450Url + "GetMyAssetDetails";
        myAssetsFinancialSharesUrl = tradeHome450Url + "MyAssetsFinancialShares";
        userAppointmentUrl = tradeHome450Url + "GetUserAppointment";
        myZhbAssetDetailsUrl = tradeHome450Url + "GetMyZhbAssetDetails";
        // The pages built on appConfigUrl, fundSoftUrl and fundexWebServicesUrl are rebuilt here
        // as well, so a change to any of those bases takes effect on refresh.
        sudokuTopUrl = appConfigUrl + "/sudoku_top.aspx";
        sudokuBottomUrl = appConfigUrl + "/sudoku_bottom.aspx";
        shutdownUrl = appConfigUrl + "/shutdown.aspx";
        screenUrl = appConfigUrl + "/screen.aspx";
        hotInvestmentUrl = appConfigUrl + "/hotinvestment.aspx";
        jjzlUrl = fundSoftUrl + "/jjzl.aspx?fc=";
        jdzfnUrl = fundSoftUrl + "/jdzfn.aspx?fc=";
        ccfxUrl = fundSoftUrl + "/ccfx.aspx?fc=";
        fhpsUrl = fundSoftUrl + "/fhps.aspx?fc=";
        rankingHotUrl = fundexWebServicesUrl + "/FundRankingHot3.html";
        dividendsListUrl = tradeHome450Url + "GetDividendsList";
        setDividendsMethodUrl = tradeHome450Url + "SetDividendsMethod";

        // Taken from UrlConfig rather than from a base in this class, so after a refresh
        // queryMobUrl holds UrlConfig.dealInqueryUrl (plus "#" if needed) instead of its declared
        // literal.
        queryMobUrl = UrlConfig.dealInqueryUrl;
        if (!queryMobUrl.contains("#")) {
            queryMobUrl = queryMobUrl + "#";
        }
        // Must come after the queryMobUrl assignment above; placing these three lines earlier
        // would build them from the previous queryMobUrl.
        inTransitPathUrl = queryMobUrl + "/path/inTransit/";
        allPathUrl = queryMobUrl + "/path/all/";
        detailUrl = queryMobUrl + "detail/";
        // Both UrlConfig calls are repeated here, so a changed account host or path suffix reaches
        // this field and accountManageUrl.
        exLoginUrl = UrlConfig.accountH5Url + "/exlogin" + UrlConfig.getAppPathSuffix();
        accountManageUrl = UrlConfig.accountH5Url + "/accountmanage" + UrlConfig.getAppPathSuffix();
        // Must stay last, because the aliases copy fields rebuilt above; calling it earlier would
        // copy their previous values.
        applyAliases();
    }

    /*
     * The names some screens give the endpoints above. They are set from those fields here and
     * again by refreshUrls(), so they follow a change of server.
     */
    public static String purchaseUrl;
    public static String newCTokenUrl;
    public static String bindResultUrl;
    /**
     * Unlike the other aliases, this is not a copy of another field. It is composed from
     * tradeHome450Url each time applyAliases runs, so it follows that base after a refresh.
     */
    public static String PAY_RESULT_NOTIFY;
    public static String URL_CHANGE_CARD_RECORDS;

    static {
        // Java runs static initializers and static blocks in textual order, so the fields
        // applyAliases copies are already set when this runs. The alias fields have no
        // initializers of their own that could overwrite what it stores.
        applyAliases();
    }

    /**
     * Copies the current string references into the alias fields. A later assignment to a source
     * field does not reach its alias until this runs again, which is why refreshUrls ends with
     * this call.
     */
    private static void applyAliases() {
        purchaseUrl = execIndexBagRechargeUrl;
        newCTokenUrl = checkCertificateCardRegResultUrl;
        bindResultUrl = certificateCardRegResultUrl;
        // The open-account payment result goes to its own endpoint next to the other
        // open-account calls.
        PAY_RESULT_NOTIFY = tradeHome450Url + "PayResultNotify";
        // Takes changeCardResultUrl, so both fields point at the GetChangeCardResult action on the
        // port-452 base.
        URL_CHANGE_CARD_RECORDS = changeCardResultUrl;
    }
}
