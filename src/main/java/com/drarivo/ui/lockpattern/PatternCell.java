package com.drarivo.ui.lockpattern;

/**
 * One cell of a lock pattern or one key of the number pad. The id is what the password is made
 * of: row * 3 + column for a pattern cell, the digit for a number key. The color is the cell's
 * theme color at the time it was entered.
 */
public class PatternCell {

    final int id;
    final int row;
    final int column;
    int color;

    PatternCell(int id, int row, int column, int color) {
        this.id = id;
        this.row = row;
        this.column = column;
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
