package com.elveza.android.fund.bean.pushmessage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elveza.android.fund.util.log.DebugLogger;
import database.util.DatabaseUtil;

import java.util.ArrayList;

/**
 * 类描述：基金推送消息数据库，所有推送消息均存入数据库中 <br>
 * 功能：保存推送消息、读取推送消息
 */
public class FundPMDatabase {

	private Context context = null;// 上下文
	private SQLiteDatabase database;// 数据库实例
	private final String tag = "FundPMDatabase";
	private final String dbName = "fund_push_message_database"; // 数据库名
	private final String tableName = "FundPushMessage"; // 表名
	private final int maxCount = 200;

	private static FundPMDatabase instance;

	/**
	 * If the table exists but lacks the pushType column, every row is loaded (both deleted and not
	 * deleted) before the table is dropped. The table is then recreated with pushType and
	 * refilled. Loading must come first or the rows are lost. saveAll also trims to the newest
	 * 200.
	 */
	private FundPMDatabase(Context context) {
		this.context = context;
		database = context
				.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		if (DatabaseUtil.tableExists(database, tableName)) {
			// 旧表没有 pushType 列时，迁移数据后重建表
			if (!DatabaseUtil.columnExists(database, tableName, "pushType")) {
				DebugLogger.info("androidpn_FundPMDatabase", "old table exists");
				ArrayList<FundPMBean> list = new ArrayList<FundPMBean>();
				// loadMessages works against the old schema because it skips pushType when the
				// column index is -1.
				list.addAll(loadMessages(true));
				list.addAll(loadMessages(false));
				database.execSQL("drop table " + tableName);
				database.execSQL("create table if not exists "
						+ tableName
						+ "(messageID int primary key not null, "
						+ "customerNO text, "
						+ "targetID text, "
						+ "openType int, pushUrl text, "
						+ "messageType int, "
						+ "alert text, "
						+ "content text, "
						+ "detail text, "
						+ "deviceType int, "
						+ "pushTime text, "
						+ "remark text, "
						+ "hasRead int, "
						+ "hasDeleted int, "
						+ "pushType int"
						+ ")");
				saveAll(list);
			}
		} else {
			database.execSQL(
					"create table if not exists " + tableName
							+ "(messageID int primary key not null, "
							+ "customerNO text, "
							+ "targetID text, "
							+ "openType int, pushUrl text, "
							+ "messageType int, "
							+ "alert text, "
							+ "content text, "
							+ "detail text, "
							+ "deviceType int, "
							+ "pushTime text, "
							+ "remark text, "
							+ "hasRead int, "
							+ "hasDeleted int, "
							+ "pushType int"
							+ ")");
		}
	}

	/**
	 * Synchronized lazy singleton. It keeps the application context so that no Activity is held
	 * for the life of the process.
	 */
	public synchronized static FundPMDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new FundPMDatabase(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 函数功能：保证有数据库连接存在
	 */
	private void ensureOpen() {
		// Reopens the database after close() nulled it, so every public operation can run after a
		// close.
		if (database == null || !database.isOpen()) {
			database = context.openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null);
		}
	}

	/**
	 * 函数功能：关闭数据库
	 */
	public void close() {
		synchronized (this) {
			if (database != null) {
				database.close();
				database = null;
			}
		}
	}

