/*
 * Routes calls from many library callback interfaces to one object: RxJava Action and Consumer,
 * Play services task listeners and continuations, OkHttp Dns and EventListener.Factory, and
 * several others. The integer type picks the branch, and each branch casts delegate to the kind of
 * object it needs. A delegate that doesn't match the type fails with a ClassCastException when the
 * callback runs, not at construction. Branches cover in-app messaging work, a gzip JSON POST over
 * HttpURLConnection, task and latch completion, and DNS lookup. The object keeps no state beyond
 * its two constructor fields.
 */
package F3

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationView
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.protobuf.Internal
import com.welranix.sikderithub.Activity.SplashActivity
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.operators.maybe.MaybeEmpty
import okhttp3.AsyncDns
import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import org.json.JSONException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback implementation; [type] selects which behaviour a callback runs
 * and what kind of object [delegate] holds.
 */
class SharedCallback(
    @JvmField val delegate: Any?,
    @JvmField val type: Int
) : Action, Consumer<Any?>, OnSuccessListener<Any?>, K3.a_2.a_3<Any?>, W2.d_2<Any?>,
    OnCompleteListener<Any?>, V1.b_2.a_2<Any?>, K1.g_2<Any?, Any?>, Continuation<Any?, Any?>,
    F0.h.b_2, NavigationView.b_2, Dns, EventListener.Factory {

    /**
     * Type 9 selects the messaging registrar; every other type value falls through to the display
     * registrar, so the delegate must match whichever branch the type picks.
     */
    override fun a(q: W2.q_2): Any? {
        return when (type) {
            9 -> FirebaseMessagingRegistrar.a(delegate as W2.p_2, q)
            else -> FirebaseInAppMessagingDisplayRegistrar.a(delegate as FirebaseInAppMessagingDisplayRegistrar, q)
        }
    }

    /**
     * Types 1, 2, 3 and 6 have their own branches; any other type value reaches the display
     * branch, which casts both the consumed value and the delegate.
     */
    override fun accept(value: Any?) {
        when (type) {
            // Completes the wrapped task with the consumed value; setResult throws if that task
            // has already been completed.
            1 -> (delegate as TaskCompletionSource<Any?>).setResult(value)
            2 -> {
                // The consumed value is ignored; the stored Maybe is replaced by the empty Maybe,
                // so later reads of state.b find nothing cached.
                val state = delegate as y_2
                state.b = MaybeEmpty.INSTANCE as Maybe<i4.b_2>
            }
            3 -> {
                val response = value as i4.e_2
                val c = delegate as c_2
                // A HashSet collapses duplicate event names across campaigns, so two triggers on
                // the same event are counted once.
                val events: MutableSet<String> = HashSet()
                for (cc in response.e()) {
                    for (trigger in (cc as h4.c_2).h() as Internal.ProtobufList<v3.h>) {
                        // Triggers whose event name is empty are skipped.
                        if (!TextUtils.isEmpty(trigger.b().name)) {
                            events.add(trigger.b().name)
                        }
                    }
                }
                // The warning fires at 51 or more distinct names; nothing in this branch removes
                // entries from the set.
                if (events.size > 50) {
                    V4.w_2.x("Too many contextual triggers defined - limiting to 50")
                }
                V4.w_2.s("Updating contextual triggers for the following analytics events: ${events}")
                c.c.a(events)
            }
            6 -> {
                // Same pattern as type 2: the value is ignored and state.c is reset to the empty
                // Maybe.
                val state = delegate as a0_2
                state.c = MaybeEmpty.INSTANCE as Maybe<W>
            }
            else -> {
                val msg = value as J3.p_2
                val controller = delegate as v3.o_2
                val bridge = controller.d
                // Without a registered bridge in controller.d, the message is dropped with no log.
                if (bridge != null) {
                    val fs = msg.a
                    val factory = controller.a
                    // The second argument is built from the seven fields of controller.a plus the
                    // message's two fields.
                    bridge.displayMessage(fs,
                        t_2(factory.a, factory.b, factory.c, factory.d, factory.e, factory.f, factory.g, fs, msg.b))
                }
            }
        }
    }

    /**
     * Encodes the event through V3.x_2.b.e and returns it as bytes in the charset held by
     * Y5.a_2.b; the debug log names SESSION_START whatever the event holds.
     */
    override fun apply(o: Any?): Any? {
        val event = o as V3.w_2
        val request = V3.x_2.b.e(event)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return request.toByteArray(Y5.a_2.b)
    }

    @Throws(IOException::class)
    fun sendRequest(value: Any?): L1.b_2.b_3 {
        val httpRequest = value as L1.b_2.a_2
        val backend = delegate as L1.b_2
        val url = httpRequest.a
        val logger = R1.a_2.c("CctTransportBackend")
        if (Log.isLoggable(logger, Log.INFO)) {
            Log.i(logger, String.format("Making request to: %s", url))
        }
        val conn = httpRequest.a.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30000 ms, while the read timeout comes from backend.g.
        conn.setConnectTimeout(30000)
        conn.readTimeout = backend.g
        conn.setDoOutput(true)
        // Redirects are not followed here, so 301, 302 and 307 reach the caller together with
        // their Location value.
        conn.setInstanceFollowRedirects(false)
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // Declares the gzip compression that the write block below applies to the body.
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = httpRequest.c
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            conn.outputStream.use { out ->
                GZIPOutputStream(out).use { gzip ->
                    val payload = backend.a
                    val request = httpRequest.b
                    val writer = BufferedWriter(OutputStreamWriter(gzip))
                    val jsonWriter = payload.b as q3.d_2
                    val encoder = q3.e_2(writer, jsonWriter.a, jsonWriter.b, jsonWriter.c, jsonWriter.d)
                    encoder.h(request)
                    encoder.j()
                    // The flush sits inside the gzip use block, so buffered text reaches the
                    // compressor before closing the stream writes the gzip trailer.
                    encoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            R1.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return L1.b_2.b_3(500, null as URL?, 0L)
        } catch (e: UnknownHostException) {
            R1.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return L1.b_2.b_3(500, null as URL?, 0L)
        } catch (e: o3.b_2) {
            R1.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return L1.b_2.b_3(400, null as URL?, 0L)
        } catch (e: IOException) {
            R1.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return L1.b_2.b_3(400, null as URL?, 0L)
        }

        // Reading responseCode sends the completed request and blocks until the status line
        // arrives.
        val statusCode = conn.responseCode
        val anotherLogger = R1.a_2.c("CctTransportBackend")
        if (Log.isLoggable(anotherLogger, Log.INFO)) {
            Log.i(anotherLogger, String.format("Status Code: %d", statusCode))
        }
        R1.a_2.a(
            "CctTransportBackend",
            "Content-Type: %s",
            conn.getHeaderField("Content-Type")
        )
        R1.a_2.a(
            "CctTransportBackend",
            "Content-Encoding: %s",
            conn.getHeaderField("Content-Encoding")
        )
        // For 301, 302 or 307, the Location header becomes the result's URL and no body is read.
        return if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
            val redirect = conn.getHeaderField("Location")
            L1.b_2.b_3(statusCode, URL(redirect), 0L)
        } else {
            // Any other non-200 code, such as 404 or 503, returns with no URL and 0 as the long
            // value.
            if (statusCode != 200) {
                return L1.b_2.b_3(statusCode, null as URL?, 0L)
            }
            conn.inputStream.use { inputStream ->
                val rawInputStream: InputStream =
                    if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                rawInputStream.use { stream ->
                    val reader = BufferedReader(InputStreamReader(stream))
                    // The reply is parsed by M1.E_2.a, and its field a becomes the long value of
                    // the result.
                    val responsePayload = M1.E_2.a(reader).a
                    L1.b_2.b_3(statusCode, null as URL?, responsePayload)
                }
            }
        }
    }

    override fun c(provider: K3.b_2<Any?>) {
        val holder = delegate as T_2
        // Copies the provider's current value into holder.a each time this runs.
        holder.a = provider.get()
    }

    override fun create(call: Call): EventListener {
        // Every call gets the same listener instance, regardless of the call.
        return delegate as EventListener
    }

    fun sendEvent(bytes: ByteArray) {
        // The bytes are wrapped with the DEFAULT priority and handed on with Q.e_2(21).
        val event = K1.a_2(bytes, K1.e_2.DEFAULT, null)
        ((delegate as K1.h) as N1.u_2).a(event, Q.e_2(21))
    }

    override fun execute(): Any? {
        return when (type) {
            // Type 11 returns the delegate's k(); any other type calls uploader.c.b with 1 for
            // each transport context and returns null.
            11 -> (delegate as U1.c_2).k()
            else -> {
                val uploader = delegate as T1.l_2
                for (transportContext in uploader.b.z() as Iterable<N1.s_2>) {
                    uploader.c.b(transportContext, 1)
                }
                null
            }
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // Builds one combined Dns from the delegate's AsyncDns array on each lookup.
        return AsyncDns.toDns(*(delegate as Array<AsyncDns>)).lookup(hostname)
    }

    override fun onComplete(task: Task<Any?>) {
        // The task's outcome is not inspected, so this fires after both success and failure.
        R3.K_2.a(delegate as Intent)
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class, JSONException::class)
    override fun onPostMessage(origin: WebView, message: F0.d_2, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: F0.a_2) {
        (delegate as WebViewBridgeInterface).onHandleCallback(origin, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun onSuccess(value: Any?) {
        when (type) {
            4 -> {
                val emitter = delegate as r5.c_2.a_2
                // The value is delivered at most once. getAndSet claims the slot atomically, so
                // when two threads race, only the one that sees a non-disposed previous value
                // notifies the observer.
                val old = emitter.get()
                val disposed = DisposableHelper.DISPOSED
                if (old !== disposed) {
                    val previous = emitter.getAndSet(disposed) as Disposable?
                    if (previous !== disposed) {
                        val observer = emitter.a
                        try {
                            if (value == null) {
                                // A null success value is turned into an error, because RxJava 2
                                // rejects null values.
                                observer.onError(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                            } else {
                                observer.onSuccess(value)
                            }
                        } finally {
                            // The earlier disposable is released even if the observer throws.
                            previous?.dispose()
                        }
                    }
                }
                // Runs in every case of this branch, including when the emitter was already
                // disposed.
                emitter.a()
            }
            else -> {
                val updateInfo = value as C2.a_2
                val activity = delegate as SplashActivity
                // Status 2 with a non-null result from updateInfo.a(C2.c_2.c()), or status 3,
                // starts the update flow; any other status continues startup at once.
                if (updateInfo.a == 2 && updateInfo.a(C2.c_2.c()) != null) {
                    try {
                        activity.updateManager.a(updateInfo, activity)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        // If the update flow cannot be launched, startup goes on instead of
                        // waiting for a screen that never appears.
                        activity.continueStartup()
                    }
                } else if (updateInfo.a == 3) {
                    try {
                        activity.updateManager.a(updateInfo, activity)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        activity.continueStartup()
                    }
                } else {
                    activity.continueStartup()
                }
            }
        }
    }

    /**
     * Unless trigger.b.c is true, this requests an id and then logs an impression, deciding by
     * message kind whether it counts as a conversion; the listener loop at the end runs either
     * way.
     */
    override fun run() {
        val callbacks = delegate as t_2
        val binder = callbacks.f
        val trigger = callbacks.h
        if (!trigger.b.c) {
            binder.c.getId().addOnSuccessListener(binder.g, J_2(binder, trigger, 0))
            var shouldTrack = false
            // A CARD counts only when L.b returns false for both f and g. MODAL, BANNER and
            // IMAGE_ONLY each test a single field. An unknown kind logs an error and leaves
            // shouldTrack false.
            when (trigger.a.name) {
                "CARD" -> {
                    val cardMessage = trigger as J3.f_2
                    val portraitEmpty = L.b(cardMessage.f)
                    val landscapeEmpty = L.b(cardMessage.g)
                    if (!portraitEmpty && !landscapeEmpty) {
                        shouldTrack = true
                    }
                }
                "MODAL" -> shouldTrack = !L.b(
                    (trigger as J3.j_2).f)
                "BANNER" -> shouldTrack = !L.b(
                    (trigger as J3.c_2).f)
                "IMAGE_ONLY" -> shouldTrack = !L.b(
                    (trigger as J3.h).d)
                else -> Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.")
            }
            binder.c(trigger, "fiam_impression", shouldTrack)
        }

        // Hand the message to every registered listener on its executor.
        val fetcher = binder.f
        for (content in fetcher.e.values as Collection<n_2.e_2>) {
            // Each entry is paired with the trigger in its own F.a_2 task; the order the tasks run
            // in is left to fetcher.a.
            val prefetchTask = F.a_2(content, trigger)
            fetcher.a.execute(prefetchTask)
        }
    }

    /**
     * Type 14 counts down the latch, ignores the task and returns null; other types return the
     * task produced by the delegate's call, chaining it as the continuation result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            14 -> {
                (delegate as CountDownLatch).countDown()
                null
            }
            else -> (delegate as c3.m_2).call() as Task<*>
        }
    }
}
