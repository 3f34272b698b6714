/*
 * Stand-in for the SmsRadar library (com.tuenti.smsradar, not served): only the members the app calls.
 */
package com.tuenti.smsradar;

/**
 * Stand-in for SmsRadar (com.tuenti.smsradar, not served): the kind of a message, from the "type"
 * column of the SMS content provider (1 inbox, 2 sent).
 */
public enum l {
    RECEIVED,
    SENT;

    static l fromColumn(int type) {
        return type == 2 ? SENT : RECEIVED;
    }
}
