/*
 * Parses one forum post from JSON into ids, title, content, author details and two display-ready
 * time strings. The publish and last-reply times become short labels relative to the device clock.
 * Any exception ends parsing where it occurs and is swallowed, so fields read before that point
 * keep their values. Later fields keep their defaults: an empty picture, the 未知用户 nickname, null
 * elsewhere, and false for fromTtjj.
 */
package com.elveza.android.fund.fundmarket.bean.detail;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class PostBean {
	/**
	 * 帖子ID
	 */
	private String postId;
	/**
	 * 帖子标题
	 */
	private String title;
	/**
	 * 帖子内容
	 */
	private String content;

	/**
	 * 用户ID
	 */
	private String userId;
	/**
	 * 用户头像
	 */
	private String userPic = "";
	/**
	 * 用户名称
	 */
	private String userNickname = "未知用户";

	/**
	 * 发布时间
	 */
	private String publishTime;

	/**
	 * 最后回复时间
	 */
	private String lastTime;

	/**
	 * 帖子是否来自本应用平台
	 */
	private boolean fromTtjj;

	public PostBean() {
		super();
	}

	public PostBean(JSONObject post) {
		try {
			postId = post.optString("post_id");
			title = post.optString("post_title");
			content = post.optString("post_content");
			JSONObject user = post.getJSONObject("post_user");
			userId = user.optString("user_id");
			userNickname = user.optString("user_nickname");
			// optString yields an empty string for a missing nickname, and in that case the post's
			// post_ip value is shown instead.
			if (TextUtils.isEmpty(userNickname)) {
				userNickname = post.optString("post_ip");
			}
			userPic = user.optString("user_pic");

			Calendar now = Calendar.getInstance();
			Calendar then = Calendar.getInstance();
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat onlyDate = null;
			Date dateNews;
			// The publish time must parse as yyyy-MM-dd HH:mm:ss. Otherwise the exception skips
			// both times and fromTtjj.
			dateNews = format.parse(post.optString("post_publish_time"));
			then.setTime(dateNews);
			// Same year and same day of year gives 今天HH:mm, the previous day of the same year
			// gives 昨天HH:mm, and anything else gives MM-dd. For example, viewing on day 41 a post
			// from day 40 at 23:10 gives 昨天23:10, while a post from the last day of the previous
			// year shows as MM-dd.
			if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
				if (now.get(Calendar.DAY_OF_YEAR) == then
						.get(Calendar.DAY_OF_YEAR)) {
					onlyDate = new SimpleDateFormat("HH:mm");
					publishTime = "今天" + onlyDate.format(dateNews);
				} else if (now.get(Calendar.DAY_OF_YEAR) == then
						.get(Calendar.DAY_OF_YEAR) + 1) {
					onlyDate = new SimpleDateFormat("HH:mm");
					publishTime = "昨天" + onlyDate.format(dateNews);
				} else {
					onlyDate = new SimpleDateFormat("MM-dd");
					publishTime = onlyDate.format(dateNews);
				}
			} else {
				onlyDate = new SimpleDateFormat("MM-dd");
				publishTime = onlyDate.format(dateNews);
			}

			Date lastDateNews;
			// The last reply time follows the same rules and reuses the now captured above.
			lastDateNews = format.parse(post.optString("post_last_time"));
			then.setTime(lastDateNews);
			if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
				if (now.get(Calendar.DAY_OF_YEAR) == then
						.get(Calendar.DAY_OF_YEAR)) {
					onlyDate = new SimpleDateFormat("HH:mm");
					lastTime = "今天" + onlyDate.format(lastDateNews);
				} else if (now.get(Calendar.DAY_OF_YEAR) == then
						.get(Calendar.DAY_OF_YEAR) + 1) {
					onlyDate = new SimpleDateFormat("HH:mm");
					lastTime = "昨天" + onlyDate.format(lastDateNews);
				} else {
					onlyDate = new SimpleDateFormat("MM-dd");
					lastTime = onlyDate.format(lastDateNews);
				}
			} else {
				onlyDate = new SimpleDateFormat("MM-dd");
				lastTime = onlyDate.format(lastDateNews);
			}

			fromTtjj = post.optBoolean("post_from_ttjj");
		} catch (Exception e) {

		}
	}

	public String getPostId() {
		return postId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserPic() {
		return userPic;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public String getLastTime() {
		return lastTime;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public boolean isFromTtjj() {
		return fromTtjj;
	}
}
