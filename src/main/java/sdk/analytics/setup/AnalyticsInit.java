/*
 * Starts the Umeng SDK, using a channel taken from the app's manifest metadata.
 */
package sdk.analytics.setup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;

public class AnalyticsInit {
    /**
     * Starts analytics with the manifest's UMENG_CHANNEL as the channel.
     */
    public static void init(Context context) {
        String channel = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the key is absent the channel is null, and it also stays null when the package
            // lookup fails. Either way, init still runs.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UMConfigure.init(context, channel);
    }
}
