// Stand-in for Fast Android Networking's download progress listener; not served on Maven Central.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    /** Bytes written so far, and the total from Content-Length (-1 when unknown). */
    void onProgress(long downloaded, long total);
}
