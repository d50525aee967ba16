/*
 * Contract for storing, querying and clearing news channel rows; a query takes a selection string
 * with its argument values and returns one map per row.
 */
package com.elveza.android.fund.util.sqlite;

import java.util.List;
import java.util.Map;

public interface ChannelDao {

	boolean insertChannel(ChannelItem item);

	List<Map<String, String>> queryChannels(String params, String[] vulues);

	void deleteAllChannels();
}
