/*
 * Starts the camera to add a picture to the album selection, but only while the selected-items
 * list holds fewer than 10 entries. It builds a fixed output path under the app's files directory
 * on external storage and stores it on the album view. It then creates the empty file and launches
 * the capture intent with that file as the output. If external storage is not mounted it shows a
 * dialog with the current state; if the list is full it plays the tip animation.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3373897.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class AlbumCameraClickListener implements View.OnClickListener {
    
    /**
     * Gives access to the album view whose selection, activity and camera path this listener reads
     * and writes.
     */
    private AlbumHolder holder;
    
    AlbumCameraClickListener(AlbumHolder r) {
        holder = r;
    }
    
    @Override
    public final void onClick(View v) {
        
        // The check is on the raw list size: a list of 9 entries still passes, while 10 or more
        // falls through to the tip animation.
        if(WeShopAlbumView.getSelectedItems(holder.albumView).size() < 10) {
            String storageState = Environment.getExternalStorageState();
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                File storageDirectory = Environment.getExternalStorageDirectory();
                // The path is stored on the album view first, and the next line reads it back from
                // there, so both use the same value.
                WeShopAlbumView.setCameraImagePath(holder.albumView, storageDirectory.getAbsolutePath() + File.separatorChar +
                        "Android/data/" + WeShopAlbumView.getActivity(holder.albumView).getPackageName()
                                + "/files/camera.jpg");
                File picture = new File(WeShopAlbumView.getCameraImagePath(holder.albumView));
                try {
                    // An existing file is reused as is; otherwise the parent directories are made
                    // first, since createNewFile throws when they are missing.
                    if (!picture.exists()) {
                        picture.getParentFile().mkdirs();
                        picture.createNewFile();
                    }
                } catch (IOException e) {
                    // A failure is only logged; the intent is still sent with the same URI.
                    ApiClient.logError("ZhuiDebug", "Could not create file.", e);
                }
                ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraImagePath(holder.albumView));
                Uri imageUri = Uri.fromFile(picture);
                
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // 50001 is the request code handed back to the activity's onActivityResult along
                // with the capture result.
                WeShopAlbumView.getActivity(holder.albumView).startActivityForResult(getImageByCamera, 50001);
            } else {
                AlertDialog.Builder b = null;
                // The message appends the raw storage state string to the localized text.
                b = new AlertDialog.Builder(WeShopAlbumView.getActivity(holder.albumView))
                        .setMessage(WeShopAlbumView.getActivity(holder.albumView).getString(R.string.storage_not_mounted) + storageState)
                        .setCancelable(true);
                b.create().show();
            }
        } else {
            // Selection is full: play the tip animation instead
            Animation showtips = WeShopAlbumView.getTipAnimation(holder.albumView);
            WeShopAlbumView.getTipView(holder.albumView).startAnimation(showtips);
        }
    }
}
