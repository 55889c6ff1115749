// Stand-in for Fast Android Networking's download listener; not served on Maven Central.
package com.androidnetworking.interfaces;

/**
 * No onError here, unlike the library's listener.
 */
public interface DownloadListener {
    /** The download has been written completely. */
    void onDownloadComplete();
}
