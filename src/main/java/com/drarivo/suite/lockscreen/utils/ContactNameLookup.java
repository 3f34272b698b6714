/*
 * Finds a contact's display name for a phone number by scanning every row of the contacts phone
 * table and comparing each stored number with the given one. The first match's name is returned,
 * or else the number itself.
 */
package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

public class ContactNameLookup {
	
	/**
	 * 根据电话找联系人姓名
	 */
	public static String findContactName(Context context, String phone) {
		// Starts as the input, so a caller gets the number back when no row matches or the query
		// throws.
		String name = phone;
		Cursor pCur = null;
		try {
			pCur = context.getContentResolver().query(
			    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
			    new String[] {
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.NUMBER, 
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME 
			    }, null, null, null);
			if (pCur != null) {
			    if (pCur.moveToFirst()) {
			        while (!pCur.isAfterLast()) {
			        	int contactNameIndex = pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
			            // Index 1 is NUMBER in the projection above.
			            String contactPhoneNumber = pCur.getString(1);
			            // PhoneNumberUtils.compare tolerates formatting differences, and the break
			            // keeps the first matching row.
			            if (PhoneNumberUtils.compare(phone, contactPhoneNumber)) {
			                name = pCur.getString(contactNameIndex);
			                break;
			            }
			            pCur.moveToNext();
			        }
			    }
			}
		} catch (Exception e) {
			Log.e("PhoneContactUtil", "getContactId error:",e);
		} finally {
			if(pCur != null) {
				pCur.close();
			}
		}
		return name;
	}

}
