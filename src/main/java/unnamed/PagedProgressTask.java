package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3373897.BaseActivity;

public final class PagedProgressTask extends AsyncTask {
	private BaseActivity activity;
	
    public PagedProgressTask(BaseActivity activity) 
    {
    	super();
    	this.activity = activity;
    }

    // params: total distance, step size; publishes one update per step
    @Override
    protected final Object doInBackground(Object params[]) 
    {
        Integer values[] = (Integer[])params;
        int i = values[0].intValue() / Math.abs(values[1].intValue());
        if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
            i++;
        for (int j = 0; j < i; j++)
            publishProgress(new Integer[] {
                values[0], values[1], Integer.valueOf(j + 1)
            });

        return null;
    }

    @Override
    protected final void onPostExecute(Object result) 
    {
        BaseActivity.setScrolling(activity, false);
        super.onPostExecute(result);
    }

    // Moves by a full step, or only by what is left on the last step
    @Override
    protected final void onProgressUpdate(Object params[]) 
    {
        Integer values[] = (Integer[])params;
        int i = values[2].intValue() * Math.abs(values[1].intValue());
        int j = values[0].intValue() - i;
        int k;
        if (values[1].intValue() < 0)
            if (j > 0)
                k = values[1].intValue();
            else
                k = 0 - (Math.abs(values[1].intValue()) - Math.abs(j));
        else
        if (j > 0)
            k = values[1].intValue();
        else
            k = Math.abs(values[1].intValue()) - Math.abs(j);
        BaseActivity.scrollStep(activity, k);
    }

    @Override
    protected final void onPreExecute() 
    {
        BaseActivity.setScrolling(activity, true);
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
