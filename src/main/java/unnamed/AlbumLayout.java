/*
 * Root view of the album screen, which inflates the album layout into itself and then fills the
 * activity's state through its static accessors. The order matters: the picture list from the
 * launching intent's "piclist" extra comes first, then the gallery and counter text, then the
 * adapter and selection listener, and finally updatePics.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.AlbumActivity;
import unnamed.R;


public final class AlbumLayout extends RelativeLayout {
    
    final AlbumActivity activity;
    
    public AlbumLayout (AlbumActivity activity, Context context) {
        
        super (context);
        this.activity = activity;
        inflate (context, R.layout.album_layout, this);
        
        AlbumActivity.setItems (activity, activity.getIntent ().getStringArrayExtra ("piclist"));
        AlbumActivity.setGallery (activity, (Gallery)findViewById (R.id.gallery_photo) );
        AlbumActivity.setInfoView (activity, (TextView)findViewById (R.id.picinfo) );
        // The counter starts at the first picture, e.g. three paths show "1/3"; it reads the
        // items, so they must be set above first.
        AlbumActivity.getInfoView (activity).setText (1 + "/" + AlbumActivity.getItems (activity).length);
        AlbumActivity.setGalleryAdapter (activity, new AlbumAdapter (activity, activity, AlbumActivity.getItems (activity) ) );
        AlbumActivity.getGallery (activity).setSpacing (-1);
        AlbumActivity.getGallery (activity).setAdapter (AlbumActivity.getGalleryAdapter (activity) );
        AlbumActivity.getGallery (activity).setOnItemSelectedListener (new AlbumSelectionListener (this, activity) );
        activity.updatePics (null, null);
    }
}
