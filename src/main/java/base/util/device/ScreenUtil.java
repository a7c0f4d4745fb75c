/*
 * Static helpers for the display rotation, the window's fullscreen flag and string resources.
 */
package base.util.device;

import android.app.Activity;
import android.view.WindowManager;

import com.game.survive.MyApplication;

public class ScreenUtil {
    public static int getRotation(Activity activity) {
        // Returns a Surface.ROTATION_* constant from 0 to 3, not a number of degrees.
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static String getString(int resId) {
        return MyApplication.appContext.getString(resId);
    }
}
