/*
 * Binder that DaemonService returns to clients. setEnabled goes straight to setWallpaperEnabled,
 * which acts only when the requested state differs from the current one.
 */
package com.drarivo.suite.lockscreen.service;

import com.drarivo.suite.lockscreen.DaemonServiceStub;

class WallpaperBinder extends DaemonServiceStub {
	final DaemonService service;

	WallpaperBinder(DaemonService service) {
		this.service = service;
	}

	@Override
	public void setEnabled(boolean enabled) {
		service.setWallpaperEnabled(enabled);
	}
}
