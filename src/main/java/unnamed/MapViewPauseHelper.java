package unnamed;

import cn.ralrotra.client3373897.view.CListMapView;

public class MapViewPauseHelper {
	public MapViewPauseHelper(CListMapView clistmapview)
    {
    }
	
	public void pauseMap(){
        CListMapView.getMapView().onPause();
    }
}
