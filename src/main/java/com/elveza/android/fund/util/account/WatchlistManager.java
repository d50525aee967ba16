/*
 * Keeps an in-memory watchlist as a Vector of two-element String arrays: element 0 is a code, and
 * element 1 is a type prefix followed by a value. A separate list holds codes. Entries added with
 * a type get a prefix chosen from the fund type code and go to the head of the list. syncToFile
 * and removeEntryAndSync then write the serialized entries on a background SaveListThread to one
 * of two internal files, chosen by the "PassFlag" preference. The type filters compare the first
 * character of element 1 with the FundType codes, and a one-shot error message is kept in
 * preferences until shown.
 */
package com.elveza.android.fund.util.account;

import android.content.Context;

import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.stock.StockQueryHelper;

import java.util.Vector;

public class WatchlistManager {

	/**
	 * The one instance, made as a fund.util.AccountManager so that the passport screens that
	 * know this manager by that name share it.
	 */
	private static WatchlistManager manager = new com.elveza.android.fund.util.AccountManager();

	public boolean passFlag = false;

	
	public boolean needRefresh;

	public UserEM user = new UserEM();
	
	public UserEM getUser() {
		return user;
	}

	public boolean pendingFlag = false;

	public boolean dirtyFlag = false;

	private Vector<String> codeList;

	/**
	 * Each element is {code, prefix + value}; the methods below read indexes 0 and 1 directly, so
	 * every array needs at least two elements.
	 */
	private Vector<String[]> entries;

	protected WatchlistManager() {
		codeList = new Vector<String>();
		entries = new Vector<String[]>();
	}

	public static WatchlistManager getInstance() {
		return manager;
	}

	public int getEntryCount() {
		return entries.size();
	}

	/**
	 * Returns the live vector, so changes made by callers act on this manager's list.
	 */
	public Vector<String[]> getEntries() {
		return entries;
	}

	public int getEntrySize() {
		return entries.size();
	}

	/**
	 * Keeps the given vector by reference rather than copying it.
	 */
	public void setEntries(Vector<String[]> entries) {
		this.entries = entries;
	}

	public String[] getEntry(int idx) {
		return entries.elementAt(idx);
	}

	public void removeEntryAt(int idx) {
		entries.removeElementAt(idx);
	}

	public void setPassFlag(boolean passFlag) {
		// A refresh is marked as needed on every call, even when the flag does not change.
		setNeedRefresh(true);
		PrefsHelper.getPreferences(AppContext.getContext()).edit().putBoolean("PassFlag", passFlag).commit();
		this.passFlag = passFlag;
	}

	public boolean loadPassFlag() {
		this.passFlag = PrefsHelper.getPreferences(AppContext.getContext()).getBoolean("PassFlag", false);
		return passFlag;
	}

