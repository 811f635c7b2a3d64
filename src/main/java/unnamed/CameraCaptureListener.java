package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client3373897.view.ActionView;

import java.io.File;
import java.io.IOException;

/**
 * Starts the camera app with output to camera.jpg under the app's folder in external storage.
 */
public final class CameraCaptureListener implements View.OnClickListener 
{
	private ActionView actionView;

	public CameraCaptureListener(ActionView paramActionView)
	{
		this.actionView = paramActionView;
	}

	@Override
	public final void onClick(View paramView)
	{
		File localFile1;
		String str1 = Environment.getExternalStorageState();
		// If external storage is not mounted, shows a dialog ending in the state string and does
		// not start the camera.
		if (str1.equals("mounted"))
		{
			File localFile2 = Environment.getExternalStorageDirectory();
			String str2 = localFile2.getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.actionView).getPackageName() + "/files/camera.jpg";
			localFile1 = new File(str2);
			try
			{
				// Creates parent folders and an empty file first. An IOException is only logged,
				// and the camera still starts.
				if (!localFile1.exists())
				{
					localFile1.getParentFile().mkdirs();
					localFile1.createNewFile();
				}
			}
			catch (IOException localIOException)
			{
				ApiClient.logError("AppDebug", "Could not create file.", localIOException);
			}
			ApiClient.logDebug("AppDebug", str2);
		}
		else
		{
			new AlertDialog.Builder(ActionView.getActivity(this.actionView)).setMessage(ActionView.getActivity(this.actionView).getString(2131165372) + str1).setCancelable(true).create().show();
			return;
		}
		// The same path is reused for every capture. The result comes back under request code 1.
		Uri localUri = Uri.fromFile(localFile1);
		Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
		localIntent.putExtra("output", localUri);
		ActionView.getActivity(this.actionView).startActivityForResult(localIntent, 1);
	}
}
