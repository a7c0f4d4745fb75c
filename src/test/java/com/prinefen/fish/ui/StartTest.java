/*
 * Checks AppActivity at launch and through its lifecycle: the application class, the full-screen
 * GL view, a second instance being refused, analytics and buoy calls on resume and pause, and
 * orientation messages sent to JS on rotation. The analytics and buoy calls are observed as
 * ShadowLog entries under their tags, read back through last().
 */
package com.prinefen.fish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.game.survive.MyApplication;
import com.game.survive.huawei.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppCase {
    @Test
    public void launchInstallsHandlerGoesFullScreenAndShowsGlView() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertNotNull(activity.accountManager);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // FLAG_FULLSCREEN is tested as a bit, since other window flags may be set as well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void secondInstanceThatIsNotTaskRootToastsAndFinishes() {
        // The second activity is marked as not task root before create, so create shows the
        // gl_view_err toast and finishes the activity.
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
        assertEquals(activity.getString(R.string.gl_view_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resumeAndPauseReachAnalyticsAndBuoy() {
        assertEquals("onResume", last("MobclickAgent"));
        assertEquals("show", last("BuoyClient"));
        // A fresh activity is set up and then paused, so the newest entry under each tag comes
        // from that pause.
        Robolectric.buildActivity(AppActivity.class).setup().pause();
        assertEquals("onPause", last("MobclickAgent"));
        assertEquals("hide", last("BuoyClient"));
    }

    @Test
    public void rotationSendsOrientationToJs() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Each pair is a display rotation and the arg0 expected: 90 gives 1, 270 gives 2 and 180
        // gives 0.
        int[][] rotations = {{Surface.ROTATION_90, 1}, {Surface.ROTATION_270, 2}, {Surface.ROTATION_180, 0}};
        for (int[] rotation : rotations) {
            shadowOf(controller.get().getWindowManager().getDefaultDisplay()).setRotation(rotation[0]);
            // Delivers a configuration change built from the current one, so the activity handles
            // the rotation just set on the display.
            controller.configurationChange(new Configuration(controller.get().getResources().getConfiguration()));
            idle();
            assertEquals(String.valueOf(rotation[1]), str(lastJs("CALLBACK_ORIENTATION"), "arg0"));
        }
    }

    /**
     * Returns the newest message under the tag; with no entries get(-1) throws.
     */
    private static String last(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.get(items.size() - 1).msg;
    }
}
