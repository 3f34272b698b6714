/*
 * A named, selectable list entry whose natural order compares only the first character of the
 * name.
 */
package com.drarivo.suite.lockscreen.model;

public class ListEntry implements Comparable {
	private String name;
	private String sortKey;
	private boolean selected =false;
	public int compareName(ListEntry another) {
		// Subtracts character codes: "Bob" against "Amy" gives 'B' - 'A' = 1. Names sharing a
		// first letter compare equal, and a null or empty name throws.
		return this.getName().charAt(0) - another.getName().charAt(0);
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getSortKey() {
		return sortKey;
	}
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public boolean isSelected() {
		return selected;
	}
	@Override
	public int compareTo(Object arg0) {
		return this.compareName((ListEntry)arg0);
	}
}
