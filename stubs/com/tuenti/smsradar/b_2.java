/*
 * Stand-in for the SmsRadar library (com.tuenti.smsradar, not served): only the members the app calls.
 */
package com.tuenti.smsradar;

/**
 * Stand-in for SmsRadar (com.tuenti.smsradar, not served): one message read from the SMS content
 * provider. a() the address, b() the date in milliseconds as text, c() the body, d() the kind.
 */
public class b_2 {
    private final String address;
    private final String date;
    private final String msg;
    private final l type;

    b_2(String address, String date, String msg, l type) {
        this.address = address;
        this.date = date;
        this.msg = msg;
        this.type = type;
    }

    public String a() {
        return address;
    }

    public String b() {
        return date;
    }

    public String c() {
        return msg;
    }

    public l d() {
        return type;
    }
}
