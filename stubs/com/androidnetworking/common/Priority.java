// Stand-in for Fast Android Networking's request priority; not served on Maven Central.
package com.androidnetworking.common;

/**
 * Only MEDIUM here; the library also has LOW, HIGH and IMMEDIATE.
 */
public enum Priority { MEDIUM }
