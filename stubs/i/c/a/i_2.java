// Stand-in for the networking library's request priority (obfuscated name as the app calls it); not served on Maven Central.
package i.c.a;

public enum i_2 { MEDIUM }
