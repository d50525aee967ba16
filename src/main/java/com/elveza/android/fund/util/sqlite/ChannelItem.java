package com.elveza.android.fund.util.sqlite;

import java.io.Serializable;

/**
 * One news channel: a row of the newschannel table (id, name, orderid, top, note, style,
 * selected) and a tab of the news home.
 */
public class ChannelItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/** Position among the selected channels. */
	private int orderId;
	/** 1 when the channel is among the selected ones, 0 otherwise. */
	private Integer selected;
	/** 1 for a channel that stays on top. */
	private int top;
	private String note;
	/** The list style of the channel (the server's StyleType). */
	private String style;
	/** "1" for a channel just added on the channel screen. */
	private String isNew;

	public ChannelItem() {
	}

	public ChannelItem(String id, String name, int top, String style) {
		this.id = id;
		this.name = name;
		this.top = top;
		this.style = style;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public Integer getSelected() {
		return selected;
	}

	public void setSelected(Integer selected) {
		this.selected = selected;
	}

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getNew() {
		return isNew;
	}

	public void setNew(String isNew) {
		this.isNew = isNew;
	}

	@Override
	public String toString() {
		return "ChannelItem [id=" + id + ", name=" + name + ", orderId=" + orderId + ", selected=" + selected + "]";
	}
}
