package base.util.device;

import android.os.Environment;

import com.game.survive.MyApplication;

public class DownloadPaths {
    /**
     * The app's own download folder (shared through the FileProvider), ending in "/".
     */
    public static String getDownloadDir() {
        return MyApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
    }
}
