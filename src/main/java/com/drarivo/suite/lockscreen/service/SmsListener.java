/*
 * Callback passed to the SMS library by DaemonService. For each message whose d() equals
 * l.RECEIVED while the lock screen is LOCKED, it builds an SmsItem and queues it on
 * LockScreenController as an ADD NotificationChange. The item's text depends on the show-content
 * preference. Its PendingIntent opens an SMS compose screen addressed with a().
 */
package com.drarivo.suite.lockscreen.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.tuenti.smsradar.b_2;
import com.tuenti.smsradar.d_2;
import com.tuenti.smsradar.l;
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

class SmsListener implements d_2 {

    final DaemonService service;

    SmsListener(DaemonService service) {
        this.service = service;
    }

    @Override
    public void a(b_2 messagePart) {
    }

    @Override
    public void b(b_2 sms) {
        if (sms.d() == l.RECEIVED) {
            LockScreenController lockScreenController = ((NiceLockApplication) service
                    .getApplication()).getController();
            // Messages that arrive while the screen is unlocked are dropped, not saved for later.
            boolean isLocked = lockScreenController.getState() == LockState.LOCKED;
            if (!isLocked) {
                return;
            }
            SmsItem item = new SmsItem();
            // The date field receives the hashCode of c() joined with a(), so the same pair always
            // gives the same value.
            item.setDate((sms.c() + sms.a()).hashCode());
            item.setPriority(1);
            item.setTitle(service.getString(R.string.sms_title));
            // With the preference on, the content is the contact name found for a(), then ':' and
            // c(). Otherwise it is a generic string formatted with the priority, which is always 1
            // here.
            if (LockScreenPrefs.isSmsMsgShowContent()) {
                item.setContent(ContactNameLookup.findContactName(
                        service.getBaseContext(), sms.a())
                        + ":" + sms.c());
            } else {
                item.setContent(service.getString(R.string.sms_notify,
                        item.getPriority()));
            }
            item.setIcon(service.getResources().getDrawable(
                    R.drawable.icon_message));
            // b() must be a decimal long; any other string throws NumberFormatException out of
            // this callback.
            item.setTime((Long.parseLong(sms.b())));
            item.setDeliveryMode(DeliveryMode.DATABASE);
            Intent intentSMS = new Intent(Intent.ACTION_SENDTO);
            intentSMS.setData(Uri.parse("smsto:" + sms.a()));
            intentSMS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With request code 0 and flags 0, an equal intent returns the existing PendingIntent,
            // so messages with the same smsto: URI share one and different URIs get distinct ones.
            PendingIntent contentIntent = PendingIntent.getActivity(
                    service.getBaseContext(), 0, intentSMS, 0);
            item.setContentIntent(contentIntent);
            lockScreenController.addObserver(new NotificationChange(item,
                    ChangeAction.ADD));
        }
    }
}
