/*
 * Hands a new options menu to ContentShowView and reloads it, passing true only when OrgURL is
 * non-empty; an empty OrgURL gives false.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3373897.view.ContentShowView;

public class ContentShowMenuHelper {
	public final ContentShowView view;
	
	public ContentShowMenuHelper(ContentShowView contentshowview)
    {
        view = contentshowview;
    }
	
	public void updateMenu(Menu menu) {
		view.mMenu = menu;
        view.reloadMenu(!view.OrgURL.equals(""));
    }
}
