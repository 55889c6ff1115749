// Stand-in for Firebase Remote Config's settings; not served on Maven Central.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
    }

    public static class Builder {
        /** The app sets 0 (fetch every time), which is what the stand-in's fetch does. */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }
    }
}
