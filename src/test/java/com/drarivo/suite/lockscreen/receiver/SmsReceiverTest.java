package com.drarivo.suite.lockscreen.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.provider.Telephony;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.model.Notification2;
import com.drarivo.suite.lockscreen.service.LockedPage;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.math.BigInteger;
import java.util.List;

/**
 * An SMS received while locked shows a row: sender and the text of all its parts, or only a count
 * when the user hides SMS content (further messages then fold into the same row).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmsReceiverTest {

    /** A GSM SMS-DELIVER from +31641600986: "How are you?". */
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
    /** The same sender's next part: " See you at 8.". */
    private static final String PDU_2 = "07911326040000F0040B911346610089F60000208062917314080EA069B90CCABFEBA0301D847301";

    private LockScreenController controller;

    @Before
    public void setUp() throws Exception {
        controller = LockedPage.lock();
    }

    private void receive(String... pdus) {
        Object[] parts = new Object[pdus.length];
        for (int i = 0; i < pdus.length; i++) {
            byte[] bytes = new BigInteger(pdus[i], 16).toByteArray();
            if (bytes[0] == 0 && bytes.length * 2 > pdus[i].length()) {
                bytes = java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
            }
            parts[i] = bytes;
        }
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", parts);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    @Test
    public void smsWhileLockedShowsSenderAndWholeText() {
        LockScreenPrefs.setSmsMsgShowContent(true);
        receive(PDU, PDU_2);
        List<Notification2> rows = LockedPage.rows(controller);
        assertEquals(1, rows.size());
        assertEquals("Message", rows.get(0).getTitle());
        assertEquals("+31641600986: How are you? See you at 8.", rows.get(0).getContent());
    }

    @Test
    public void hiddenContentShowsOnlyTheCountInOneRow() {
        LockScreenPrefs.setSmsMsgShowContent(false);
        receive(PDU);
        assertEquals("You have 1 new message", LockedPage.rows(controller).get(0).getContent());
        // Another message (other text) folds into the same row.
        receive(PDU.substring(0, PDU.length() - 2) + "0F");
        List<Notification2> rows = LockedPage.rows(controller);
        assertEquals(1, rows.size());
        assertEquals("You have 2 new messages", rows.get(0).getContent());
    }
}
