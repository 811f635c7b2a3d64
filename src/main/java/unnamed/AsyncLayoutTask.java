/*
 * Animates the personal-centre view's progress in steps off the UI thread. The caller executes it
 * with a total distance and a signed step size. The background loop publishes one update per step,
 * 10 ms apart, and each update on the UI thread passes that step's move to the view.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;

public final class AsyncLayoutTask extends AsyncTask<Integer, Integer, Void> {

    private WeShopPersonalCenterView view;

    AsyncLayoutTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    protected final Void doInBackground(Integer[] arguments) {
        return runProgressLoop(arguments);
    }

    // progressData: {total distance, signed step, step number}; the last step only covers what is left
    @Override
    protected final void onProgressUpdate(Integer[] progressData) {
        int previousProgress = Math.abs(progressData[1]) * progressData[2];
        int remaining = progressData[0] - previousProgress;
        // Worked example with total 25 and step 10: at step 3, previous is 30 and remaining is -5,
        // so the move is 10-5=5. With a step of -10 the move is -5.
        int value = (progressData[1] < 0) ? ((remaining > 0) ? progressData[1] : -(Math.abs(progressData[1]) - Math.abs(remaining))) : ((remaining > 0) ? progressData[1] : Math.abs(progressData[1]) - Math.abs(remaining));
        WeShopPersonalCenterView.setProgress(view, value);
    }

    @Override
    protected final void onPreExecute() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private Void runProgressLoop(Integer... args) {
        // The step count is rounded up: 25/10 gives 2, plus one for the remainder 5, so 3 steps. A
        // step of 0 throws ArithmeticException.
        int total = args[0] / Math.abs(args[1]);
        if ((args[0] % Math.abs(args[1])) != 0) {
            total++;
        }
        for (int i = 0; i < total; i++) {
            publishProgress(new Integer[]{args[0], args[1], i + 1});
            try {
                // The 10 ms pause sets the animation's pace.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
