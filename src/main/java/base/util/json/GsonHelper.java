/*
 * Keeps one Gson instance, made when the class loads, for all callers to share.
 */
package base.util.json;

import com.google.gson.Gson;

public class GsonHelper {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
