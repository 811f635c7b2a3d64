/*
 * Shows a FileListLayout in contentLayout, and showDirectory fills its list view for one
 * directory. The list's first entry is the directory path itself, followed by each file's path in
 * array order, and the title shows the path.
 */
package cn.ralrotra.client3373897;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

public class FileListActivity extends BaseActivity
{

	public ListView listView;
	private ArrayList fileList = null;
	
	public static ArrayList getFileList(FileListActivity activity)
	{
		return activity.fileList;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.contentLayout.removeAllViews();
		this.contentLayout.addView(new FileListLayout(this, this));
	}
	
	public static void showDirectory(FileListActivity activity, String path, File[] fileArray)
	{
		// Any exception here, such as from a null fileArray or an unset listView, is shown as a
		// long toast with its message.
		try
		{
			activity.titleView.setText(path);
			
			activity.fileList = new ArrayList();
			activity.fileList.add(path);
			for(int i = 0; i < fileArray.length; i++)
			{
				activity.fileList.add(fileArray[i].getPath());
			}
			
			activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.fileList));
		}
		catch(Exception e)
		{
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
		
	}
	
}
