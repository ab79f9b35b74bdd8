// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (library not served): runs the call as is,
// since no performance trace is recorded here.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
