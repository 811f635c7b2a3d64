/*
 * Starts the camera app to take a photo into a fixed file under the app's folder on external
 * storage.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client3373897.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener implements View.OnClickListener 
{
	private ActionView actionView;

	public CameraCaptureListener(ActionView actionView)
	{
		this.actionView = actionView;
	}

	@Override
	public final void onClick(View view)
	{
		File photoFile;
		String storageState = Environment.getExternalStorageState();
		// "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state shows a dialog
		// naming that state and starts no capture.
		if (storageState.equals("mounted"))
		{
			File storageDir = Environment.getExternalStorageDirectory();
			// The path is the storage root followed by Android/data/<package>/files/camera.jpg, so
			// every shot reuses the same file.
			String photoPath = storageDir.getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.actionView).getPackageName() + "/files/camera.jpg";
			photoFile = new File(photoPath);
			try
			{
				// Parent folders and the file are created only when missing. A failure is logged
				// and the capture still goes ahead.
				if (!photoFile.exists())
				{
					photoFile.getParentFile().mkdirs();
					photoFile.createNewFile();
				}
			}
			catch (IOException e)
			{
				ApiClient.logError("AppDebug", "Could not create file.", e);
			}
			ApiClient.logDebug("AppDebug", photoPath);
		}
		else
		{
			new AlertDialog.Builder(ActionView.getActivity(this.actionView)).setMessage(ActionView.getActivity(this.actionView).getString(R.string.storage_not_mounted) + storageState).setCancelable(true).create().show();
			return;
		}
		Uri photoUri = Uri.fromFile(photoFile);
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// "output" is the extra under which the camera writes the full image to this URI. Request
		// code 1 marks the result as a camera shot.
		intent.putExtra("output", photoUri);
		ActionView.getActivity(this.actionView).startActivityForResult(intent, 1);
	}
}
