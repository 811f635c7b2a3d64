/*
 * Stops the shake detector that CShakeView exposes for the given view.
 */
package unnamed;

import cn.ralrotra.client3373897.view.CShakeView;

public class ShakeViewHelper {
	public final CShakeView view;
	
	public ShakeViewHelper(CShakeView cshakeview)
    {
        view = cshakeview;
    }
	
	public void stopShake() {
		CShakeView.getShakeDetector(view).stop();
    }
}
