// Stand-in for Fast Android Networking's response type; not served on Maven Central.
package com.androidnetworking.common;

/**
 * Only JSON_ARRAY here, one of the library's several response types.
 */
public enum ResponseType { JSON_ARRAY }
