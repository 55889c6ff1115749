// Stand-in for AppCompat's WindowDecorActionBar (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package i.b.k;

public class z extends a {
}
