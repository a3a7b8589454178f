/* Stand-in for a minified type of Google's data transport library (the HTTP backend), which can't be had here. */
package L1;

import java.net.URL;

public class b_2 {
    /** What the request body is encoded with. */
    public final Payload a;
    /** Read timeout in milliseconds. */
    public final int g;

    public b_2(Object encoder, int readTimeout) {
        this.a = new Payload(encoder);
        this.g = readTimeout;
    }

    public static final class Payload {
        public final Object b;

        public Payload(Object encoder) {
            this.b = encoder;
        }
    }

    /** A request: where to, what, and the API key if any. */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object request, String apiKey) {
            this.a = url;
            this.b = request;
            this.c = apiKey;
        }
    }

    /** A response: the status, a redirect's location and how long to wait before the next request. */
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int status, URL redirect, long nextRequestWaitMillis) {
            this.a = status;
            this.b = redirect;
            this.c = nextRequestWaitMillis;
        }
    }
}
