/*
 * Keeps the news channel list, split into selected and unselected channels, in a database through
 * a ChannelDao held by one shared instance. The static lists give default channels. Reads turn
 * query rows, which are maps of column name to string, into ChannelItem objects. Writes clear
 * every row, then insert the selected list and the unselected list, with each item's order id
 * taken from its list position. getSelectedChannels sets a loaded flag that changes what
 * getUnselectedChannels returns when it finds no rows, so the call order matters.
 */
package com.elveza.android.fund.news.bean;

import com.elveza.android.fund.util.sqlite.ChannelDao;
import com.elveza.android.fund.util.sqlite.ChannelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 栏目管理器
 */
public class ChannelManager {

	/**
	 * 默认的选中的频道
	 */
	public static List<ChannelItem> selectedChannels = new ArrayList<ChannelItem>();

	/**
	 * 默认的未选中的频道
	 */
	public static List<ChannelItem> unselectedChannels = new ArrayList<ChannelItem>();

	static {
		// Six channels start selected, and eighteen, with ids 7 to 24, start unselected.
		selectedChannels.add(new ChannelItem("1", "要闻", 1, "1"));
		selectedChannels.add(new ChannelItem("2", "直播", 1, "1"));
		selectedChannels.add(new ChannelItem("3", "基金吧", 1, "1"));
		selectedChannels.add(new ChannelItem("4", "基金策略", 0, "1"));
		selectedChannels.add(new ChannelItem("5", "基金观点", 0, "1"));
		selectedChannels.add(new ChannelItem("6", "基金学校", 0, "1"));

		unselectedChannels.add(new ChannelItem("7", "股市播报", 0, "1"));
		unselectedChannels.add(new ChannelItem("8", "大盘", 0, "1"));
		
		unselectedChannels.add(new ChannelItem("9", "产经新闻", 0, "1"));
		unselectedChannels.add(new ChannelItem("10", "报刊头条", 0, "1"));
		unselectedChannels.add(new ChannelItem("11", "港股要闻", 0, "1"));
		unselectedChannels.add(new ChannelItem("12", "美股要闻", 0, "1"));
		
		unselectedChannels.add(new ChannelItem("13", "全球股市", 0, "1"));
		unselectedChannels.add(new ChannelItem("14", "商品", 0, "1"));
		unselectedChannels.add(new ChannelItem("15", "外汇", 0, "1"));
		unselectedChannels.add(new ChannelItem("16", "债券", 0, "1"));
		unselectedChannels.add(new ChannelItem("17", "中国", 0, "1"));
		unselectedChannels.add(new ChannelItem("18", "美国", 0, "1"));
		unselectedChannels.add(new ChannelItem("19", "欧元区", 0, "1"));
		unselectedChannels.add(new ChannelItem("20", "英国", 0, "1"));
		unselectedChannels.add(new ChannelItem("21", "日本", 0, "1"));
		unselectedChannels.add(new ChannelItem("22", "加拿大", 0, "1"));
		unselectedChannels.add(new ChannelItem("23", "澳洲", 0, "1"));
		unselectedChannels.add(new ChannelItem("24", "新兴市场", 0, "1"));
	}

	private ChannelDao database;
	private static ChannelManager instance;
	/**
	 * 是否已经load
	 */
	private boolean loaded = false;

	/**
	 * A new object always has a null database here, so the given dao is always stored.
	 */
	private ChannelManager(ChannelDao dao) {
		if (database == null)
			database = dao;
	}

	/**
	 * 单例模式，获取实例
	 */
	public static ChannelManager getInstance(ChannelDao dao) {
		// Only the first call's dao is used; later calls return the same instance and ignore their
		// argument.
		if (instance == null)
			instance = new ChannelManager(dao);
		return instance;
	}

	/**
	 * 清空所有栏目
	 */
	public void clearChannels() {
		database.deleteAllChannels();
	}

	/**
	 * 获取已选的频道
	 */
	public List<ChannelItem> getSelectedChannels() {
		// Returns null rather than an empty list when no row has selected 1; any row found sets
		// loaded.
		List<Map<String, String>> rows = database.queryChannels("selected= ?", new String[] { "1" });
		ArrayList<ChannelItem> items = null;
		if (rows != null && !rows.isEmpty()) {
			loaded = true;
			int i = rows.size();
			items = new ArrayList<ChannelItem>();
			for (int j = 0; j < i; j++) {
				ChannelItem channel = new ChannelItem();
				channel.setId(rows.get(j).get("id"));
				channel.setName(rows.get(j).get("name"));
				// Integer.valueOf throws on a null or non-numeric orderid or selected value; only
				// top falls back to 0 below.
				channel.setOrderId(Integer.valueOf(rows.get(j).get("orderid")));
				channel.setSelected(Integer.valueOf(rows.get(j).get("selected")));
				try {
					channel.setTop(Integer.valueOf(rows.get(j).get("top")));
				} catch (Exception e) {
					channel.setTop(0);
				}
				channel.setStyle(rows.get(j).get("style"));
				items.add(channel);
			}
		}
		return items;
	}

	/**
	 * 获取未选的频道
	 */
	public List<ChannelItem> getUnselectedChannels() {
		// With no matching rows this returns an empty list if a selected query has already found
		// rows, and null otherwise.
		List<Map<String, String>> rows = database.queryChannels("selected= ?", new String[] { "0" });
		ArrayList<ChannelItem> items = new ArrayList<ChannelItem>();
		if (rows != null && !rows.isEmpty()) {
			int i = rows.size();
			for (int j = 0; j < i; j++) {
				ChannelItem channel = new ChannelItem();
				channel.setId(rows.get(j).get("id"));
				channel.setName(rows.get(j).get("name"));
				channel.setOrderId(Integer.valueOf(rows.get(j).get("orderid")));
				channel.setSelected(Integer.valueOf(rows.get(j).get("selected")));
				// Unlike getSelectedChannels, a missing or non-numeric top throws here instead of
				// becoming 0.
				channel.setTop(Integer.valueOf(rows.get(j).get("top")));
				channel.setStyle(rows.get(j).get("style"));
				items.add(channel);
			}
		} else if (!loaded) {
			items = null;
		}
		return items;
	}

	/**
	 * 存储已选的频道
	 */
	public void saveSelectedChannels(List<ChannelItem> channels) {
		// The passed items are changed in place: for example, the third item gets order id 2,
		// selected 1 and an empty note before insertion.
		for (int i = 0; i < channels.size(); i++) {
			ChannelItem channel = channels.get(i);
			channel.setOrderId(i);
			channel.setSelected(1);
			channel.setNote("");
			database.insertChannel(channel);
		}
	}

	/**
	 * 存储未选的频道
	 */
	public void saveUnselectedChannels(List<ChannelItem> channels) {
		for (int i = 0; i < channels.size(); i++) {
			ChannelItem channel = channels.get(i);
			channel.setOrderId(i);
			channel.setSelected(0);
			channel.setNote("");
			database.insertChannel(channel);
		}
	}

	/**
	 * 清空后存储所有频道
	 * 
	 * @param selected
	 *            已选的频道
	 * @param unselected
	 *            未选的频道
	 */
	public void saveChannels(List<ChannelItem> selected, List<ChannelItem> unselected) {
		// Clearing first means any channel missing from both lists is gone afterwards; selected
		// rows are written before unselected ones.
		clearChannels();
		saveSelectedChannels(selected);
		saveUnselectedChannels(unselected);
	}
}
