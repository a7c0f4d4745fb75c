/*
 * Checks whether a package is installed, checks whether a file is an APK, and hands an APK to the
 * system installer. All three work through the application context in MyApplication.
 */
package base.util.apk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.game.survive.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class ApkUtil {
    public static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception becomes false.
            MyApplication.appContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * An APK is a zip archive holding AndroidManifest.xml; an error page saved in its place is not.
     */
    public static boolean isValidApk(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        // ZipFile throws a ZipException, which is an IOException, for a file that is not a zip
        // archive, so such a file gives false.
        try (ZipFile zip = new ZipFile(path)) {
            return zip.getEntry("AndroidManifest.xml") != null;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Hands the APK to the system installer through the app's FileProvider.
     */
    public static void installApk(String path) {
        Context context = MyApplication.appContext;
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // exists and shares a root that holds the file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from an application context rather
        // than an activity. The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
