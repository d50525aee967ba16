/*
 * Holds one forum post parsed from a JSON object, taking the author from the nested post_user
 * object and the board from post_guba. Parsing stops at the first missing or mistyped key and only
 * prints the exception. Fields after that point keep their defaults, null for strings and 0 for
 * counts.
 */
package com.elveza.android.fund.fundmarket.util.search;

import org.json.JSONObject;

public class ForumPost {
	public String postId;
	public String userId;
	public String userNickname;
	public String userPic;
	public String title;
	public String content;
	public String publishTime;
	public String lastTime;
	public int clickCount;
	public int commentCount;
	public int likeCount;
	public String stockbarCode;
	public String stockbarName;

	public ForumPost(JSONObject post) {
		try {
			postId = post.getString("post_id");
			JSONObject user = post.getJSONObject("post_user");
			userId = user.getString("user_id");
			userNickname = user.getString("user_nickname");
			userPic = user.getString("user_pic");
			title = post.getString("post_title");
			content = post.getString("post_content");
			publishTime = post.getString("post_publish_time");
			lastTime = post.getString("post_last_time");
			clickCount = post.getInt("post_click_count");
			commentCount = post.getInt("post_comment_count");
			likeCount = post.getInt("post_like_count");
			JSONObject bar = post.getJSONObject("post_guba");
			stockbarCode = bar.getString("stockbar_code");
			stockbarName = bar.getString("stockbar_name");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
