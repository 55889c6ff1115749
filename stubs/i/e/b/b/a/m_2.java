// Stand-in for Google Mobile Ads' LoadAdError (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a;

public class m_2 extends a {
    public m_2(int code, String message) {
        super(code, message);
    }

    /** The error every load stand-in reports for a null or empty ad unit id (code 1, invalid request). */
    public static m_2 forUnit(String unitId) {
        return new m_2(1, "Invalid ad unit id: '" + unitId + "'");
    }

    /** True when a load for this unit id must fail. */
    public static boolean bad(String unitId) {
        return unitId == null || unitId.isEmpty();
    }
}
