// Stand-in for AppCompat's ActionBar (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package i.b.k;

public abstract class a {
    /** Called when this action bar is replaced; releases what it holds. */
    public void h() {
    }
}
