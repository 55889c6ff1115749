// Stand-in for AppCompat's WindowDecorActionBar; AndroidX ships only as an AAR.
package androidx.appcompat.app;

public class WindowDecorActionBar extends ActionBar {
}
