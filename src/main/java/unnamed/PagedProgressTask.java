/*
 * AsyncTask that scrolls in steps. The background phase only counts steps and publishes one update
 * per step, and each update on the UI thread moves the BaseActivity by one step. The scrolling
 * flag is set before the first step and cleared after the last.
 */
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
        // The step must be non-zero. Any remainder adds one short final step, e.g. a distance of
        // 100 with a step of 30 gives 3 full steps plus 1.
        int steps = values[0].intValue() / Math.abs(values[1].intValue());
        if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
            steps++;
        for (int j = 0; j < steps; j++)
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
        // With a total of 100 and a step of -30, the updates move -30, -30, -30, then -(30-20) =
        // -10, summing to -100.
        int moved = values[2].intValue() * Math.abs(values[1].intValue());
        int remaining = values[0].intValue() - moved;
        int step;
        if (values[1].intValue() < 0)
            if (remaining > 0)
                step = values[1].intValue();
            else
                step = 0 - (Math.abs(values[1].intValue()) - Math.abs(remaining));
        else
        if (remaining > 0)
            step = values[1].intValue();
        else
            step = Math.abs(values[1].intValue()) - Math.abs(remaining);
        BaseActivity.scrollStep(activity, step);
    }

    @Override
    protected final void onPreExecute() 
    {
        BaseActivity.setScrolling(activity, true);
        // onPreExecute runs on the UI thread, so this raises that thread's priority.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
