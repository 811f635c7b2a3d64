/*
 * Layout of the file picker: it creates the activity's ListView, listens to its clicks and first
 * lists the external storage root through FileListActivity.showDirectory. Clicking row 0 lists the
 * parent directory, clicking a directory lists that directory, and clicking a file finishes the
 * activity with RESULT_OK and the file's URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;

import cn.ralrotra.client3373897.FileListActivity;

/**
 * 文件列表页面：从存储卡根目录开始，点第一行回到上一级目录，点目录进入，点文件返回所选文件
 */
public final class FileListLayout extends LinearLayout implements AdapterView.OnItemClickListener {

	private FileListActivity activity;

	public FileListLayout(FileListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(this);
		addView(activity.listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		File root = Environment.getExternalStorageDirectory();
		// listFiles returns null when the directory cannot be read, and that null is passed to
		// showDirectory unchanged.
		FileListActivity.showDirectory(activity, root.getPath(), root.listFiles());
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = new File((String) FileListActivity.getFileList(activity).get(position));
		// 第一行是当前目录本身
		if (position == 0)
			file = file.getParentFile();
		// At the filesystem root getParentFile returns null, so clicking the first row there does
		// nothing.
		if (file == null)
			return;
		if (file.isDirectory()) {
			FileListActivity.showDirectory(activity, file.getPath(), file.listFiles());
		} else {
			activity.setResult(FileListActivity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			activity.finish();
		}
	}
}
