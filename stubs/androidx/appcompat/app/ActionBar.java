// Stand-in for AppCompat's ActionBar; AndroidX ships only as an AAR.
package androidx.appcompat.app;

public abstract class ActionBar {
    /** Called when this action bar is replaced; releases what it holds. */
    public void onDestroy() {
    }
}
