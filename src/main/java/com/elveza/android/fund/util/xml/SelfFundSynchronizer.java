/*
 * Keeps the favourite fund list in step with the server and with the account's held funds, and
 * reports outcomes to a caller's Handler by message code. The shared instance is the listener for
 * every request it sends, so replies reach completed, which routes on request code. Code 7 carries
 * the account's positions and 1001 a code list that rebuilds the list; 1005 and 1011 replies are
 * judged by ErrCode. importFund seeds fundList and the parallel fundCodes and fundNames lists,
 * addFundsFromJson and commitFunds fill them, and saveFundsLocally hands fundList to
 * WatchlistManager and its file.
 */
package com.elveza.android.fund.util.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.FavorRequests;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.LoginRedirector;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfFundSynchronizer implements ResponseListener {

	private static SelfFundSynchronizer instance;
	private Handler handler;
	private Context context;
	private DialogManager dataStore;

	private int totalCount;
	private int addedCount;
	private boolean importing;

	private String responseContent = "";

	/**
	 * Each call rebinds the shared instance to the given context with a new DialogManager and
	 * removes it from NetManager's listeners. The handler, lists and flags from earlier calls
	 * carry over.
	 */
	public static synchronized SelfFundSynchronizer getInstance(Context c) {
		if (instance == null)
			instance = new SelfFundSynchronizer();
		NetManager.getInstance().removeListener(instance);
		instance.context = c;
		instance.dataStore = new DialogManager(c);

		return instance;
	}

	@Override
	public void exception(Exception e, RequestError requestObject) {
		// Any failed request ends an import. A message starting with 'timeout' sends what 88, any
		// other non-null message sends what 66, and a null message sends nothing.
		importing = false;

        if(null != e.getMessage())
        {
            if(e.getMessage().startsWith("timeout"))
            {
                Message msg = handler.obtainMessage();
                msg.what = 88;
                handler.sendMessage(msg);
            }
            else
            {
                Message msg = handler.obtainMessage();
                msg.what = 66;
                handler.sendMessage(msg);
            }
        }
	}

	@Override
	public boolean acceptResponse(Request request) {
		return true;
	}

	/**
	 * True only when the user is logged in and checkWrongToken flags the reply, in which case
	 * completed stops. A body that is not JSON is printed and yields false.
	 */
	public boolean saveResponse(String result) {
		boolean need = false;
		try {
				if (AccountManager.getInstance().hasLogined(context))
				need = LoginRedirector.checkWrongToken(context, new JSONObject(result), dataStore, false);
		} catch (JSONException jsonErr) {
			jsonErr.printStackTrace();
		}
		return need;
	}

	@Override
	public void completed(NetworkResponse res) {
		if (res != null) {
			if (res instanceof StringResponse) {
				StringResponse result = (StringResponse) res;

				if (saveResponse(result.content))// 登陆相关处理
				{
					return;
				}

				switch (result.requestId) {
					case 7://交易持仓基金
						try {
							DebugLogger.info("持仓基金>>>>>>>>", result.content);
							JSONObject objTemp = new JSONObject(result.content);
							// Success picks the new codes and commits them; otherwise FirstError
							// reaches the handler as a warning, what 2. The finally block clears
							// importing on every path, including bad JSON.
							if (objTemp.optBoolean("Success"))
							{
								JSONArray data = objTemp.getJSONArray("Data");

								addFundsFromJson(data);
								commitFunds();
							}
							else
							{
								sendWarning(objTemp.getString("FirstError"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							importing = false;
						}
						break;
					case 1001:
						try {
							responseContent = result.content;
							DebugLogger.error("=====content1111=====", responseContent + ">>>>>>>>>>>");
							if (!TextUtils.isEmpty(responseContent)) {
								// The list is cleared, rebuilt and saved only when the server returned
								// content; an empty body leaves the stored watchlist unchanged.
								fundList.clear();
								importListedFunds();
								saveFundsLocally();
							}

							// Sent as what 1 even for an empty body. If parsing throws first, a
							// failure message (what 0) goes out instead.
							Message msg = handler.obtainMessage();
							msg.what = 1;
							handler.sendMessage(msg);
						} catch (Exception e) {
							sendFailure("自选基金同步失败，请重试。");
							e.printStackTrace();
						}
						break;

					case 1005:
						DebugLogger.info(result.content);
						try {
							JSONObject obj = new JSONObject(result.content);
							// ErrCode '0' saves fundList and reports the counts as what 3. Other
							// codes send ErrMsg as a warning, and a body that fails to parse is
							// sent as the warning text itself.
							if (obj.optString("ErrCode").equals("0")) {
								saveFundsLocally();
								sendSyncResult();
							} else {
								sendWarning(obj.optString("ErrMsg"));
							}
						} catch (Exception e) {
							sendWarning(result.content);
						}
						break;

					case 1011:

						DebugLogger.info("TTT", "-->");
						DebugLogger.info("TTT", "-->" + result.content);

						String errorCode;
						String errorMsg;
						// Without the pass flag, a 1011 reply is ignored.
						boolean passflag = WatchlistManager.getInstance().loadPassFlag();
						if (passflag) {

							try {
								JSONObject obj = new JSONObject(result.content);
								errorCode = obj.optString("ErrCode");
								errorMsg = obj.optString("ErrMsg");

								// With no handler to tell, an ErrCode of 1001 is kept through
								// saveSpecialError instead.
								if (null == handler) {
									if (errorCode.equals("1001")) {
										DebugLogger.info("TTT", "设置渠道保存错误");
										WatchlistManager.getInstance().saveSpecialError(errorMsg);
									}

								}
								DebugLogger.info("TTT", "obj:" + obj.toString());
								DebugLogger.info("TTT", "errorCode:" + errorCode
										+ " errorMsg:" + errorMsg + "handler:" + handler);
								// Server content replaces local entries only when the merge
								// succeeded; an error reply leaves them as they are.
								if (errorCode.equals("0")) {
									persistFunds(result);
								}

								// The flag is read again after persisting; if it now reads false,
								// the watchlist is reloaded from the blog files instead of
								// notifying.
								if (WatchlistManager.getInstance().loadPassFlag()) {

									if (errorCode.equals("0")) {
										DebugLogger.info("TTT", "成功添加" + handler);

										// Success removes the blog.txt and blog.xml caches and
										// sends 11112.
										FundSyncManager.getInstance().attachContext(context).deleteCacheFiles();

										if (null != handler) {
											handler.sendEmptyMessage(11112);
										}
									} else {
										if (null != handler) {
											DebugLogger.info("TTT", "非设置渠道");
											Message msg = handler.obtainMessage();
											msg.what = 11111;
											msg.obj = errorMsg;
											// arg1 gives the error kind: 1 for ErrCode 1001, 2 for
											// any other.
											if (errorCode.equals("1001")) {
												msg.arg1 = 1;
											} else {
												msg.arg1 = 2;
											}
											handler.sendMessage(msg);
										}

									}


								} else {
									FundSyncManager.getInstance().attachContext(context).loadFromFiles(WatchlistManager.getInstance().loadPassFlag());
								}

							} catch (Exception e) {
								// Any failure here sends 11111 with arg1 2 and the raw body, then
								// writes the current entries to file; with no handler, neither
								// happens.
								if (null != handler) {
									Message msg = handler.obtainMessage();
									msg.what = 11111;
									msg.obj = "自选基金同步失败:" + result.content;
									msg.arg1 = 2;
									handler.sendMessage(msg);
									WatchlistManager.getInstance().syncToFile(AppContext.getContext());
								}

							}

						}

						break;
				}
			}
		}
	}

	/**
	 * A non-empty body empties the entries before syncFavorsFromJson reads it. The file is
	 * rewritten either way, so an empty body only rewrites what is already held.
	 */
	private void persistFunds(final StringResponse resp) throws JSONException {
		String content = resp.content;
		DebugLogger.error("TTT", content + ">>>>>>>>>>>");
		if (!TextUtils.isEmpty(content)) {
			WatchlistManager.getInstance().setEntries(new Vector<String[]>());
			FavorRequests.syncFavorsFromJson(AppContext.getContext(), content);
		}
		WatchlistManager.getInstance().syncToFile(AppContext.getContext());

	}

	private void sendSyncResult() {
		Message msg = handler.obtainMessage();
		// arg1 counts the funds added by the latest commit; arg2 is totalCount, raised once per
		// position row read.
		msg.arg1 = addedCount;
		msg.arg2 = totalCount;
		msg.what = 3;
		handler.sendMessage(msg);
	}

	private void sendWarning(String text) {
		Message msg = handler.obtainMessage();
		msg.what = 2;
		msg.obj = text;
		handler.sendMessage(msg);
	}

	/**
	 * Datas.list joins codes with '_'. Walking from the end and prepending each keeps the list
	 * order, so 'A_B_C' inserts C, B, then A and yields [A, B, C]. Codes whose looked-up name
	 * isEmptyValue rejects are dropped by addFund.
	 */
	private void importListedFunds() throws JSONException {
		if (!TextUtils.isEmpty(responseContent)) {
			JSONObject json = new JSONObject(responseContent);
			if (json.isNull("Datas") == false) {
				JSONObject datas = json.getJSONObject("Datas");
				String list = datas.optString("list");
				if (!TextFormatUtil.isEmptyValue(list)) {
					String funds[] = list.split("_");
					for (int i = funds.length - 1; i >= 0; --i) {
						String fcode = funds[i];
						String name = StockQueryHelper.getInstance(context).getFundName(fcode);
						String type = StockQueryHelper.getInstance(context).getFormattedFundTypeCode(fcode);
						addFund(funds[i], name, type);
					}
				}
			}
		}
	}

	/**
	 * Each row's FundCode is mapped through findCodeByAnyCode, then skipped if it was already
	 * picked in this batch, is already in fundList, or is invalid. totalCount rises for every row,
	 * skipped or not: rows X, X, Y with Y already listed add 3 and pick only X.
	 */
	private void addFundsFromJson(JSONArray data) throws JSONException {

		int length = data.length();
		for (int i = 0; i < length; i++) {
			totalCount++;
			String fundCode = data.getJSONObject(i).getString("FundCode");
			String fundName = data.getJSONObject(i).getString("FundName");
			String fc = StockQueryHelper.getInstance(context).findCodeByAnyCode(fundCode);
			if (fundCodes.contains(fc))
				continue;
			if (containsFund(fc))
				continue;
			if (isInvalidFund(fc))
				continue;
			DebugLogger.info("SelfFund", fundCode + " fc:" + fc);
			fundCodes.add(fc);
			fundNames.add(fundName);
		}
	}

	/**
	 * Returns false only when both the code and its type code are non-empty and neither
	 * isGuaranteedCode nor isHongKongCode matches the type. An unknown type counts as invalid.
	 */
	private boolean isInvalidFund(String fundCode) {
		if (!TextFormatUtil.isEmptyValue(fundCode)) {
			String ftc = StockQueryHelper.getInstance(context).getFundTypeCode(fundCode);
			if (!TextFormatUtil.isEmptyValue(ftc)) {
				boolean excluded = FundTypeUtil.isGuaranteedCode(ftc) || FundTypeUtil.isHongKongCode(ftc);
				if (!excluded) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean containsFund(String fundCode) {
		for (int i = 0; i < fundList.size(); i++) {
			if (fundCode.equals(fundList.get(i)[0])) {
				return true;
			}
		}
		return false;
	}

	// 添加基金，并同步
	private void commitFunds() {
		// Picked funds are prepended one at a time, so codes P, Q end up as [Q, P, ...] ahead of
		// older entries. addedCount counts only those addFund accepts.
		addedCount = 0;

		if (fundCodes.size() > 0) {
			for (int i = 0; i < fundCodes.size(); i++) {
				String ft = getFundType(fundCodes.get(i));
				if (addFund(fundCodes.get(i), fundNames.get(i), ft)) {
					addedCount++;
				}
			}
			// With the pass flag, every picked code goes to the server, including any that addFund
			// dropped. Otherwise the list is saved and the counts are reported here.
			if (WatchlistManager.getInstance().loadPassFlag()) {
				HttpRequest req = FavorRequests.buildFavorAddRequest(context, joinFundCodes());
				sendRequest(req);
			} else {
				saveFundsLocally();
				sendSyncResult();
			}
		} else {
			sendSyncResult();
		}
	}

	/**
	 * Joins the codes with commas and cuts the last comma: A, B gives 'A,B'. It is only called
	 * with at least one code, since an empty buffer would make substring fail.
	 */
	private String joinFundCodes() {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < fundCodes.size(); i++) {
			buf.append(fundCodes.get(i) + ",");
		}
		String fundCodes = buf.substring(0, buf.length() - 1);
		DebugLogger.info("自选基金：" + fundCodes);
		return fundCodes;
	}

	private String getFundType(String fundCode) {
		String out = StockQueryHelper.getInstance(context).getFormattedFundTypeCode(fundCode);
		DebugLogger.info("FundCode:" + fundCode + " FundType:" + out);
		return out;
	}

	private void sendFailure(String text) {
		Message msg = handler.obtainMessage();
		msg.what = 0;
		msg.obj = text;
		handler.sendMessage(msg);
	}

	/**
	 * The handler is replaced and the list requested only when the pass flag is set; otherwise the
	 * call does nothing.
	 */
	public void syncFund(Handler handler) {
		boolean passflag = WatchlistManager.getInstance().loadPassFlag();
		if (passflag) {
			this.handler = handler;
			DebugLogger.info("LoginManager", "Start Login");
			HttpRequest request = FavorRequests.buildFavorListRequest(context);
			sendRequest(request);
		}
	}

	/**
	 * Sends every code currently in the watchlist, joined by WatchlistManager, under the same
	 * pass-flag rule as syncFund.
	 */
	public void mergeFunds(Handler handler) {
		if (WatchlistManager.getInstance().loadPassFlag()) {
			this.handler = handler;
			DebugLogger.info("TTT", "domerge:" + this.handler);
			String codes = WatchlistManager.getInstance().joinEntryCodes();
			HttpRequest request = FavorRequests.buildFavorModifyRequest(context, codes);
			sendRequest(request);
		}
	}

	/**
	 * A name that isEmptyValue rejects adds nothing and returns false. Otherwise the name gets a
	 * FundType prefix chosen by type: the three listed types each have their own, and any other
	 * type gets openCode. The entry then goes to the front of fundList.
	 */
	protected boolean addFund(String fundCode, String fundName, String fundType) {
		boolean added = false;
		if (!TextFormatUtil.isEmptyValue(fundName)) {
			added = true;
			DebugLogger.info("addFund:" + fundCode + " " + fundName + " " + fundType);
			String entry[] = new String[]{"", ""};
			entry[0] = fundCode;

			if (fundType.equals(FundType.moneyMarketType)) {
				entry[1] = FundType.closedCode + fundName;
			} else if (fundType.equals(FundType.wealthType)) {
				entry[1] = FundType.fofCode + fundName;
			} else if (fundType.equals(FundType.closedType)) {
				entry[1] = FundType.etfCode + fundName;
			} else {
				entry[1] = FundType.openCode + fundName;
			}
			addFundEntry(entry);
		}
		return added;
	}

	public void addFundEntry(String[] fund) {
		insertFundEntry(fund);
	}

	// 添加到列表最前
	public void insertFundEntry(String[] fund) {
		fundList.add(0, fund);
	}

	// 保存到本地
	private void saveFundsLocally() {
		WatchlistManager.getInstance().setEntries(fundList);
		WatchlistManager.getInstance().syncToFile(context);
	}

	private Boolean loaded = false;
	/**
	 * Working list of [code, prefixed name] entries, newest first. importFund seeds it from
	 * copyEntries, and a 1001 reply rebuilds it.
	 */
	private Vector<String[]> fundList = new Vector<String[]>();
	private int pageIndex = 1;
	/**
	 * Parallel with fundNames: index i in both lists describes the same picked fund.
	 */
	private ArrayList<String> fundCodes = new ArrayList<String>();
	private ArrayList<String> fundNames = new ArrayList<String>();
	private boolean merging = false;

	public void importFund(final WeakHandler handler) {
		// importing blocks a second import until a 7 reply or a request failure clears it.
		if (!importing) {
			fundList = WatchlistManager.getInstance().copyEntries();
			fundCodes.clear();
			fundNames.clear();
			this.handler = handler;
			requestFundList();
			importing = true;
		}
	}

	// 取账户下的基金
	private void requestFundList() {
		HttpRequest request = new HttpRequest(ApiUrls.positionFundsUrl);

		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		String customerId = AccountManager.getInstance().getUser().getCustomerNo(context);
		hashtable.put("CustomerNo", customerId);

		request.params = RequestParams.buildSessionParams(context, hashtable);
		// Code 7 routes the reply to the positions branch of completed. The params add session
		// fields to the customer number.
		request.code = 7;
		sendRequest(request);
	}

	protected void sendRequest(HttpRequest request) {
		// Every request names this object as listener, so its reply reaches completed or
		// exception.
		NetManager.getInstance().sendRequest(request, false, this);
	}

}
