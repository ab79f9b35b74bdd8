// Stand-in for Firebase Performance's FirebasePerfUrlConnection (library not served): hands the connection
// back unchanged, since no performance trace is recorded here.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
