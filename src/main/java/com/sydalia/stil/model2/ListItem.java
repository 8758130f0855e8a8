/*
 * Plain mutable holder for an index, a text and a count; it has no checks, so unset fields read as
 * 0, null and 0.
 */
package com.sydalia.stil.model2;

public class ListItem {

	private int index;
	private String text;
	private int count;

	public int getIndex() {
		return index;
	}

	public String getText() {
		return text;
	}

	public int getCount() {
		return count;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
