/*
 * Public mutable selected flag, count and index, defaulting to false and zero.
 */
package com.drarivo.suite.lockscreen.model;

public class ItemState {

	public boolean selected;
	public int count;
	public int index;
}
