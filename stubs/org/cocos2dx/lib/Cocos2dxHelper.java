/*
 * Stand-in for the Cocos2d-x engine's helper: the "GL thread" queue is the main looper.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    private static final Handler glQueue = new Handler(Looper.getMainLooper());

    public static void runOnGLThread(Runnable runnable) {
        glQueue.post(runnable);
    }
}
