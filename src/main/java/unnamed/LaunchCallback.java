/*
 * start calls loadAd and then calls onComplete as soon as loadAd returns. It passes true when a
 * MainActivity is already in the activity stack.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.scan.module.main.MainActivity;

/** A launch asks for its splash ad, then learns whether it is already over (the main page runs). */
public abstract class LaunchCallback {
    public abstract void onComplete(boolean isFinish);

    public abstract void loadAd();

    public void start(Activity activity) {
        loadAd();
        onComplete(ActivityUtils.isActivityExistsInStack(MainActivity.class));
    }
}
