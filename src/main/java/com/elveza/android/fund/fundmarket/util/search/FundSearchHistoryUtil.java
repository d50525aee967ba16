/*
 * Keeps a single, newest-first list of clicked funds, loaded once from a file in the app's files
 * directory and rewritten after each click. recordClick updates a matching entry or adds a new
 * one, re-sorts by click time and caps the list at 50. persist then writes one JSON object per
 * line, and loadFromFile reads the same format back. Updates, file writes, loading and clearing
 * synchronize on the instance.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.FileUtils;
import com.elveza.android.fund.util.log.DebugLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FundSearchHistoryUtil {
	private static FundSearchHistoryUtil instance;
	private ArrayList<FundWithClickTime> records = new ArrayList<FundWithClickTime>();
	private Context context;

	private FundSearchHistoryUtil(Context context) {
		this.context = context.getApplicationContext();
		records.clear();
		records.addAll(loadFromFile());
	}

	/**
	 * The first caller's application context is kept for file access.
	 */
	public synchronized static FundSearchHistoryUtil getInstance(
			Context applicationContext) {
		if (instance == null) {
			instance = new FundSearchHistoryUtil(applicationContext);
		}

		return instance;
	}

	/**
	 * 记录基金点击事件
	 * 
	 * @param fund
	 *            基金
	 */
	public void recordClick(Fund fund) {
		synchronized (this) {

			// 第一步，替换和新增
			try {
				boolean existsInHistory = false;
				long now = System.currentTimeMillis();
				for (FundWithClickTime record : records) {
					// A record matches through equals against the given Fund. The first match gets
					// the new name, type code and time, and the loop stops.
					if (!record.equals(fund)) {
						continue;
					}

					record.setmFundName(fund.getmFundName());
					record.setmFundTypeCode(fund.getmFundTypeCode());
					record.setClickTime(now);
					existsInHistory = true;
					// 如果数据已存在，则更新
					DebugLogger.info("FundSearchDebug", "update:"
							+ record.toString());

					break;

				}
				if (!existsInHistory) {
					// 如果数据未存在，则新增
					FundWithClickTime newRecord = new FundWithClickTime(fund,
							now);

					records.add(newRecord);
					DebugLogger.info("FundSearchDebug", "add:"
							+ newRecord.toString());

				}
				// 替换和新增后，对整体进行排序
				Collections.sort(records);

				// 第二步，对历史记录的数量进行限制
				// 历史记录不可超过50条
				if (records.size() > 50) {
					// Each call adds at most one record, so removing index 50 (the oldest of 51
					// after sorting) restores the cap.
					records.remove(50);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// persist takes the same lock itself, so the lock is not held between the update and the
		// write.
		persist();// 持久化

	}

	/**
	 * 持久化处理
	 */
	private void persist() {
		synchronized (this) {
			File storageDir = context.getFilesDir();

			File file = new File(storageDir, "fund_search_history");

			try {
				if (file.exists()) {
					// Deleting and recreating leaves an empty file, which is what remains when the
					// list is empty.
					file.delete();
				}
				file.createNewFile();

				if (records.size() > 0) {
					StringBuilder sb = new StringBuilder();
					for (FundWithClickTime fund : records) {
						JSONObject fundJSONObject = new JSONObject();
						fundJSONObject.put("code", fund.getmFundCode());
						fundJSONObject.put("name", fund.getmFundName());
						fundJSONObject.put("fundTypeCode",
								fund.getmFundTypeCode());
						fundJSONObject.put("time", fund.getClickTime());
						// Writes one JSON object per line, CRLF-terminated, with the keys that
						// loadFromFile reads back.
						sb.append(fundJSONObject.toString()).append("\r\n");
					}

					String content = sb.toString();
					FileUtils.writeInternalFile(context, file.getName(), content);
					DebugLogger.info("FundSearchDebug", content);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public ArrayList<FundWithClickTime> getRecords() {
		return records;
	}

	/**
	 * 从文件中载入历史记录
	 */
	private List<FundWithClickTime> loadFromFile() {
		synchronized (this) {
			List<FundWithClickTime> records = new ArrayList<FundWithClickTime>();
			File storageDir = context.getFilesDir();
			File file = new File(storageDir, "fund_search_history");
			try {
				if (!file.exists()) {
					// Creating the file first lets readLines run against an existing file on first
					// launch.
					file.createNewFile();
				}
				ArrayList<String> lines = FileUtils.readLines(file);
				for (int i = 0; i < lines.size(); i++) {
					String line = lines.get(i);
					try {
						JSONObject fundJSONObject = new JSONObject(line);
						FundWithClickTime fund = new FundWithClickTime(
								fundJSONObject.getString("code"),
								fundJSONObject.getString("name"),
								fundJSONObject.getString("fundTypeCode"),
								fundJSONObject.getLong("time"));
						records.add(fund);

						DebugLogger.info("FundSearchDebug", fund.toString());

					} catch (JSONException e) {
						// A malformed line is skipped, and the remaining lines are still read.
						e.printStackTrace();
					}

				}

				Collections.sort(records);

			} catch (IOException e) {
				// An IOException skips the sort and returns whatever was parsed so far.
				e.printStackTrace();
			}

			return records;
		}
	}

	/**
	 * A Fund plus its click time, ordered newest first so that sorting records keeps the latest
	 * click at the front.
	 */
	public class FundWithClickTime extends Fund implements Comparable {
		private long lClickTime;

		FundWithClickTime(Fund fund, long time) {
			super();
			setmFundCode(fund.getmFundCode());
			setmFundName(fund.getmFundName());
			setmFundTypeCode(fund.getmFundTypeCode());

			setClickTime(time);
		}

		FundWithClickTime(String fundCode, String fundName, String fundTypeCode,
				long time) {
			super();
			setmFundCode(fundCode);
			setmFundName(fundName);
			setmFundTypeCode(fundTypeCode);

			setClickTime(time);
		}

		public void setClickTime(long t) {
			lClickTime = t;
		}

		public long getClickTime() {
			return lClickTime;
		}

		// 根据时间降序排序
		@Override
		public int compareTo(Object another) {
			if (another instanceof FundWithClickTime) {
				FundWithClickTime anotherWithTime = (FundWithClickTime) another;
				// Example: 2000 versus 1000 gives diff 1000 and returns -1, which puts the later
				// click first. Comparing the sign avoids narrowing a long to int. Other types fall
				// back to Fund's ordering.
				long diff = this.getClickTime()
						- anotherWithTime.getClickTime();
				if (diff > 0) {
					return -1;
				} else if (diff == 0) {
					return 0;
				} else {
					return 1;
				}
			}
			return super.compareTo(another);
		}

		@Override
		public String toString() {

			return this.getmFundCode() + "|" + this.getmFundName() + "|"
					+ this.getmFundCode() + "|" + this.getClickTime();
		}
	}

	public void clearHistory() {
		// Empties the list and, when the file exists, replaces it with an empty one.
		synchronized (this) {
			records.clear();
			File storageDir = context.getFilesDir();

			File file = new File(storageDir, "fund_search_history");

			if (file.exists()) {
				file.delete();
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
