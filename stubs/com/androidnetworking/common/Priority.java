// Stand-in for the networking library's request priority; not served on Maven Central.
package com.androidnetworking.common;

public enum Priority { MEDIUM }
