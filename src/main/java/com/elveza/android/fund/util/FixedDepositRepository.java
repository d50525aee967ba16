/*
 * Keeps three in-memory lists of fund strings (xjb, dqb and zsb) in one process-wide instance, and
 * mirrors each list in its own file in the app's internal files directory. A list is written as
 * its entries, each followed by ';': ["000001","000002"] becomes "000001;000002;". It is read back
 * by splitting on ';' and dropping repeats. The lazy getters reload a list from its file only
 * while it is null or empty. The save methods hand the work to a save thread, which serializes the
 * live list only when that thread runs.
 */
package com.elveza.android.fund.util;

import android.content.Context;

import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;
import com.elveza.android.fund.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FixedDepositRepository {

	Context context;

	private static FixedDepositRepository instance = null;

	/**
	 * Synchronized so that two concurrent first calls cannot build two instances; the context
	 * passed on any later call is ignored.
	 */
	public synchronized static FixedDepositRepository getInstance(Context c) {
		if(instance==null){
			instance = new FixedDepositRepository(c);
		}
		return instance;
	}
	
	protected FixedDepositRepository(Context c) {
		super();
		// Stores the application context rather than the one passed in, so the long-lived instance
		// does not keep an Activity reachable; the save threads read this field.
		this.context=c.getApplicationContext();
		
	}

	// ************************xjb************************//

	// 存储 xjb 列表
	private List<String> xjbList = new ArrayList<String>();

	public List<String> getXjbList() {
		return xjbList;
	}

	public void setXjbList(List<String> xjbList) {
		this.xjbList = xjbList;
	}

	/**
	 * XjbSaveThread is used only as the Runnable of a new Thread, so the list is serialized on
	 * that thread and includes changes made before it runs.
	 */
	public void saveXjbAsync() {
		new Thread(new XjbSaveThread(this,"fundxjb.txt")).start();
	}

	/**
	 * 懒加载一次 xjb列表
	 * */
	public List<String> getXjbListLazy() {
		// With no file, loading gives an empty list, so the file check repeats on every call until
		// entries are added.
		if(xjbList==null ||xjbList.size()==0){
			loadXjbFromFile();
		}
		return xjbList;
	}

	/**
	 * 是否包含 xjb
	 * ***/
	public boolean containsXjb(String sFundCode) {
		getXjbListLazy();
		return xjbList.contains(sFundCode);
	}

	final String serializeXjbList() {
		StringBuffer strb = new StringBuffer();
		List<String> ca = getXjbList();
		for (int i = 0; i < ca.size(); i++) {
			strb.append(ca.get(i) + ";");
		}
		return strb.toString();
	}

	public void loadXjbFromFile() {
		File filePath = context.getFilesDir();
		if (!filePath.exists()) {
			filePath.mkdir();
		}
		File installFile = new File(filePath, "fundxjb.txt");
		if (!installFile.exists()) {
			xjbList=new ArrayList<String>();
		} else {
			readXjbFile("fundxjb.txt");
		}
	}

	/**
	 * Replaces the list with a Vector holding the ';'-separated entries in first-seen order, so
	 * "a;b;a;" gives [a, b]; a null read result gives an empty list.
	 */
	public void readXjbFile(String filename) {
		Vector<String> fundArr = new Vector<String>();
		String readstr = FileUtils.readInternalFile(context, filename);
		if (readstr != null) {
			String[] als = readstr.split(";");
			for (String x : als) {
				if (!fundArr.contains(x)) {
					fundArr.add(x);
				}
			}
		}
		setXjbList(fundArr);
	}

	// ************************定期宝************************//
	// 存储  定期宝

	private List<String> dqbList = new ArrayList<String>();

	public List<String> getDqbList() {
		return dqbList;
	}

	public void setDqbList(List<String> dqbList) {
		this.dqbList = dqbList;
	}

	public void saveDqbAsync() {
		new Thread(new DqbSaveThread(this,"funddqb.txt")).start();
	}

	/**
	 * 懒加载一次定期宝
	 * */
	public List<String> getDqbListLazy() {
		if(dqbList==null || dqbList.size()==0){
			loadDqbFromFile();
		}
		return dqbList;
	}

	/**
	 * 包含定期宝
	 * ****/
	public boolean containsDqb(String sFundCode) {
		// Matches only the code before the first '|'. Every entry scanned before a match must
		// contain '|', because substring(0, -1) throws.
		getDqbListLazy();
		boolean contain = false;
		for (int i = 0; i < dqbList.size(); i++) {
			String s = dqbList.get(i).substring(0,
					dqbList.get(i).indexOf("|"));// 含分割线之前的是基金代码
			if (s.equals(sFundCode)) {
				contain = true;
				break;
			}
		}
		return contain;
	}

	/**
	 * 根据基金代码找到定期宝
	 * 
	 * ****/
	public FixedFundChooseData getDqbFund(String sFundCode) {
		// Unlike containsDqb, this does not load the list, so it searches only what is already in
		// memory; findFixedFund loads the list first.
		String[] array = null;
		for (int i = 0; i < dqbList.size(); i++) {
			String s = dqbList.get(i).substring(0,
					dqbList.get(i).indexOf("|"));// 含分割线之前的是基金代码
			if (s.equals(sFundCode)) {
				array = dqbList.get(i).split("\\|");
				break;
			}
		}

		// Never returns null. With no match, or an entry that does not split into exactly four
		// fields, the data is left unset: "000001|A|500|" gives three fields, because split drops
		// trailing empty strings.
		FixedFundChooseData data = new FixedFundChooseData();
		if (array != null && array.length == 4) {
			data.setFundCode(array[0]);
			data.setFundName(array[1]);
			data.setMax(array[2]);
			data.setMinSgInvested(array[3]);
		}

		return data;
	}

	final String serializeDqbList() {
		StringBuffer strb = new StringBuffer();
		List<String> ca = getDqbList();
		for (int i = 0; i < ca.size(); i++) {
			strb.append(ca.get(i) + ";");
		}
		return strb.toString();
	}

	/**
	 * 读定期宝列表
	 * ***/
	public void loadDqbFromFile() {
		File filePath = context.getFilesDir();
		if (!filePath.exists()) {
			filePath.mkdir();
		}
		File installFile = new File(filePath, "funddqb.txt");
		if (!installFile.exists()) {
			dqbList=new ArrayList<String>();
		} else {
			readDqbFile("funddqb.txt");
		}
	}

	public void readDqbFile(String filename) {
		Vector<String> fundArr = new Vector<String>();
		String readstr = FileUtils.readInternalFile(context, filename);
		if (readstr != null) {
			String[] als = readstr.split(";");
			for (String x : als) {
				if (!fundArr.contains(x)) {
					fundArr.add(x);
				}
			}
		}
		setDqbList(fundArr);
	}
	
	// ************************zsb************************//
	// 存储 zsb 列表
	private List<String> zsbList = new ArrayList<String>();

	public List<String> getZsbList() {
		return zsbList;
	}

	public void setZsbList(List<String> zsbList) {
		this.zsbList = zsbList;
	}

	/**
	 * 异步保存zsb列表
	 * **/
	public void saveZsbAsync() {
		new Thread(new ZsbSaveThread(this, "fundzsb.txt")).start();
	}

	public List<String> getZsbListLazy() {
		if(zsbList==null ||zsbList.size()==0){
			loadZsbFromFile();
		}
		return zsbList;
	}

	public boolean containsZsb(String sFundCode) {
		getZsbListLazy();
		// Exact match against whole entries, unlike containsDqb, which compares only the code
		// part.
		return zsbList.contains(sFundCode);
	}

	final String serializeZsbList() {
		StringBuffer strb = new StringBuffer();
		List<String> ca = getZsbList();
		for (int i = 0; i < ca.size(); i++) {
			strb.append(ca.get(i) + ";");
		}
		return strb.toString();
	}

	public void loadZsbFromFile() {
		File filePath = context.getFilesDir();
		if (!filePath.exists()) {
			filePath.mkdir();
		}
		File installFile = new File(filePath, "fundzsb.txt");
		if (!installFile.exists()) {
			zsbList=new ArrayList<String>();
		} else {
			readZsbFile("fundzsb.txt");
		}
	}

	public void readZsbFile(String filename) {
		Vector<String> fundArr = new Vector<String>();
		String readstr = FileUtils.readInternalFile(context, filename);
		if (readstr != null) {
			String[] als = readstr.split(";");
			for (String x : als) {
				if (!fundArr.contains(x)) {
					fundArr.add(x);
				}
			}
		}
		setZsbList(fundArr);
	}

	/*
	 * The lists: xjb holds the 活期宝 (cash treasure) funds and
	 * the funds linked to it, dqb the 定期宝 (fixed treasure) funds, zsb the 指数宝 (index
	 * treasure) funds. A set method replaces a list and its save method writes it to its file.
	 */

	/** The 定期宝 fund with this code, or null when there is none. */
	public FixedFundChooseData findFixedFund(String code) {
		return containsDqb(code) ? getDqbFund(code) : null;
	}
}
