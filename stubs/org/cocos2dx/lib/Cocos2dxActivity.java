/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): onCreate shows the GL
 * view that onCreateView() makes; sensors are only logged.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public abstract class Cocos2dxActivity extends Activity {
    protected Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGLSurfaceView = onCreateView();
        setContentView(mGLSurfaceView);
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public void initSensorHandler() {
        Log.i("Cocos2dxActivity", "sensor handler on");
    }
}
