package com.elveza.android.fund.news.bean;

/**
 * 资讯对象
 */
public class NewsInfo {
	private String id;
	private String author;
	private String publishTime;
	private String title;
	private String subtitle;
	private String keywords;
	private String summary;
	private String url;
	private String imageUrl;
	private String category;
	private int type;
	private String extra;
	private String source;
	private String content;
	
	private String updateTime;
	
	/**
	 * The position is stored as given; no range check is done here.
	 */
	private int position;
	
	/**
	 * These flags start as false, and visible has a setter but no getter in this class.
	 */
	private boolean enabled;
	private boolean unread;
	private boolean commentable;
	private boolean pinned;
	private boolean visible;

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}



	/**
	 * @param imageUrl the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	

	public void setCommentable(boolean commentable) {
		this.commentable = commentable;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}
	
	/**
	 * @param enable the enable to set
	 */
	public void setEnabled(boolean enable) {
		this.enabled = enable;
	}



	/**
	 * @return the commentable
	 */
	public boolean isCommentable() {
		return commentable;
	}
	
	
	/**
	 * @param subtitle the subtitle to set
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * @param pinned the pinned to set
	 */
	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * @param unread the unread to set
	 */
	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	/**
	 * @return the subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}

	
	public void setSource(String source) {
		this.source = source;
	}

	public String getExtra() {
		return extra;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSummary() {
		return summary;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public int getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return author;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	

	
}
