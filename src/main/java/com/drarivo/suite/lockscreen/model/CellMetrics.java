/*
 * Public mutable padding, size, visibility and index for one cell.
 */
package com.drarivo.suite.lockscreen.model;

public class CellMetrics {
	public int padding;
	public int width;
	public int height;
	public boolean visible;
	public int index;
}
