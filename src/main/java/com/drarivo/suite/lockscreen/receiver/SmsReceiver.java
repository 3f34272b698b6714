/*
 * Turns an incoming SMS into a lock screen notification, but only while the controller reports
 * LOCKED. The broadcast's PDUs are decoded and their bodies joined into one text, and the first
 * PDU supplies sender and timestamp. The resulting SmsItem opens a reply composer to the sender
 * when tapped and is added to the controller as a NotificationChange. Any exception here is logged
 * and swallowed, so onReceive returns normally.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.battery.ChangeAction;
import com.drarivo.suite.lockscreen.battery.NotificationChange;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.DeliveryMode;
import com.drarivo.suite.lockscreen.model.SmsItem;
import com.drarivo.suite.lockscreen.utils.ContactNameLookup;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

public class SmsReceiver extends BroadcastReceiver {
    @Override
	public void onReceive(Context context, Intent intent) {
        try {
            NiceLockApplication application = (NiceLockApplication) context.getApplicationContext();
            LockScreenController lockerCore = application.getController();
            if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())
                    && lockerCore.getState() == LockState.LOCKED) {
                Bundle extras = intent.getExtras();

                if (extras != null) {
                    //Receive SMS
                    Object[] smsObjects = (Object[]) extras.get("pdus");
                    // A multipart message arrives as several PDUs, and each body is appended in
                    // order, so parts "Hel" and "lo" yield "Hello".
                    if(smsObjects.length > 0){
                        StringBuilder sb = new StringBuilder();
                        for (Object smsObject : smsObjects) {
                            SmsMessage sms = SmsMessage.createFromPdu((byte[])smsObject);
                            sb.append(sms.getDisplayMessageBody());
                        }
                        SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])smsObjects[0]);
                        SmsItem smsItem = new SmsItem();
                        // The date field holds a hash of the joined text plus the sender address,
                        // not a time, so the same text from the same sender always gives the same
                        // value.
                        smsItem.setDate((sb.toString() + smsMessage.getDisplayOriginatingAddress()).hashCode());
                        smsItem.setPriority(1);
                        smsItem.setTitle(context.getString(R.string.sms_title));
                        // With content display off, the contact name and body are hidden and a
                        // generic string formatted with the priority value 1 is shown instead.
                        if (LockScreenPrefs.isSmsMsgShowContent()) {
                            smsItem.setContent(ContactNameLookup.findContactName(context, smsMessage.getOriginatingAddress())+ ": " + sb.toString());
                        } else {
                            smsItem.setContent(context.getString(R.string.sms_notify, smsItem.getPriority()));
                        }
                        smsItem.setIcon(context.getResources().getDrawable(R.drawable.icon_message));
                        smsItem.setTime(smsMessage.getTimestampMillis());
                        smsItem.setDeliveryMode(DeliveryMode.BROADCAST);
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                        // ACTION_SENDTO with an "smsto:" URI opens a composer addressed to the
                        // sender. FLAG_ACTIVITY_NEW_TASK is set because the activity is started
                        // from a receiver context, not from an activity.
                        sendIntent.setData(Uri.parse("smsto:"+smsMessage.getDisplayOriginatingAddress()));
                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, sendIntent, 0);
                        smsItem.setContentIntent(contentIntent);
                        lockerCore.addObserver(new NotificationChange(smsItem, ChangeAction.ADD));
                    }
                }
            }
        }catch (Exception exception){
            Log.e("SmsReceiver", "Failed to handle incoming SMS", exception);
        }
	}
}
