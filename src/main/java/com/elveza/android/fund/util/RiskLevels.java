/*
 * Maps the risk codes "0" to "4" to Chinese risk level names, building the map on the first
 * lookup.
 */
package com.elveza.android.fund.util;

import java.util.HashMap;

public class RiskLevels {
	private static HashMap<String, String> riskLevels;

	private static void initRiskLevels(){
		riskLevels = new HashMap<String, String>();
		riskLevels.put("0", "低风险");
		riskLevels.put("1", "中低风险");
		riskLevels.put("2", "中风险");
		riskLevels.put("3", "中高风险");
		riskLevels.put("4", "高风险");		
	}
	
	public static String getRiskLevelByKey(String key){
		if(riskLevels == null){
			initRiskLevels();
		}
		return riskLevels.get(key);
	}
	
	public static String getRiskLevelByIndex(final int index){
		if(riskLevels == null){
			initRiskLevels();
		}
		// The index is one-based: 1 returns the "0" entry and 5 the "4" entry; any other value
		// returns null.
		return riskLevels.get(String.valueOf(index-1));
	}
}
