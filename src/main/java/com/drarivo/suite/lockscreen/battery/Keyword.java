/*
 * Holds one public keyword string, stored unchanged from the constructor.
 */
package com.drarivo.suite.lockscreen.battery;

public class Keyword {

    public Keyword(String k) {
        keyword = k;
    }

    public String keyword;

}
