/*
 * Selection callback for the album gallery. It sets the activity's touchable view to touchable at
 * position 0 and not touchable at any other position. It also rewrites the counter text as the
 * one-based position over the total.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3373897.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {
    
    private AlbumLayout owner;
    
    AlbumSelectionListener (AlbumLayout owner, AlbumActivity activity) {
        this.owner = owner;
    }
    
    @Override
    public final void onItemSelected (AdapterView<?> parent, View view, int position, long id) {
        
        if (position == 0) {
            owner.activity.touchableView.setTouchable (true);
        } else {
            owner.activity.touchableView.setTouchable (false);
        }
        
        // Position is zero-based, so position 2 of 5 shows "3/5".
        AlbumActivity.getInfoView (owner.activity).setText (position + 1 + "/" + AlbumActivity.getItems (owner.activity).length);
    }
    
    @Override
    public final void onNothingSelected (AdapterView<?> parent) {
        
    }
}
