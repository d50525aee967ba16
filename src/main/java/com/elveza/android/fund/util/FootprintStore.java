/*
 * Keeps a most-recent-first list of at most 20 funds in memory, loaded once from a private
 * SharedPreferences file and written back only when saveFootprints is called. One process-wide
 * instance is made on the first getInstance call, which uses that call's context. A ReentrantLock
 * guards every read and change of the list. Readers get copies, so callers cannot change the
 * stored list.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elveza.android.fund.bean.Fund;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FootprintStore {

	private final Lock lock = new ReentrantLock();
	private ArrayList<Fund> footprints;
	private SharedPreferences preferences;
	private static FootprintStore instance;

	private FootprintStore(Context ctx) {
		preferences = ctx.getApplicationContext().getSharedPreferences(
				"fundHome_footprints", Context.MODE_PRIVATE);
		// Loads the previously saved list, or falls back to an empty list when nothing is stored.
		footprints = (ArrayList<Fund>) PrefsHelper.getObject(preferences,
				"footprints");
		if (footprints == null) {
			footprints = new ArrayList<Fund>();
		}
	}

	/**
	 * The context is used only on the first call, and later calls ignore it.
	 */
	public static FootprintStore getInstance(Context context) {
		if (instance == null) {
			synchronized (FootprintStore.class) {
				if (instance == null) {
					instance = new FootprintStore(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 获取阅读记录
	 */
	public ArrayList<Fund> getFootprints() {
		lock.lock();
		try {
			final ArrayList<Fund> result;
			result = new ArrayList<Fund>();
			result.addAll(footprints);
			return result;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 获取阅读记录
	 */
	public ArrayList<Fund> getFootprints(ArrayList<Fund> result) {
		lock.lock();
		try {
			if (result == null) {
				result = new ArrayList<Fund>();
			} else {
				// A caller-supplied list is cleared and refilled so it can be reused. A null
				// argument gets a fresh list.
				result.clear();
			}
			result.addAll(footprints);
			return result;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 添加阅读记录
	 */
	public FootprintStore addFootprint(Fund fund) {
		// fund must be non-null. A fund with an empty code or name is silently ignored.
		if (!TextUtils.isEmpty(fund.getmFundCode())
				&& !TextUtils.isEmpty(fund.getmFundName())) {
			lock.lock();
			try {
				if (footprints == null) {
					footprints = new ArrayList<Fund>();
				}
				int size = footprints.size();
				// Removes an existing entry with the same fund code, so each code appears once and
				// the fund moves to the front.
				for (int i = 0; i < size; i++) {
					if (footprints.get(i).getmFundCode()
							.equals(fund.getmFundCode())) {
						footprints.remove(i);
						break;
					}
				}
				// Caps the list at 20 entries by dropping the oldest one. A new code added to a
				// full list of 20 drops the last entry, then the insert brings it back to 20. A
				// repeated code shrinks the list to 19 first, so nothing is trimmed.
				if (footprints.size() >= 20) {
					footprints.remove(footprints.size() - 1);
				}
				footprints.add(0, fund);
			} finally {
				lock.unlock();
			}
		}
		return this;
	}

	/**
	 * 清空阅读记录
	 */
	public FootprintStore clearFootprints() {
		lock.lock();
		try {
			if (footprints != null)
				footprints.clear();
		} finally {
			lock.unlock();
		}
		return this;
	}

	/**
	 * 保存阅读记录
	 */
	public void saveFootprints() {
		lock.lock();
		try {
			// An empty list clears every entry in the preferences file, not only the footprints
			// key. commit writes synchronously on the calling thread.
			if (footprints == null || footprints.size() == 0) {
				preferences.edit().clear().commit();
			} else {
				PrefsHelper.putObject(preferences,
						"footprints", footprints);
			}
		} finally {
			lock.unlock();
		}
	}
}
