/*
 * Public mutable height, width and visibility, zero or false initially.
 */
package com.drarivo.suite.lockscreen.model;

public class ItemMeasure {
	public int height;
	public int width;
	public boolean visible;
}
