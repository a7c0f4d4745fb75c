/*
 * Callbacks for a download's byte progress and for its final success flag, which comes with a path
 * or a reason.
 */
package base.download;

public interface DownloadListener {
    void onResult(boolean ret, String reason);

    void onProgress(long progress, long max);
}