	/**
	 * 函数功能：增加单条推送消息实体数据到数据库
	 *
	 * @param pmBean    保存消息实体对象
	 */
	public void save(FundPMBean pmBean) {
		synchronized (this) {
			ensureOpen();

			ContentValues values = new ContentValues();
			values.put("messageID", pmBean.getMessageID());
			values.put("customerNO", pmBean.getCustomerNo());
			values.put("targetID", pmBean.getTargetID());
			values.put("openType", pmBean.getOpenType());
			values.put("pushUrl", pmBean.getPushUrl());
			values.put("messageType", pmBean.getMessageType());
			values.put("alert", pmBean.getAlert());
			values.put("content", pmBean.getContent());
			values.put("detail", pmBean.getDetail());
			values.put("deviceType", pmBean.getDeviceType());
			values.put("pushTime", pmBean.getPushTime());
			values.put("remark", pmBean.getRemark());
			int iReadState;
			if (pmBean.hasRead()) {
				iReadState = 1;
			} else {
				iReadState = 0;
			}
			int iDeleteState;
			if (pmBean.hasDeleted()) {
				iDeleteState = 1;
			} else {
				iDeleteState = 0;
			}
			values.put("hasRead", iReadState);
			values.put("hasDeleted", iDeleteState);
			values.put("pushType", pmBean.getPushType());

			// replace() overwrites any row with the same primary key messageID, so re-saving a
			// message updates it. Trimming runs in the same transaction, so the insert and the
			// cleanup commit or roll back together.
			database.beginTransaction();
			try {
				database.replace(tableName, null, values);
				trimOldMessages();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	/**
	 * 函数功能：只保留按推送时间最新的 maxCount 条消息，删除其余消息
	 */
	private void trimOldMessages() {
		// Keeps only the newest maxCount rows by pushTime text order. move(maxCount) from the
		// before-first position lands on the 200th row, and every row after it is deleted. For
		// example, 205 rows leaves 5 deleted. With 200 rows or fewer, move() returns false and
		// nothing is deleted.
		Cursor cursor = database.query(tableName, new String[] {
				"messageID"
		}, null, null, null, null, "pushTime desc");
		if (cursor.move(maxCount)) {
			int index_id = cursor.getColumnIndex("messageID");
			while (cursor.moveToNext()) {
				database.delete(tableName, "messageID=?", new String[] {
						(cursor.getInt(index_id) + "")
				});
			}
		}
		cursor.close();
	}

	/**
	 * 保存一组推送消息
	 *
	 * @param list 一组推送消息实体对象
	 */
	public void saveAll(ArrayList<FundPMBean> list) {
		// A null or empty list returns before any lock or transaction is taken.
		if (list == null || list.size() == 0) {
			return;
		}
		synchronized (this) {
			ensureOpen();

			// All rows plus a single trim run in one transaction, so a failure part way leaves the
			// table unchanged.
			database.beginTransaction();
			try {
				for (int i = 0; i < list.size(); i++) {
					FundPMBean bean = list.get(i);
					ContentValues values = new ContentValues();
					values.put("messageID", bean.getMessageID());
					values.put("customerNO",
							bean.getCustomerNo());
					values.put("targetID",
							bean.getTargetID());
					values.put("openType", bean.getOpenType());
					values.put("pushUrl",
							bean.getPushUrl());
					values.put("messageType",
							bean.getMessageType());
					values.put("alert",
							bean.getAlert());
					values.put("content",
							bean.getContent());
					values.put("detail",
							bean.getDetail());
					values.put("deviceType",
							bean.getDeviceType());
					values.put("pushTime",
							bean.getPushTime());
					values.put("remark",
							bean.getRemark());
					values.put("hasRead",
							bean.hasRead() ? 1 : 0);
					values.put("hasDeleted",
							bean.hasDeleted() ? 1 : 0);
					values.put("pushType", bean.getPushType());
					database.replace(tableName, null, values);
					DebugLogger.info("androidpn_FundPMDatabase", "FundPMBean saved");
				}
				trimOldMessages();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	/**
	 * 函数功能：读取数据库中指定删除状态的推送消息实体数据（按推送时间从新到旧）
	 *
	 * @param hasDeleted 是否想要读删除的汇总消息
	 * @return 推送消息列表
	 */
	public ArrayList<FundPMBean> loadMessages(boolean hasDeleted) {
		synchronized (this) {
			ensureOpen();

			ArrayList<FundPMBean> list = new ArrayList<FundPMBean>();
			// Only rows whose hasDeleted equals the requested flag are returned, newest pushTime
			// first by text order.
			Cursor cursor = database.query(tableName, null, "hasDeleted=?", new String[] {
					(hasDeleted ? "1" : "0")
			}, null, null, "pushTime desc");
			int index_id = cursor.getColumnIndex("messageID");
			int index_customerNo = cursor.getColumnIndex("customerNO");
			int index_targetID = cursor.getColumnIndex("targetID");
			int index_openType = cursor.getColumnIndex("openType");
			int index_pushUrl = cursor.getColumnIndex("pushUrl");
			int index_messageType = cursor
					.getColumnIndex("messageType");
			int index_alert = cursor.getColumnIndex("alert");
			int index_content = cursor.getColumnIndex("content");
			int index_detail = cursor.getColumnIndex("detail");
			int index_deviceType = cursor.getColumnIndex("deviceType");
			int index_pushTime = cursor.getColumnIndex("pushTime");
			int index_remark = cursor.getColumnIndex("remark");
			int index_hasRead = cursor.getColumnIndex("hasRead");
			int index_hasDeleted = cursor.getColumnIndex("hasDeleted");
			int index_pushType = cursor.getColumnIndex("pushType");

			while (cursor.moveToNext()) {
				FundPMBean bean = new FundPMBean();
				bean
						.setMessageID(cursor.getInt(index_id));
				bean.setCustomerNo(cursor
						.getString(index_customerNo));
				bean
						.setTargetID(cursor
								.getString(index_targetID));
				bean
						.setOpenType(cursor.getInt(index_openType));
				bean.setPushUrl(cursor
						.getString(index_pushUrl));
				bean
						.setMessageType(cursor
								.getInt(index_messageType));
				bean
						.setAlert(cursor
								.getString(index_alert));
				bean
						.setContent(cursor
								.getString(index_content));
				bean
						.setDetail(cursor
								.getString(index_detail));
				bean
						.setDeviceType(cursor
								.getInt(index_deviceType));
				bean
						.setPushTime(cursor
								.getString(index_pushTime));
				bean
						.setRemark(cursor
								.getString(index_remark));
				bean.setHasRead(cursor
						.getInt(index_hasRead) == 1);
				bean
						.setHasDeleted(cursor
								.getInt(index_hasDeleted) == 1);
				// The index is -1 when the column is absent (the old schema read during
				// migration). The bean then keeps push type 0.
				if (index_pushType != -1) {
					bean.setPushType(cursor
							.getInt(index_pushType));
				}

				list.add(bean);
			}
			cursor.close();
			return list;
		}
	}

	/**
	 * 函数功能：将指定ID的单条消息修改成"已读"
	 *
	 * @param messageID 是想要将该条ID更改为已读
	 */
	public void markReadById(long messageID) {
		synchronized (this) {
			ensureOpen();

			ContentValues values = new ContentValues();
			// ContentValues stores true as 1, which matches the == 1 check in loadMessages.
			values.put("hasRead", true);
			database.update(tableName, values, "messageID=?", new String[] {
					(messageID + "")
			});
		}
	}

	/**
	 * 函数功能：将单条消息修改成"已读"
	 *
	 * @param pmBean 推送消息实体对象
	 */
	public void markRead(FundPMBean pmBean) {
		synchronized (this) {
			ensureOpen();

			ContentValues values = new ContentValues();
			values.put("hasRead", true);
			int effectedRaw = database.update(tableName, values,
					"messageID=?", new String[] {
							(pmBean.getMessageID() + "")
					});
			DebugLogger.info("androidpn_FundPMDatabase", "update:" + effectedRaw);
		}
	}

	/**
	 * 函数功能：将列表中所有的消息修改成"已读"
	 *
	 * @param list 要修改的推送消息实体对象
	 */
	public void markAllRead(ArrayList<FundPMBean> list) {
		synchronized (this) {
			ensureOpen();

			// Every update shares one transaction, so the list is marked all-or-nothing. A null
			// list throws before the transaction begins.
			database.beginTransaction();
			try {
				for (int i = 0; i < list.size(); i++) {
					FundPMBean bean = list.get(i);

					ContentValues values = new ContentValues();
					values.put("hasRead", true);
					database.update(tableName, values,
							"messageID=?", new String[] {
									(bean.getMessageID() + "")
							});
				}
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
	}

	/**
	 * 函数功能：将单条消息修改成"删除"
	 */
	public void markDeleted(FundPMBean pmBean) {
		synchronized (this) {
			ensureOpen();

			ContentValues values = new ContentValues();
			values.put("hasDeleted", true);
			database.update(tableName, values,
					"messageID=?",
					new String[] {
							(pmBean.getMessageID() + "")
					});
		}
	}

	/**
	 * 函数功能：将所有消息修改成"删除"
	 */
	public void markAllDeleted() {
		synchronized (this) {
			ensureOpen();

			ContentValues values = new ContentValues();
			values.put("hasDeleted", true);
			// A null where clause marks every row deleted. Rows are flagged, not removed.
			database.update(tableName, values, null, null);
		}
	}
}
