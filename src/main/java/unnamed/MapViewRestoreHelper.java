/*
 * Restores the state of the map view that CListMapView exposes statically from a saved Bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3373897.view.CListMapView;

public class MapViewRestoreHelper {
	public MapViewRestoreHelper(CListMapView view)
	{
	}
	
	public void restoreMapState(Bundle bundle)
    {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
