/*
 * Exercises small library pieces under Robolectric: an HTTP connection wrapper's error text, the
 * main-thread and background executors, the Rx filter and any-style operators, the emoji text
 * watcher and transformation method, and a hide-animation listener. Events writes every callback
 * into one list, so each test compares the exact sequence of items, errors and completion at once.
 * source() builds a synchronous observable that stops emitting once the disposable it hands out is
 * disposed. The emoji test captures EmojiCompat's loader callback, so it can check behaviour while
 * loading and again after it finishes the load itself.
 */
package com.welranix.sikderithub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.FlatBufferBuilder;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.executor.AppTaskExecutor;
import app.executor.SharedTaskExecutor;
import app.fab.FabHideListener;
import app.rx.operators.EmptyObservable;
import app.rx.operators.FilterBooleanOperator;
import app.rx.operators.FilterOperator;
import app.rx.operators.FilterSingleOperator;
import app.rx.operators.SourceObservable;
import net.garrobex.HttpConnection;
import ui.text.EmojiTextWatcher;
import ui.text.EmojiTransformationMethod;

/**
 * The Robolectric runner supplies Looper, EditText, Activity and the other framework classes these
 * tests use on the plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /** Records what an observer receives. */
    static final class Events<T> implements Observer<T>, SingleObserver<T> {
        /**
         * Items, values and errors are stored as themselves and completion as the string
         * "complete", so one list equality checks both content and order.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * Ignores the disposable, so any early stop seen in the events comes from the operator
         * under test, not from this observer.
         */
        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(T item) {
            events.add(item);
        }

        @Override
        public void onSuccess(T value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable error) {
            events.add(error);
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    }

    /** Emits the items, and stops once disposed. */
    static SourceObservable<Integer> source(Integer... items) {
        return new SourceObservable<Integer>() {
            @Override
            public void subscribeActual(Observer<? super Integer> observer) {
                // A fresh disposable per subscription; an operator that disposes it, for example
                // after an early answer, cuts the loop short and also suppresses onComplete.
                Disposable disposed = Disposables.empty();
                observer.onSubscribe(disposed);
                // Disposal is checked before each item, so no onNext follows a dispose made inside
                // the previous onNext.
                for (int i = 0; i < items.length && !disposed.isDisposed(); i++) {
                    observer.onNext(items[i]);
                }
                if (!disposed.isDisposed()) {
                    observer.onComplete();
                }
            }
        };
    }

    @Test
    public void readErrorBodyGivesNullOnSuccessAndTheDetailsOtherwise() throws Exception {
        // Port 0 lets the OS pick a free loopback port, which is read back when the base URL is
        // built.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            boolean empty = exchange.getRequestURI().getPath().equals("/empty");
            // Only the fallback path carries a body, the text "gone"; /ok and /empty reply with
            // nothing.
            byte[] body = (ok || empty ? "" : "gone").getBytes(StandardCharsets.UTF_8);
            // /ok answers 204, /empty 503 and any other path 404; a length of -1 tells HttpServer
            // that no body follows, since 0 would mean a chunked body.
            exchange.sendResponseHeaders(ok ? 204 : empty ? 503 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        try {
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            try (HttpConnection ok = new HttpConnection((HttpURLConnection) new URL(base + "/ok").openConnection())) {
                // A success status gives null rather than an empty string.
                assertNull(ok.readErrorBody());
            }
            try (HttpConnection missing = new HttpConnection((HttpURLConnection) new URL(base + "/missing").openConnection())) {
                // For the 404 with body "gone" the expected text is the header line with URL and
                // status, a newline, the body, and a final newline.
                assertEquals("Unable to fetch " + base + "/missing. Failed with 404\ngone\n", missing.readErrorBody());
            }
            try (HttpConnection empty = new HttpConnection((HttpURLConnection) new URL(base + "/empty").openConnection())) {
                // With no body, only the header line and its newline remain.
                assertEquals("Unable to fetch " + base + "/empty. Failed with 503\n", empty.readErrorBody());
            }
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server bound.
            http.stop(0);
        }
    }

    @Test
    public void executorsRunOnTheMainLooperAndInTheBackground() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        // The task is queued, not run inline, so ran stays null until the paused main looper is
        // idled.
        SharedTaskExecutor.getInstance().postToMainThread(() -> ran.set(Thread.currentThread()));
        assertNull(ran.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get());

        CountDownLatch done = new CountDownLatch(1);
        new AppTaskExecutor().execute(() -> {
            ran.set(Thread.currentThread());
            done.countDown();
        });
        // Waits at most five seconds; a false result means the task never ran and fails the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Background work runs on threads whose names start with "app_task_".
        assertTrue(ran.get().getName().startsWith("app_task_"));
    }

    @Test
    public void filterKeepsOrderAndDropsRejects() {
        Events<Integer> events = new Events<>();
        // The predicate gets an Object, hence the cast; from 5, 2, 8, 3, 6 the even test keeps 2,
        // 8, 6 in source order, then completion.
        new FilterOperator<Integer>(source(5, 2, 8, 3, 6), item -> (Integer) item % 2 == 0).subscribe(events);
        assertEquals(Arrays.asList(2, 8, 6, "complete"), events.events);
    }

    @Test
    public void anyFormsAnswerAtTheFirstMatchOrFalse() {
        Events<Boolean> found = new Events<>();
        // 1 fails and 4 passes, so true is answered at 4 and 6 is not needed; the Observable form
        // follows true with completion.
        new FilterBooleanOperator<Integer>(source(1, 4, 6), item -> (Integer) item > 3).subscribe(found);
        assertEquals(Arrays.asList(true, "complete"), found.events);
        Events<Boolean> empty = new Events<>();
        // An empty source never calls the predicate and answers false, then completes.
        new FilterBooleanOperator<Integer>(source(), item -> true).subscribe(empty);
        assertEquals(Arrays.asList(false, "complete"), empty.events);

        Events<Boolean> single = new Events<>();
        // The Single form delivers one onSuccess value and no completion marker.
        new FilterSingleOperator<Integer>(source(1, 4, 6), item -> (Integer) item > 3).subscribe(single);
        assertEquals(Arrays.asList(true), single.events);
        Events<Boolean> none = new Events<>();
        new FilterSingleOperator<Integer>(source(), item -> true).subscribe(none);
        assertEquals(Arrays.asList(false), none.events);
    }

    @Test
    public void aThrowingPredicateReachesOnErrorAndEmptyCompletes() {
        IllegalStateException failure = new IllegalStateException("bad item");
        Events<Boolean> any = new Events<>();
        // The predicate throws on the first item, so the very same exception object is the only
        // event: no answer, no second item and no completion.
        new FilterBooleanOperator<Integer>(source(1, 2), item -> {
            throw failure;
        }).subscribe(any);
        assertEquals(Arrays.asList(failure), any.events);
        Events<Integer> filtered = new Events<>();
        new FilterOperator<Integer>(source(1, 2), item -> {
            throw failure;
        }).subscribe(filtered);
        assertEquals(Arrays.asList(failure), filtered.events);

        Events<Object> empty = new Events<>();
        // EmptyObservable emits no items and completes straight away.
        EmptyObservable.INSTANCE.subscribe(empty);
        assertEquals(Arrays.asList("complete"), empty.events);
    }

    /** A font holding only a 'meta' table whose 'Emji' data is a metadata list of one emoji, U+1F600. */
    private static ByteBuffer oneEmojiFont() {
        // Builds the flatbuffer list first, because its byte length decides the table offsets
        // written below.
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int codepoints = MetadataItem.createCodepointsVector(builder, new int[] {0x1F600});
        int item = MetadataItem.createMetadataItem(builder, 1, true, (short) 1, (short) 1, (short) 10, (short) 10, codepoints);
        builder.finish(MetadataList.createMetadataList(builder, 1, MetadataList.createListVector(builder, new int[] {item}), 0));
        byte[] list = builder.sizedByteArray();
        // The offset table written next takes 28 bytes (4+2+6+4+4+4+4) and the meta header another
        // 28 (seven ints) before the list, hence 56 plus the list length.
        ByteBuffer font = ByteBuffer.allocate(56 + list.length);
        // Offset table with one table record ('meta' at 28), then the meta table with one data map.
        font.putInt(0x00010000).putShort((short) 1).put(new byte[6]).putInt(0x6D657461).putInt(0).putInt(28).putInt(28 + list.length);
        font.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(list.length).put(list);
        // After the puts the position sits at the end; rewinding lets readers start from byte 0.
        font.rewind();
        return font;
    }

    private static int emojiSpans(CharSequence text) {
        // Text that is not Spanned, such as a plain String, counts as zero spans.
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), EmojiSpan.class).length : 0;
    }

    @Test
    public void emojiProcessingWaitsForTheLoadAndThenRuns() throws Exception {
        EmojiCompat.MetadataRepoLoaderCallback[] loader = new EmojiCompat.MetadataRepoLoaderCallback[1];
        // The loader only stores the callback, so EmojiCompat stays in the loading state until the
        // test calls onLoaded itself; replace-all makes the emoji get a span even when the default
        // font can draw it.
        EmojiCompat.reset(new EmojiCompat.Config(callback -> loader[0] = callback) { }.setReplaceAll(true));
        // Maps lowercase a, b, c to uppercase, so a changed result is easy to see.
        TransformationMethod upper = new android.text.method.ReplacementTransformationMethod() {
            @Override
            protected char[] getOriginal() {
                return "abc".toCharArray();
            }

            @Override
            protected char[] getReplacement() {
                return "ABC".toCharArray();
            }
        };
        // U+1F600 lies outside the BMP, so it is a two-char surrogate pair, which is why the
        // change counts below are 2.
        String emoji = new String(Character.toChars(0x1F600));
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // Gives the field a window inside a started activity.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(field);
        // While loading, the wrapper returns the wrapped method's result with no emoji processing.
        assertEquals("ABC", new EmojiTransformationMethod(upper).getTransformation("abc", field).toString());

        EmojiTextWatcher watcher = new EmojiTextWatcher(field);
        field.setText(emoji);
        // While loading, the watcher registers an init callback instead of processing the text.
        watcher.onTextChanged(field.getText(), 0, 0, 2);
        EmojiTextWatcher.EmojiInitCallback waiting = watcher.initCallback;
        assertNotNull(waiting);
        // A second change while still loading reuses the pending callback rather than registering
        // another.
        watcher.onTextChanged(field.getText(), 0, 0, 2);
        assertSame(waiting, watcher.initCallback);
        assertEquals(0, emojiSpans(field.getText()));

        // Finishes the load with the one-emoji font built by oneEmojiFont.
        loader[0].onLoaded(MetadataRepo.create(Typeface.DEFAULT, oneEmojiFont()));
        // Runs the init callbacks posted to the main thread, which process the field text and add
        // the first span.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EmojiCompat.LOAD_STATE_SUCCEEDED, EmojiCompat.get().getLoadState());
        assertEquals(1, emojiSpans(field.getText()));
        field.append(emoji);
        // Start 2 and count 2 cover only the appended emoji, which gets the second span.
        watcher.onTextChanged(field.getText(), 2, 0, 2);
        assertEquals(2, emojiSpans(field.getText()));
        // After the load the wrapper uppercases "abc" and also spans the single emoji.
        CharSequence shown = new EmojiTransformationMethod(upper).getTransformation("abc" + emoji, field);
        assertEquals("ABC" + emoji, shown.toString());
        assertEquals(1, emojiSpans(shown));
    }

    @Test
    public void fabHideListenerRecordsACancel() {
        // Nulls are passed for the collaborators; only the cancelled flag is checked.
        FabHideListener listener = new FabHideListener(null, true, null);
        listener.onAnimationCancel(null);
        assertTrue(listener.cancelled);
    }
}
