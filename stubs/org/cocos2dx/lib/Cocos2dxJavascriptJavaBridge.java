/*
 * Stand-in for the Cocos2d-x JS engine bridge (the JS engine is not rebuilt): each script is
 * logged under the tag "jsb", so a run or a test can read what JS got.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "jsb";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