	public void setNeedRefresh(boolean f) {
		this.needRefresh = f;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public boolean isTypeOne(String code) {
		// Looks only at the first character; an empty string makes substring throw
		// StringIndexOutOfBoundsException.
		return code.substring(0, 1).equals(FundType.openCode);
	}

	public boolean isTypeTwo(String code) {
		return code.substring(0, 1).equals(FundType.closedCode);
	}

	public boolean isTypeThree(String code) {
		return code.substring(0, 1).equals(FundType.fofCode);
	}

	public boolean isTypeFour(String code) {
		return code.substring(0, 1).equals(FundType.etfCode);
	}

	/**
	 * Builds a new vector holding the same array objects, in list order.
	 */
	public Vector<String[]> getTypeOneEntries() {
		Vector<String[]> v = new Vector<String[]>();
		for (int i = 0; i < entries.size(); i++) {
			if (isTypeOne(entries.get(i)[1]))
				v.add(entries.get(i));
		}
		return v;
	}

	public Vector<String[]> getTypeTwoEntries() {
		Vector<String[]> v = new Vector<String[]>();
		for (int i = 0; i < entries.size(); i++) {
			if (isTypeTwo(entries.get(i)[1]))
				v.add(entries.get(i));
		}
		return v;
	}

	public Vector<String[]> getTypeThreeEntries() {
		Vector<String[]> v = new Vector<String[]>();
		for (int i = 0; i < entries.size(); i++) {
			if (isTypeThree(entries.get(i)[1]))
				v.add(entries.get(i));
		}
		return v;
	}

	public Vector<String[]> getTypeFourEntries() {
		Vector<String[]> v = new Vector<String[]>();
		for (int i = 0; i < entries.size(); i++) {
			if (isTypeFour(entries.get(i)[1]))
				v.add(entries.get(i));
		}
		return v;
	}

	/**
	 * Stops at the first entry whose code matches, so later duplicates stay in the list.
	 */
	public boolean removeEntryByCode(Context c, String code) {
		boolean isRemoved = false;
		for (int i = 0; i < entries.size(); i++) {
			if (code.equals(entries.get(i)[0])) {
				entries.removeElementAt(i);
				isRemoved = true;
				break;
			}
		}
		return isRemoved;
	}

	/**
	 * Always inserts at index 0, so the newest entry comes first.
	 */
	public void addEntry(Context c, String[] item) {
		addEntryFirst(item);
	}

	/**
	 * Add to the head
	 * 
	 * @param item
	 */
	public void addEntryFirst(String[] item) {
		entries.add(0, item);
	}

	public boolean containsEntry(String code) {
		boolean contains = false;
		String[] tmp;
		for (int i = 0; i < entries.size(); i++) {
			tmp = entries.get(i);
			if (code.equals(tmp[0])) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	public void setCodeList(Vector<String> vector) {
		codeList = vector;
	}

	public Vector<String> getCodeList() {
		return codeList;
	}

	/**
	 * A shallow copy: a new vector that shares the same arrays.
	 */
	public Vector<String[]> copyEntries() {
		Vector<String[]> v = new Vector<String[]>();
		for (int i = 0; i < entries.size(); i++) {
			String[] tmp = entries.get(i);
			v.add(tmp);
		}
		return v;
	}

	/**
	 * Joins the codes with commas and no trailing comma, e.g. codes "A" and "B" give "A,B"; an
	 * empty list gives "".
	 */
	public String joinEntryCodes() {
		if (entries.size() == 0)
			return "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < entries.size(); i++) {
			sb.append(entries.get(i)[0]);
			if (i != entries.size() - 1)
				sb.append(",");
		}
		return sb.toString();
	}

	public boolean isCodesEmpty() {
		return codeList.size() == 0;
	}

	/**
	 * Returns -1 when no entry's code equals the argument.
	 */
	public int indexOfEntry(String code) {
		int idx = -1;
		for (int i = 0; i < entries.size(); i++) {
			String[] t = entries.get(i);
			if (t[0].equals(code)) {
				idx = i;
				break;
			}
		}
		return idx;
	}

	/**
	 * Vector.remove(Object) removes only the first equal element.
	 */
	public void removeCode(String code) {
		codeList.remove(code);
	}

	public void addCode(String code) {
		insertCodeFirst(code);
	}

	public void insertCodeFirst(String code) {
		codeList.add(0, code);
	}

	public boolean hasEntryCode(String entryCode) {
		boolean contains = false;
		String[] nowEntries;
		for (int i = 0; i < getEntryCount(); i++) {
			nowEntries = getEntry(i);
			if (nowEntries[0].equals(entryCode)) {
				contains = true;
				break;
			}
		}
		return contains;
	}
	
	/**
	 * The file is written on a background thread, so this returns before the save finishes.
	 * Nothing is written when no entry matched.
	 */
	public boolean removeEntryAndSync(Context c, String code) {
		boolean isSuccess = false;
		if (removeEntryByCode(c, code)) {
			isSuccess = true;
			String path;
			if (getInstance().loadPassFlag()) {
				path = "syncstock.txt";
			} else {
				path = "blog.txt";
			}
			new Thread(new SaveListThread(this, c, path)).start();
		}
		return isSuccess;
	}
	
	/**
	 * Writes "code,second;" for each entry, e.g. {"A","1x"} and {"B","2y"} give "A,1x;B,2y;", and
	 * an empty list gives "". SaveListThread calls this from its own thread.
	 */
	final String serializeEntries() {
		StringBuffer sbContent = new StringBuffer();
		String[] nowEntries;
		for (int i = 0; i < getEntryCount(); i++) {
			nowEntries = getEntry(i);
			sbContent.append(nowEntries[0] + ",");
			sbContent.append(nowEntries[1] + ";");
		}
		return sbContent.toString();
	}
	
	/**
	 * Same test as containsEntry and hasEntryCode: element 0 against the argument.
	 */
	public boolean containsEntryCode(String strFundType) {
		boolean contains = false;
		String[] nowName;
		for (int i = 0; i < getEntrySize(); i++) {
			nowName = getEntry(i);
			if (nowName[0].equals(strFundType)) {
				contains = true;
				break;
			}
		}
		return contains;
	}
	
	
	
	/**
	 * Maps the type code to a prefix: moneyMarketType to closedCode, openEndType to openCode,
	 * wealthType to fofCode and closedType to etfCode. When none match, element 1 stays null. The
	 * entry then goes to the head of the list, and the whole list is saved.
	 */
	public void addEntryWithType(Context c, String code, String value, String fundTypeCode) {
		String type;
		String[] newCode = new String[2];
		newCode[0] = code;
		if (fundTypeCode.equals(FundType.moneyMarketType)) {
			type = FundType.closedCode;
			newCode[1] = type + value;
		} else if (fundTypeCode.equals(FundType.openEndType)) {
			type = FundType.openCode;
			newCode[1] = type + value;
		} else if (fundTypeCode.equals(FundType.wealthType)) {
			type = FundType.fofCode;
			newCode[1] = type + value;
		} else if (fundTypeCode.equals(FundType.closedType)) {
			type = FundType.etfCode;
			newCode[1] = type + value;
		}
		addEntry(c, newCode);
		syncToFile(c);
	}

	/**
	 * Gets the fund name and formatted type code from StockQueryHelper, then adds and saves
	 * exactly as addEntryWithType does.
	 */
	public void addEntryWithLookup(Context c, String code) {
		String value = lookupTertiary(c, code);
		String fundTypeCode = lookupPrimary(c, code);
		this.addEntryWithType(c, code, value, fundTypeCode);
	}

	/**
	 * 与addEntryWithType相同，但value为空时不添加，且不写入文件
	 */
	public void addEntryIfValid(Context c, String code, String value, String fundTypeCode) {
		if (!TextFormatUtil.isEmptyValue(value)) {
			String type;
			String[] newCode = new String[2];
			newCode[0] = code;
			if (fundTypeCode.equals(FundType.moneyMarketType)) {
				type = FundType.closedCode;
				newCode[1] = type + value;
			} else if (fundTypeCode.equals(FundType.openEndType)) {
				type = FundType.openCode;
				newCode[1] = type + value;
			} else if (fundTypeCode.equals(FundType.wealthType)) {
				type = FundType.fofCode;
				newCode[1] = type + value;
			} else if (fundTypeCode.equals(FundType.closedType)) {
				type = FundType.etfCode;
				newCode[1] = type + value;
			}
			addEntry(c, newCode);
		}
	}

	public void syncToFile(Context c) {
		String path;
		// A true "PassFlag" preference selects "syncstock.txt", otherwise "blog.txt"; the flag is
		// read again from preferences on every call.
		if (getInstance().loadPassFlag()) {
			path = "syncstock.txt";
		} else {
			path = "blog.txt";
		}
		new Thread(new SaveListThread(this, c, path)).start();
	}

	public static String lookupPrimary(Context c, String code) {
		return StockQueryHelper.getInstance(c).getFormattedFundTypeCode(code);
	}

	public static String lookupSecondary(Context c, String code) {
		return StockQueryHelper.getInstance(c).getFundTypeCode(code);
	}

	public static String lookupTertiary(Context c, String code) {
		return StockQueryHelper.getInstance(c).getFundName(code);
	}

	/**
	 * Tests currency, then fund class, then private fund, and the first match wins. Anything else,
	 * including an empty code, becomes openEndType, so the result is always one of the four types
	 * addEntryWithType maps.
	 */
	public static String classifyCode(String c) {
		if (TextFormatUtil.isEmptyValue(c)) {
			return FundType.openEndType;
		}
		FundTypeUtil fu = FundTypeUtil.getInstance();
		if (fu.isCurrencyCode(c)) {
			return FundType.moneyMarketType;
		} else if (fu.isFundClassCode(c)) {
			return FundType.wealthType;
		} else if (fu.isPrivateFundCode(c)) {
			return FundType.closedType;
		} else {
			return FundType.openEndType;
		}

	}

	public void setUser(UserEM u) {
		// The field is not reassigned; u is passed to the existing object's cloneUser, so holders
		// of getUser() keep the same reference.
		user.cloneUser(u);
	}
	

	/**
	 * 保存特殊的错误信息，以便之后一次性显示
	 * @param s
	 */
	public void saveSpecialError(String s){
		DebugLogger.info("TTT", "savespecialerror:"+s);
		PrefsHelper.getPreferences(AppContext.getContext()).edit().putString("specialerror", s).commit();
	}

	/**
	 * 一次性显示特殊的错误信息
	 */
	public void showSpecialError(DialogManager dm) {
		String s=PrefsHelper.getPreferences(AppContext.getContext()).getString("specialerror", null);
		DebugLogger.info("TTT", "showSpecialErrorMsg:"+s);
		// The clear runs only after a toast is posted, so an empty stored value is left as it is.
		if(!TextFormatUtil.isEmptyValue(s)){
			dm.postToast(s);	
			clearSpecialError();
		}
		
	}
	/**
	 * 清除保存的特殊错误信息
	 */
	public void clearSpecialError() {
		// In Android's SharedPreferences, putString with null removes the key.
		PrefsHelper.getPreferences(AppContext.getContext()).edit().putString("specialerror", null).commit();
	}
}
