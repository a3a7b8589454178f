/*
 * Checks SharedCallback in three roles picked by the target and the case number passed with it.
 * Case 14 counts a latch down once for each finished task. Case 0 with an array of resolvers joins
 * their DNS answers in resolver order. Case 0 wrapping a b_2 sends uploads, checked against a
 * loopback HttpServer on a free port that records the decompressed request body and answers
 * according to the path.
 */
package com.welranix.sikderithub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;

import okhttp3.AsyncDns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.tasks.Tasks;

import F3.SharedCallback;
import L1.b_2;

@RunWith(RobolectricTestRunner.class)
public class UpdateStepTest {

    @Test
    public void eachFinishedTaskCountsTheLatchDown() throws Exception {
        // With a count of 2, one successful task and one failed task each count down once, ending
        // at 0; then() returns null for the success.
        CountDownLatch latch = new CountDownLatch(2);
        SharedCallback continuation = new SharedCallback(latch, 14);
        assertNull(continuation.then(Tasks.forResult("done")));
        continuation.then(Tasks.forException(new Exception("failed")));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void lookupJoinsTheAnswersOfEveryResolver() throws Exception {
        // Both addresses carry the same host name, so only the order of the joined result tells
        // the two resolvers apart.
        InetAddress first = InetAddress.getByAddress("draws", new byte[] {127, 0, 0, 2});
        InetAddress second = InetAddress.getByAddress("draws", new byte[] {127, 0, 0, 3});
        AsyncDns[] resolvers = {
            (hostname, callback) -> callback.onResponse(hostname, Collections.singletonList(first)),
            (hostname, callback) -> callback.onResponse(hostname, Collections.singletonList(second)),
        };
        assertEquals(Arrays.asList(first, second), new SharedCallback(resolvers, 0).lookup("draws"));
    }

    @Test
    public void uploadsAnswerWithStatusRedirectAndWait() throws Exception {
        String[] received = new String[1];
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            // Request bodies arrive gzip-compressed and are decompressed before being recorded.
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                body.transferTo(bytes);
                received[0] = bytes.toString(StandardCharsets.UTF_8.name());
            }
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/moved")) {
                exchange.getResponseHeaders().set("Location", "http://127.0.0.1/elsewhere");
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(302, -1);
            } else if (path.equals("/failing")) {
                exchange.sendResponseHeaders(503, -1);
            } else {
                // nextRequestWaitMillis is sent as a JSON string; the test expects it to come back
                // as the number 500 in field c.
                byte[] answer = "{\"nextRequestWaitMillis\":\"500\"}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        http.start();
        try {
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            SharedCallback backend = new SharedCallback(new b_2(new q3.d_2(new HashMap<>(), new HashMap<>(), null, true), 5000), 0);
            // The map {event: open} reaches the server as the JSON {"event":"open"}, and the
            // answer carries status 200 in a and the wait of 500 in c.
            b_2.b_3 ok = backend.sendRequest(new b_2.a_2(new URL(base + "/upload"), Collections.singletonMap("event", "open"), "key"));
            assertEquals("{\"event\":\"open\"}", received[0]);
            assertEquals(200, ok.a);
            assertEquals(500, ok.c);
            // For a 302, the Location header comes back as a URL in b.
            b_2.b_3 moved = backend.sendRequest(new b_2.a_2(new URL(base + "/moved"), Collections.emptyMap(), null));
            assertEquals(302, moved.a);
            assertEquals(new URL("http://127.0.0.1/elsewhere"), moved.b);
            assertEquals(503, backend.sendRequest(new b_2.a_2(new URL(base + "/failing"), Collections.emptyMap(), null)).a);
        } finally {
            http.stop(0);
        }
        // Nothing listens on loopback port 1, so the connection fails; the answer then reports
        // status 500 and no redirect URL.
        b_2.b_3 refused = new SharedCallback(new b_2(new q3.d_2(new HashMap<>(), new HashMap<>(), null, true), 5000), 0)
                .sendRequest(new b_2.a_2(new URL("http://127.0.0.1:1/upload"), Collections.emptyMap(), null));
        assertEquals(500, refused.a);
        assertNull(refused.b);
    }
}
