// Stand-in for the networking library's response type (obfuscated name as the app calls it); not served on Maven Central.
package i.c.a;

public enum j_2 { JSON_ARRAY }
