package com.google.firebase.remoteconfig;

/**
 * STAND-IN for FirebaseRemoteConfigSettings (firebase-config is not served here): the developer
 * mode switch, which only lifts the fetch limits of the real service and so changes nothing here.
 */
public class FirebaseRemoteConfigSettings {

    public static class Builder {

        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
