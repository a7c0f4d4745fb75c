/*
 * A one-shot download built in steps. create, download (path and listener), setHeaders, map and
 * subscribe only store settings, and nothing runs until start(). start() runs fetch on a new
 * thread named TAG, and deliver then posts the JSON through MyApplication.handler, so
 * MyApplication.onCreate must already have run. T is only a compile-time view. map returns this
 * same object through an unchecked cast, so only one mapper is kept, and calling map again
 * replaces it.
 */
package simple.util.net.observable;

import android.util.Log;

import base.download.DownloadListener;
import base.util.json.GsonHelper;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.game.survive.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import simple.bean.CommonBeanT;

/**
 * Downloads a URL to a file on a background thread. The listener hears progress and the result
 * there; the outcome, a CommonBeanT JSON string ({"code":0,"data":path} on success, a non-zero
 * code and the reason in message on failure), goes through map and then to the subscriber on the
 * main thread.
 */
public class DownloadTask<T> {
    static final String TAG = "DownloadTask";
    private final String url;
    private String path;
    private DownloadListener listener;
    private Map<String, String> headers;
    /**
     * Stored with its types erased. deliver applies it to the JSON string and hands the result to
     * consumer.
     */
    private Function<String, ?> mapper;
    private Consumer<?> consumer;

    private DownloadTask(String url) {
        this.url = url;
    }

    public static DownloadTask<String> create(String url) {
        return new DownloadTask<>(url);
    }

    public DownloadTask<T> download(String path, DownloadListener listener) {
        this.path = path;
        this.listener = listener;
        return this;
    }

    public DownloadTask<T> setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <R> DownloadTask<R> map(Function<? super T, R> mapper) {
        // The mapper always receives the raw JSON String, whatever T claims.
        this.mapper = (Function<String, ?>) mapper;
        return (DownloadTask<R>) this;
    }

    public DownloadTask<T> subscribe(Consumer<? super T> consumer) {
        this.consumer = consumer;
        return this;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deliver(fetch());
            }
        }, TAG).start();
    }

    private String fetch() {
        CommonBeanT<String> bean = new CommonBeanT<>();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int status = conn.getResponseCode();
            // A status outside 200..299 becomes the code. For example, 404 gives code 404 and the
            // message "HTTP 404". In that case the body is not read and no file is created.
            if (status < 200 || status >= 300) {
                bean.code = status;
                bean.message = "HTTP " + status;
            } else {
                // This is -1 when the server sends no Content-Length, and progress then falls back
                // to raw byte counts.
                long max = conn.getContentLengthLong();
                File file = new File(path);
                // Creates any missing parent folders so that FileOutputStream can open the file.
                file.getParentFile().mkdirs();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    long lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        total += n;
                        // Progress is reported only when the whole percent changes. For example,
                        // with max=200000, the first 8192 bytes give 8192*100/200000=4, so
                        // onProgress(8192, 200000) is called. A later read that leaves the value
                        // at 4 is not reported. Without a length, percent equals total, so every
                        // read is reported.
                        long percent = max > 0 ? total * 100 / max : total;
                        if (percent != lastPercent && listener != null) {
                            lastPercent = percent;
                            listener.onProgress(total, max);
                        }
                    }
                }
                // data is set only after the whole body has been copied. code keeps its default of
                // 0, which marks success.
                bean.data = path;
            }
        } catch (IOException e) {
            // Any IOException, including a malformed URL or a failed connection, gives code -1.
            // The message is the exception's message, or "null" when it has none.
            bean.code = -1;
            bean.message = String.valueOf(e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // The listener gets the result on the download thread, before deliver posts anything. On
        // success the reason is the path.
        if (listener != null) {
            listener.onResult(bean.code == 0, bean.code == 0 ? path : bean.message);
        }
        // Gson leaves out null fields. So success gives {"code":0,"message":"","data":path}, and
        // an HTTP failure gives {"code":404,"message":"HTTP 404"}.
        return GsonHelper.getGson().toJson(bean);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(final String json) {
        MyApplication.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the main thread. Without a mapper, the consumer gets the JSON string
                    // itself.
                    Object value = mapper != null ? mapper.apply(json) : json;
                    if (consumer != null) {
                        ((Consumer) consumer).accept(value);
                    }
                } catch (Exception e) {
                    // Exceptions from the mapper or the consumer are logged rather than rethrown,
                    // so they do not propagate out of this main-looper task.
                    Log.e(TAG, "download result not handled", e);
                }
            }
        });
    }
}
