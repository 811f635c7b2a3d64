package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services maps (no registry here serves it): the map's controls.
 */
public final class UiSettings {
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
