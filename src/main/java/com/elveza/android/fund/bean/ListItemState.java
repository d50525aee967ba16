/*
 * Holds a labelled list entry with a checked flag, starting checked, plus a start index and size
 * that both begin at zero and are set by the caller.
 */
package com.elveza.android.fund.bean;

public class ListItemState {
	private String label;
	private boolean checked;
	
	private int startIndex = 0;
	private int size = 0;
	
	public ListItemState(String label) {
		this.label = label;
		this.startIndex = 0;
		this.checked = true;		
	}
	
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getLabel() {
		return label;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
}
