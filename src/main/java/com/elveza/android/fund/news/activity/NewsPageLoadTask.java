/*
 * Parses one page of news JSON and reports the outcome to the fragment's messageHandler as a
 * numbered message. A first page is cached through ReadNewsRecords and replaces newsList, while
 * later pages are appended. Reaching TotalPage is signalled by its own code, and any failure maps
 * to an error code chosen from hasNoData and pageIndex.
 */
package com.elveza.android.fund.news.activity;

import android.os.Message;

import com.elveza.android.fund.news.content.NewsJsonParser;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONObject;

class NewsPageLoadTask implements Runnable {
	final StringResponse response;
	final NewsListFragment fragment;


	NewsPageLoadTask(NewsListFragment fragment, StringResponse response) {
		this.response = response;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(response.content);
			if (jsonObject.getBoolean("Succeed")) {
				JSONObject result = jsonObject.getJSONObject("Data");
				// pageStart takes the server's PageIndex and falls back to 1 when the field is
				// absent, so such a reply is handled as a first page.
				fragment.pageStart = result.optInt("PageIndex", 1);
				if (fragment.pageStart == 1) {
					// The reply is cached before newsList is cleared and parsed, so an exception
					// while parsing leaves the new data saved and the list empty.
					ReadNewsRecords.getInstance(fragment.getActivity()).saveNewsList(fragment.channel, result.toString());
					fragment.newsList.clear();
					fragment.newsList.addAll(NewsJsonParser.parseArticleList(jsonObject.getJSONObject("Data")));
					// first page loaded; arg1 = 1 when it is also the last page
					Message message = Message.obtain();
					message.what = 2200;
					message.arg1 = 0;
					if (result.optInt("PageIndex", 1) == result.optInt("TotalPage", -1))
						message.arg1 = 1;
					fragment.messageHandler.sendMessage(message);
				} else {
					fragment.newsList.addAll(NewsJsonParser.parseArticleList(jsonObject.getJSONObject("Data")));
					// A missing TotalPage yields -1, which a PageIndex of 1 or more never matches,
					// so 2202 is sent; for example, PageIndex 3 with TotalPage 3 sends 2203.
					if (result.optInt("PageIndex", 1) == result.optInt("TotalPage", -1))
						fragment.messageHandler.sendEmptyMessage(2203);
					else
						fragment.messageHandler.sendEmptyMessage(2202);
				}
			} else {
				throw new Exception("Succeed is false");
			}
		} catch (Exception e) {
			// Any failure, including malformed JSON, a missing field or a false Succeed, ends
			// up here.
			if (fragment.hasNoData && fragment.pageIndex == 1) {
				Message message = Message.obtain();
				message.what = 2201;
				message.obj = "网络不给力，点击屏幕重新加载（x）";
				fragment.messageHandler.sendMessage(message);
			} else {
				if (fragment.pageIndex == 1) {
					fragment.messageHandler.sendEmptyMessage(2208);
				} else {
					fragment.messageHandler.sendEmptyMessage(2205);
				}
			}
		}
	}
}
