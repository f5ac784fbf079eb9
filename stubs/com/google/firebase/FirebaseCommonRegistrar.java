/* Stand-in for FirebaseCommonRegistrar's value cleaner: spaces and slashes become underscores for the user agent. */
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
