/*
 * Each test builds CallbackDispatcher from a different first argument and checks the role that
 * comes with it. The roles are breadcrumb emitter, stream copier through a pooled buffer, JSON
 * writer, animation response parser with a file cache, map constructor, settings parser, task
 * listener that resumes a continuation, bitmap transcoder, and, given only an int, a holder of a
 * prepared target.
 */
package com.welranix.sikderithub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import breadcrumbs.BreadcrumbSink;
import common.CurrentTimeProvider;
import coroutines.PendingContinuation;
import json.EncoderConfig;
import net.garrobex.CallbackDispatcher;
import net.garrobex.ResponseCache;
import pooling.ArrayCache;
import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class DispatcherRolesTest {
    /**
     * A minimal animation document with no layers. Every format test encodes this same text.
     */
    private static final String ANIMATION = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}";

    @Test
    public void breadcrumbsCarryTheEventAsJsonAndNeedASink() {
        Bundle parameters = new Bundle();
        parameters.putString("slot", "1");
        // With no sink registered, onEvent must complete without throwing.
        new CallbackDispatcher(null, 0).onEvent(parameters, "draw_opened");

        CallbackDispatcher emitter = new CallbackDispatcher(null, 0);
        BreadcrumbSink sink = new BreadcrumbSink();
        emitter.registerSink(sink);
        emitter.onEvent(parameters, "draw_opened");
        // The expected entry is the fixed $A$ prefix followed by the event name and the bundle
        // parameters as JSON.
        assertEquals(Arrays.asList("$A$:{\"name\":\"draw_opened\",\"parameters\":{\"slot\":\"1\"}}"), sink.entries);
    }

    @Test
    public void streamToFileReleasesItsBufferEvenOnFailure() throws Exception {
        ArrayCache cache = new ArrayCache();
        // Obtaining and releasing up front leaves exactly one 65536-byte array in the cache for
        // the encoder to borrow.
        Object buffer = cache.obtain(byte[].class, 65536);
        cache.release(buffer);
        CallbackDispatcher encoder = new CallbackDispatcher(cache, 0);
        File file = File.createTempFile("encoded", ".bin");
        // A readable stream is copied into the file, and encode reports true.
        assertTrue(encoder.encode(new ByteArrayInputStream("result".getBytes(StandardCharsets.UTF_8)), file, null));
        assertEquals("result", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        // A stream whose every read throws makes encode return false rather than throw.
        assertFalse(encoder.encode(broken, file, null));
        // assertSame shows the very buffer went back to the cache after the failed copy. Otherwise
        // obtain would have allocated a new array.
        assertSame(buffer, cache.obtain(byte[].class, 65536));
    }

    @Test
    public void jsonIsWrittenThroughTheEncoders() {
        // Object encoders map a type to named fields; value encoders map a type to one string.
        Map<Class<?>, Function<Object, Map<String, ?>>> objects = new HashMap<>();
        objects.put(File.class, file -> {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("name", ((File) file).getName());
            // The null field doesn't appear in the expected output.
            fields.put("parent", null);
            return fields;
        });
        Map<Class<?>, Function<Object, String>> values = new HashMap<>();
        values.put(TimeUnit.class, unit -> ((TimeUnit) unit).name().toLowerCase());
        CallbackDispatcher json = new CallbackDispatcher(new EncoderConfig(objects, values, null, true), 0);
        // The file becomes {"name":"a.png"} and DAYS becomes "days". The number and boolean are
        // written as they are.
        assertEquals("[{\"name\":\"a.png\"},\"days\",3,true]", json.toJson(Arrays.asList(new File("a.png"), TimeUnit.DAYS, 3, true)));
        // The expected output for a list holding an element with no encoder is the partial text
        // "[1".
        assertEquals("[1", json.toJson(Arrays.asList(1, new Object())));
    }

    /**
     * Wraps the JSON as a single animation.json entry in a zip archive.
     */
    private static byte[] zip(String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("animation.json"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /**
     * Gzips the JSON bytes with no archive entry.
     */
    private static byte[] gzip(String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    @Test
    public void animationResponsesParseByFormatAndPromoteTheCacheFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File directory = Files.createTempDirectory("responses").toFile();
        // Casting null to FetchConfig selects the constructor overload that takes a ResponseCache
        // and that config.
        CallbackDispatcher parser = new CallbackDispatcher(new ResponseCache(directory), (ads.FetchConfig) null);

        // Without a cache key the JSON, zip and gzip answers still parse, but nothing is written,
        // so the directory stays empty.
        assertNotNull(parser.parseResponse(context, "https://x/a.json", new ByteArrayInputStream(ANIMATION.getBytes(StandardCharsets.UTF_8)), null, null).value);
        assertNotNull(parser.parseResponse(context, "https://x/b", new ByteArrayInputStream(zip(ANIMATION)), "application/zip", null).value);
        assertNotNull(parser.parseResponse(context, "https://x/c", new ByteArrayInputStream(gzip(ANIMATION)), "application/gzip", null).value);
        assertEquals(0, directory.list().length);

        // With a cache key each answer is kept in the directory. The .lottie URL is stored under
        // the ZIP name and .tgs under the GZIP name even though the content type is text/plain.
        assertNotNull(parser.parseResponse(context, "https://x/d.lottie?v=2", new ByteArrayInputStream(zip(ANIMATION)), "text/plain", "zip-key").value);
        assertNotNull(parser.parseResponse(context, "https://x/e.tgs", new ByteArrayInputStream(gzip(ANIMATION)), "text/plain", "gzip-key").value);
        assertNotNull(parser.parseResponse(context, "https://x/f", new ByteArrayInputStream(ANIMATION.getBytes(StandardCharsets.UTF_8)), "application/json", "json-key").value);
        List<String> files = new ArrayList<>(Arrays.asList(directory.list()));
        // Directory listing order is unspecified, so the names are sorted before comparing.
        files.sort(null);
        assertEquals(Arrays.asList(
                ResponseCache.fileNameFor("https://x/d.lottie?v=2", net.garrobex.ContentFormat.ZIP, false),
                ResponseCache.fileNameFor("https://x/e.tgs", net.garrobex.ContentFormat.GZIP, false),
                ResponseCache.fileNameFor("https://x/f", net.garrobex.ContentFormat.JSON, false)), files);
    }

    @Test
    public void enumMapsNeedAnEnumKeyClass() {
        // The TypeToken carries the TimeUnit key type, which an EnumMap needs in order to be
        // built.
        Map<Object, String> units = (EnumMap) new CallbackDispatcher(new TypeToken<EnumMap<TimeUnit, String>>() { }.getType(), 0).construct();
        units.put(TimeUnit.SECONDS, "s");
        assertEquals("s", units.get(TimeUnit.SECONDS));
        // EnumMap checks keys when they are put, so a key from another enum is refused with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> units.put(Thread.State.NEW, "new"));
        // A raw EnumMap class names no key type, so construction fails with JsonIOException.
        assertThrows(JsonIOException.class, () -> new CallbackDispatcher(EnumMap.class, 0).construct());
        // A wildcard key type is not a concrete enum class, and construction fails the same way.
        assertThrows(JsonIOException.class, () -> new CallbackDispatcher(new TypeToken<EnumMap<? extends TimeUnit, String>>() { }.getType(), 0).construct());
    }

    @Test
    public void settingsVersionThreeIsReadAndOtherVersionsGetDefaults() throws Exception {
        // A clock fixed at 1000 ms makes every expiry time exact.
        CallbackDispatcher settings = new CallbackDispatcher(new CurrentTimeProvider() {
            @Override
            public long currentTimeMillis() {
                return 1000;
            }
        }, 0);
        Settings three = settings.parseSettings(new JSONObject("{\"settings_version\":3,\"cache_duration\":60,\"features\":{\"collect_reports\":false}}"));
        assertEquals(60, three.cacheDurationSeconds);
        // 1000 + 60 s × 1000 = 61000.
        assertEquals(61_000, three.expiresAtMillis);
        assertFalse(three.collectReports);
        Settings two = settings.parseSettings(new JSONObject("{\"settings_version\":2,\"cache_duration\":60}"));
        // Version 2 falls to the default parser. Its cache_duration of 60 is not used: it gets
        // 3600 s, expiring at 1000 + 3600 × 1000 = 3601000.
        assertEquals(3600, two.cacheDurationSeconds);
        assertEquals(3_601_000, two.expiresAtMillis);
        // Without settings_version, parsing throws JSONException.
        assertThrows(JSONException.class, () -> settings.parseSettings(new JSONObject("{}")));
    }

    @Test
    public void tasksResumeTheWaitingContinuation() {
        List<Object> results = new ArrayList<>();
        // The stub records every resume, so one continuation can take all three results in order.
        Continuation<Object> continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
        CallbackDispatcher listener = new CallbackDispatcher(new PendingContinuation(continuation), 0);
        IOException failure = new IOException("offline");
        // A successful task resumes with its plain value.
        listener.onComplete(Tasks.forResult("value"));
        // A cancelled task resumes with a Result.Failure holding a CancellationException.
        listener.onComplete(Tasks.forCanceled());
        // A failed task resumes with a failure holding the very exception the task failed with.
        listener.onComplete(Tasks.forException(failure));
        assertEquals("value", results.get(0));
        assertTrue(((Result.Failure) results.get(1)).exception instanceof CancellationException);
        assertSame(failure, ((Result.Failure) results.get(2)).exception);
    }

    @Test
    public void transcodeTurnsABitmapIntoADrawableAndNullIntoNull() {
        CallbackDispatcher transcoder = new CallbackDispatcher(RuntimeEnvironment.getApplication().getResources(), 0);
        // A null resource transcodes to null.
        assertNull(transcoder.transcode(null, null));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A lambda serves as the CachedResource. The resulting drawable holds the same bitmap
        // instance.
        assertSame(bitmap, ((BitmapDrawable) transcoder.transcode(() -> bitmap, null).get()).getBitmap());
    }

    @Test
    public void kindOnlyConstructorsPickTheirTarget() {
        // With 3 the target is a Handler on the main looper whose messages come out asynchronous.
        Handler mainHandler = (Handler) new CallbackDispatcher(3).target;
        assertEquals(Looper.getMainLooper(), mainHandler.getLooper());
        Message message = mainHandler.obtainMessage();
        mainHandler.sendMessage(message);
        assertTrue(message.isAsynchronous());
        // 15 gives a LinkedHashMap target and 4 a ConcurrentHashMap.
        assertEquals(LinkedHashMap.class, new CallbackDispatcher(15).target.getClass());
        assertEquals(ConcurrentHashMap.class, new CallbackDispatcher(4).target.getClass());
    }
}
