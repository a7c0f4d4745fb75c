package com.prinefen.fish.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import simple.util.bridge.JsAndroidBridge;

/**
 * Starts the app under Robolectric and plays JS from a calls file (-Dcalls=FILE): each line
 * "METHOD {json}" goes to callNativeFromJs; the answer and each message JS got are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        int seen = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.example")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int space = line.indexOf(' ');
            String method = space < 0 ? line : line.substring(0, space);
            String json = space < 0 ? "{}" : line.substring(space + 1).trim();
            System.out.println(method + " " + json + " -> " + JsAndroidBridge.callNativeFromJs(method, json));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200); // lets background work, such as a download, post its results
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> got = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
            for (; seen < got.size(); seen++) {
                System.out.println("  JS got " + got.get(seen).msg);
            }
        }
    }
}
