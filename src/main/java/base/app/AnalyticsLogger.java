/*
 * Sends analytics events, payment records and error reports to Umeng's MobclickAgent, and writes
 * text to a private log file. Every call that needs a Context gets it from context(), which
 * prefers the activity held in activityRef and otherwise uses MyApplication.appContext. Because of
 * that fallback, these calls still have a context before any activity is registered or after the
 * activity has been collected.
 */
package base.app;

import android.app.Activity;
import android.content.Context;

import com.game.survive.MyApplication;
import com.umeng.analytics.MobclickAgent;

import base.util.json.GsonHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

/**
 * Analytics and log helpers shared by the activity and the JS bridge.
 */
public class AnalyticsLogger {
    /**
     * Being a weak reference, it does not keep the activity from being collected. It may be null
     * or cleared, and context() handles both cases.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * The app's versionName, set when the application starts.
     */
    public static String clientVersion;

    static Context context() {
        Activity activity = activityRef == null ? null : activityRef.get();
        return activity != null ? activity : MyApplication.appContext;
    }

    public static class AnalyticsEvents {
        public static void login(String user) {
            MobclickAgent.onProfileSignIn(user);
        }

        public static void logout() {
            MobclickAgent.onProfileSignOff();
        }

        public static void logPay(double money, String item, int number, int source, String arg4, String arg5) {
            MobclickAgent.onPay(context(), money, item, number, source, arg4, arg5);
        }

        public static void logEvent(String event, String value) {
            MobclickAgent.onEvent(context(), event, value);
        }

        /**
         * Parses with the shared Gson instance. The Type argument lets a generic target such as
         * CommonBeanT<String> keep its type parameter.
         */
        public static <T> T parseType(String json, Type type) {
            return GsonHelper.getGson().fromJson(json, type);
        }
    }

    public static class ErrorLogs {
        public static void logError(String error) {
            MobclickAgent.reportError(context(), error);
        }

        /**
         * Writes text to the app's log file, appending unless overwrite is set.
         */
        public static void write(String text, boolean overwrite) {
            File file = new File(MyApplication.appContext.getFilesDir(), "log.txt");
            // FileWriter's second argument means append. So overwrite=false adds to the end of the
            // file, and overwrite=true truncates it first.
            try (FileWriter writer = new FileWriter(file, !overwrite)) {
                writer.write(text);
            } catch (IOException e) {
                // A failed write is only printed, and the caller is not told.
                e.printStackTrace();
            }
        }
    }
}
