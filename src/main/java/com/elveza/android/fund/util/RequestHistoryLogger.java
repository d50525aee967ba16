/*
 * Keeps a record of HTTP requests and string responses for inspection. logRequest and logResponse
 * turn each one into a map, and addHistory appends it to an in-memory list guarded by memoryLock
 * and capped by total size. In debug mode, or when AppConfig.hasImported is set, the same data is
 * also appended as one JSON line to request.txt under the app's data directory, guarded by
 * fileLock. trimRequestFile runs before each append to that file, and readRequestFile returns the
 * file's lines.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.os.Environment;

import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHistoryLogger {
	
	public static String requestInfo;
	
	/**
	 * Two separate monitors, so file I/O does not block access to the in-memory list.
	 */
	private final static byte[] fileLock = new byte[0];
	private final static byte[] memoryLock = new byte[0];
	private static ArrayList<HashMap<String, String>> historyList = new ArrayList<HashMap<String, String>>();
	
	/**
	 * Returns a copy of the list taken under memoryLock.
	 */
	public static ArrayList<HashMap<String, String>> getHistory(){
		synchronized (memoryLock) {
			// The new ArrayList copies references only; the maps themselves stay shared.
			return new ArrayList<HashMap<String, String>>(historyList);
		}
	}
	

	
	public static void addHistory(HashMap<String, String> item){
		synchronized (memoryLock) {
			historyList.add(item);
			// The total is the sum of each map's toString() bytes, recomputed over the whole list
			// on every add.
			int length = 0;
			for(HashMap<String, String> i : historyList){
				length += i.toString().getBytes().length;
			}
			
			DebugLogger.info("RequestHistory", 
					"length:" + length);
			// The limit is 1024*1024/4*1.5 = 393216 bytes.
			if(length > 1024 * 1024 / 4 * 1.5){
				DebugLogger.info("RequestHistory", "too long");
				
				int newItemLength = item.toString().getBytes().length;
				int deletedLength = 0;
				int deletedCount = 0;
				boolean hasFound = false;
				// Scans from the oldest entry and stops once the counted bytes exceed the new
				// item's size, or at the second-to-last entry, so the new item is never removed.
				// Example: a new item of 500 bytes and oldest entries of 300 and 300 pass 500 at
				// index 1, so two entries go.
				for(int i = 0; i < historyList.size(); i++){
					HashMap<String, String> entry = historyList.get(i);
					deletedCount = i;
					deletedLength += entry.toString().getBytes().length;
					if(deletedLength > newItemLength || i == historyList.size() - 2){
						hasFound = true;
						break;
					}
				}
				
				// hasFound stays false only when the list holds just the new entry; then nothing
				// is removed.
				if(hasFound){
					DebugLogger.info("RequestHistory", 
							"deletedLength:" + deletedLength + ", newItemLength:" + 
							newItemLength + ", deletedCount:" + (deletedCount + 1));

					// Removing from the highest index down keeps the lower indexes valid.
					for(int i = deletedCount; i >= 0; i--){
						historyList.remove(i);
					}
				}
				
			}
		}
		
	}

	public static void logRequest(Context context, Request req){
		if(req instanceof HttpRequest){
			HttpRequest httpReq = (HttpRequest) req;
			String url = httpReq.url;
			String content = httpReq.params;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("params", content);
			// The request code is cast to int; logResponse writes the response's requestId under
			// the same msg_id key.
			map.put("msg_id", (int) httpReq.code + "");
			map.put("time", MarketTimeUtil.getTimeText());
			map.put("url", url);
			addHistory(map);
			
			if(AppEnvironment.isDebugMode() || AppConfig.hasImported){
				JSONObject json = new JSONObject();
				try {
					json.put("params", content);
					json.put("msg_id", (int) httpReq.code + "");
					json.put("time", MarketTimeUtil.getTimeText());
					json.put("url", url);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				synchronized (fileLock) {
					try {
						File data = Environment.getDataDirectory();
						// With a null context the file write is skipped and only the in-memory
						// entry is kept.
						if(context != null){
							File jsonFile = new File(data, "/data/" + context.getPackageName() + "/request.txt");						
							// An existing file is trimmed to its last 49 lines before the append,
							// so afterwards it holds at most 50 lines.
							if (!jsonFile.exists() ) {  
								jsonFile.createNewFile();  
							} else {
								trimRequestFile(jsonFile);
							}
							// The true flag opens the file for appending. Each record ends with
							// CRLF, giving one JSON object per line.
							FileWriter fw = new FileWriter(jsonFile, true);                
							BufferedWriter bw = new BufferedWriter(fw);
							String record = json.toString() + "\r\n";
							bw.write(record);  
							bw.flush();  
							bw.close();  
							DebugLogger.info("RequestHistory", 
									"add request, size = " + record.length() + 
									", file length = " + jsonFile.length());
						}
					} catch (IOException e) {
						e.printStackTrace();
					}					
				}
			}
		}
	}
	
	public static void logResponse(Context context, NetworkResponse res){
		if(res instanceof StringResponse){
			StringResponse strRes = (StringResponse) res;
			String content = strRes.content;
			
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("content", content);
			map.put("time", MarketTimeUtil.getTimeText());
			map.put("msg_id", strRes.requestId + "");
			addHistory(map);
			
			if(AppEnvironment.isDebugMode() || AppConfig.hasImported){
				JSONObject json = new JSONObject();
				try {
					json.put("content", content);
					json.put("time", MarketTimeUtil.getTimeText());
					json.put("msg_id", strRes.requestId + "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				synchronized (fileLock) {
					try {
						File data = Environment.getDataDirectory();
						File jsonFile = new File(data, "/data/" + context.getPackageName() + "/request.txt");						
						if (!jsonFile.exists() ) {  
							jsonFile.createNewFile();  
						} else {
							trimRequestFile(jsonFile);
						}
						FileWriter fw = new FileWriter(jsonFile, true);                
						BufferedWriter bw = new BufferedWriter(fw);
						String record = json.toString() + "\r\n";
						bw.write(record);  
						bw.flush();  
						bw.close();  
						DebugLogger.info("RequestHistory", 
								"add response, size = " + record.length() + 
								", file length = " + jsonFile.length());
					} catch (IOException e) {
						e.printStackTrace();
					}					
				}
			}
		}

	}
	
	public static void logException(String msg){
		if(msg != null){
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("exception", msg);			
			synchronized (memoryLock) {
				historyList.add(map);
				// Exception entries skip the byte total. Instead the entry count is capped at
				// 393216 by dropping the oldest entry.
				if(historyList.size() > 1024 * 1024/4 * 1.5){
					historyList.remove(0);
				}
			}			
		}
	}
	
	
	
	public static void clearHistory(){
		synchronized (memoryLock) {
			historyList.clear();			
		}
	}
	
	//读入文件中的请求数据
	public static ArrayList<String> readRequestFile(Context context){
		synchronized (fileLock) {
			File data = Environment.getDataDirectory();
			File jsonFile = new File(data, "/data/" + context.getPackageName() + "/request.txt");
			ArrayList<String> list = new ArrayList<String>();
			try {
				FileReader fReader= new FileReader(jsonFile);                         
				BufferedReader bReader =new BufferedReader(fReader);         
				String line;         
				// A missing file raises FileNotFoundException, which is caught below, so an empty
				// list is returned.
				while((line =bReader.readLine()) != null){                               	
					list.add(line);
					DebugLogger.info("RequestHistory", line);
				}         
				bReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			DebugLogger.info("RequestHistory", "count = " + list.size());
			return list;
		}
	}
	
	//如果日志太多，就删除老的日志记录，只保留最后49条
	private static void trimRequestFile(File file){
		try {
			FileReader fReader= new FileReader(file);                         
			BufferedReader bReader =new BufferedReader(fReader);         
			String line;		
			ArrayList<String> list = new ArrayList<String>();
			while((line =bReader.readLine()) != null){                               	
				list.add(line);
			}
			bReader.close();
			
			int count = list.size();
			
			if(count > 49){
				// FileWriter without the append flag truncates the file before the kept lines are
				// written back.
				FileWriter fw = new FileWriter(file);                
				BufferedWriter bw = new BufferedWriter(fw);
				// Example: with 60 lines, count - 49 = 11, so the lines at indexes 11 to 59 are
				// written back and the first 11 are dropped.
				for(int i = count - 49; i < count; i++){
					bw.write(list.get(i));
					bw.newLine();
				}
				bw.flush();  
				bw.close(); 
				
				DebugLogger.info("RequestHistory", 
						"delete record, file length = " + file.length());
			}			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
