/*
 * Adapter that shows path strings as plain TextView rows for the file picker. Each row builds a
 * File from its path. Row 0 always reads "..", and every other row shows the file name, with "/"
 * added for directories. The rows depend only on the context and the items.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3373897.FileListActivity;

/**
 * 文件列表：第一行为上一级（".."），其后每行一个文件名，目录以"/"结尾
 */
public final class FileListAdapter extends BaseAdapter {

	private FileListActivity activity;
	private Context context;
	private ArrayList items;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is reused only when it is a TextView, otherwise a new row is built; the
		// padding is in raw pixels, not dip.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		row.setPadding(16, 16, 16, 16);
		File file = new File((String) items.get(position));
		// Row 0 holds the path of the listed directory itself, and the click handler turns it into
		// the way up.
		if (position == 0)
			row.setText("..");
		else
			row.setText(file.getName() + (file.isDirectory() ? "/" : ""));
		return row;
	}
}
