// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here
// serves. Its URL helpers time network requests for the performance service; here they hand the
// connection and the stream on unchanged, with nothing recorded.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
