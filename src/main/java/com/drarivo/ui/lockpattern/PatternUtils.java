package com.drarivo.ui.lockpattern;

import java.util.List;

/**
 * Turns an entered pattern or number code into the string that is stored and compared.
 */
public final class PatternUtils {

    private PatternUtils() {
    }

    /**
     * The current form: the cell ids as decimal digits, in order. A pattern through the top row
     * gives "012", the number code 1-9-8-4 gives "1984". Null or empty gives "".
     */
    public static String patternToString(List<? extends PatternCell> pattern) {
        StringBuilder sb = new StringBuilder();
        if (pattern != null) {
            for (PatternCell cell : pattern) {
                sb.append(cell.id);
            }
        }
        return sb.toString();
    }

    /**
     * The older stored form, accepted on verification: one character per cell whose code is the
     * cell id, so the top row gives the characters 0, 1 and 2.
     */
    public static String patternToLegacyString(List<? extends PatternCell> pattern) {
        StringBuilder sb = new StringBuilder();
        if (pattern != null) {
            for (PatternCell cell : pattern) {
                sb.append((char) cell.id);
            }
        }
        return sb.toString();
    }
}
