/*
 * Answers lock state questions from either process: inside the service process it asks the
 * controller directly, and elsewhere it goes through the daemon service binder.
 */
package com.drarivo.suite.lockscreen;

import android.content.Context;
import android.os.RemoteException;

public class LockStateHelper {
	public static boolean isPaused(Context c) {
		return isInState(c, LockState.PAUSED);
	}

	private static boolean isInState(Context c, LockState state) {
		boolean result;
		NiceLockApplication app = (NiceLockApplication) c
				.getApplicationContext();

		if (app.isServiceProcess()) {
			result = app.getController().getState() == state;
		} else {
			try {
				// The remote state arrives as an int and is compared with the enum's ordinal; a
				// missing service or a RemoteException reads as not being in that state.
				result = app.getDaemonService() != null
						&& app.getDaemonService().getState() == state.ordinal();
			} catch (RemoteException e) {
				e.printStackTrace();
				result = false;
			}
		}

		return result;
	}

	public static void requestUnlock(Context c) {
		NiceLockApplication app = (NiceLockApplication) c
				.getApplicationContext();

		if (app.isServiceProcess()) {
			app.getController().lock();
		} else {
			try {
				if (app.getDaemonService() != null) {
					app.getDaemonService().requestUnlock();
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
