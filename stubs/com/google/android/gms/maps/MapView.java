package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Play services maps (no registry here serves it): a plain View holding its map.
 */
public class MapView extends View {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public final GoogleMap getMap() {
		return map;
	}
}
