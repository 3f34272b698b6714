/*
 * Stand-in for the SmsRadar library (com.tuenti.smsradar, not served): only the members the app calls.
 */
package com.tuenti.smsradar;

/**
 * Stand-in for SmsRadar (com.tuenti.smsradar, not served): the listener told of new messages.
 * a(...) for a sent message, b(...) for a received one.
 */
public interface d_2 {
    void a(b_2 sms);

    void b(b_2 sms);
}
