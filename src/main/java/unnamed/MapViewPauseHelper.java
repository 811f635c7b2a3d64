/*
 * Pauses the map view that CListMapView exposes statically by calling its onPause.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CListMapView;

public class MapViewPauseHelper {
	public MapViewPauseHelper(CListMapView view)
    {
    }
	
	public void pauseMap(){
        CListMapView.getMapView().onPause();
    }
}
