/*
 * Gallery adapter that turns an array of picture paths into pages. Each page is the inflated photo
 * layout, and its image view is sized to the activity's image width and height. The activity's
 * image loader then fills the view from a URL built for that size. A page keeps its image view in
 * its view tag, so a recycled page skips the findViewById lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3373897.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter {
    
    private AlbumActivity activity;
    /**
     * Positions map one to one onto this array, which getCount and getItem read directly; entries
     * must not be null, since getView calls equals on each.
     */
    private String[] picPaths;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Shared across calls, this holds the image view of whichever page getView built or reused
     * last.
     */
    private ImageView imageView;
    
    public AlbumAdapter (AlbumActivity activity, Context context, String[] picPaths) {
        
        super ();
        this.activity = activity;
        this.context = context;
        this.picPaths = picPaths;
        this.inflater = (LayoutInflater)context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount () {
        return picPaths.length;
    }
    
    @Override
    public final Object getItem (int i) {
        return picPaths[i];
    }
    
    @Override
    public final long getItemId (int i) {
        // Every item reports id 0, so ids cannot tell pages apart.
        return 0;
    }
    
    @Override
    public final View getView (int pos, View convertView, ViewGroup parent) {
        
        View view = convertView;
        
        // An empty path skips loading and returns a new, empty page, never null nor a recycled
        // page with another picture.
        String path = picPaths[pos];
        
        if (!path.equals ("")) {
            // A convert view with no tag is an empty page from the else branch below, which never
            // sets a tag, so it is not reused for a picture.
            if (convertView != null && convertView.getTag () != null) {
                view = convertView;
                imageView = (ImageView)convertView.getTag ();
            } else {
                view = inflater.inflate (R.layout.album_photo, null);
                imageView = (ImageView)view.findViewById (R.id.photo);
                view.setTag (imageView);
            }
            
            // Width and height are set before loading, so the view and the requested image share
            // one size.
            imageView.getLayoutParams ().width = activity.imageWidth;
            imageView.getLayoutParams ().height = activity.imageHeight;
            activity.imageLoader.loadImage (context, ApiClient.getImageUrl (context, path, activity.imageWidth, activity.imageHeight), imageView, activity.placeholder, activity.imageWidth, activity.imageHeight, null, 0);
        } else {
            view = inflater.inflate (R.layout.album_photo, null);
        }
        
        return view;
    }
}
