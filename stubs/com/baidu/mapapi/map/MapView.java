package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Baidu map SDK 2.x map view (no registry serves it): a plain View.
 */
public class MapView extends View {
	public MapView(Context context) {
		super(context);
	}

	public void onPause() {
	}

	public void onRestoreInstanceState(Bundle state) {
	}
}
