// Stand-in for Google Play services' OnCompleteListener; Maven Central serves it only as an AAR.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
