/*
 * AsyncTask that loads an icon image from the URL given as its first parameter. It caches the
 * scaled bitmap as a PNG in app-private files, named from a hash of the URL. onPostExecute shows a
 * loaded bitmap, attaches IconClickListener when linkMode is 0 and sets the activity's
 * exit-requested flag. It then counts down the shared ready latch whether or not loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3373897.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 加载广告图标任务
 */
public final class IconLoadTask extends AsyncTask {
	
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	/**
	 * 构造函数
	 * @param activity web页面
	 * @param context Context
	 * @param imageView ImageView
	 * @param items ArrayList
	 */
	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}
    
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[])params);
	}
      
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bmp = (Bitmap)result;
		if (bmp != null) {
			this.imageView.setImageBitmap(bmp);
			if (this.activity.advInfo.linkMode == 0) this.imageView.setOnClickListener(new IconClickListener(this));
			HtmlModeActivity.setExitRequested(this.activity, true);
		}
        
    // The latch is counted down even when bmp is null, so a thread waiting on it is released
    // either way.
    HtmlModeActivity.getReadyLatch().countDown();
	}
    
	private Bitmap loadIcon(String... params) {
		Bitmap bitmapRet = null;
        
		try {
		  String imgUrl = params[0];
		  String iconName = "ZHUI_ICONCACHE_" + DisplayUtil.hash(imgUrl) + ".png";
		        
		  // A cached file is decoded as it is, because it was already scaled when it was saved.
		  if (this.activity.getFileStreamPath(iconName).exists()) {
		    bitmapRet = BitmapFactory.decodeFile(this.activity.getFileStreamPath(iconName).getAbsolutePath());
		  }else {
		    //加载图标
		    Bitmap bitmap = HttpClient.getBitmap(this.context, imgUrl);
            
		    //调整大小
		    int originalheight = bitmap.getHeight();
		    int originalwidth = bitmap.getWidth();
            
		    //以屏幕宽度的60%作为调整后的横向尺寸
		    int newW = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
		    // The height keeps the aspect ratio. On a 720-pixel-wide screen newW is 432, so a
		    // 200x100 source becomes 432x216. Any exception, such as a failed download, is caught
		    // and null is returned.
		    int newH = originalheight * newW / originalwidth;

		    bitmapRet = Bitmap.createScaledBitmap(bitmap, newW, newH, true);
		    bitmap.recycle();
		
		    //保存到filesystem
		    FileOutputStream out = this.activity.openFileOutput(iconName, 0);
		    bitmapRet.compress(Bitmap.CompressFormat.PNG, 90, out);
		    out.close();
		  }
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		return bitmapRet;
  }
}
