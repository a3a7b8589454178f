/*
 * Routes several kinds of callback through one class, with a single untyped target field holding
 * whatever object the active role needs. The constructors decide that object: the (Object, int)
 * constructor stores it directly, the int-only constructor builds a Handler, LinkedHashMap or
 * ConcurrentHashMap from kind, the cache constructor stores a ResponseCache, and the (int,
 * boolean) constructor leaves it null until registerSink or bind fills it. Each interface method
 * casts target to the type it expects, so an instance must be built with the matching object or
 * the cast throws ClassCastException. onResponse additionally uses kind to pick which screen a
 * Retrofit response updates.
 */
package net.garrobex;

import ads.FetchConfig;

import analytics.AnalyticsEventListener;

import animation.AnimationParser;
import animation.ParseResult;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import binding.Binding;

import breadcrumbs.BreadcrumbEmitter;
import breadcrumbs.BreadcrumbSink;

import com.bumptech.glide.load.Options;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonIOException;
import com.welranix.sikderithub.Activity.OldResultActivity;
import com.welranix.sikderithub.Activity.OldTargetNumberActivity;
import com.welranix.sikderithub.Activity.PickNumberActivity;
import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;
import com.welranix.sikderithub.Model.DataResponse;
import com.welranix.sikderithub.Model.LotteryNumber.LotteryNumberModel;
import com.welranix.sikderithub.Model.LotteryNumber.LotteryNumberResponse;
import com.welranix.sikderithub.Model.ResultModelResponse;

import common.CurrentTimeProvider;
import common.InstanceFactory;

import androidx.core.os.HandlerCompat;

import coroutines.PendingContinuation;

import drawables.ResourceDrawableWrapper;

import encoding.DataEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import json.EncoderConfig;
import json.JsonEncoderContext;

import logging.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

import pooling.ArrayCache;

import resources.CachedResource;

import results.ResultFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import settings.DefaultSettingsParser;
import settings.Settings;
import settings.SettingsParser;
import settings.VersionThreeSettingsParser;

import transcoding.Transcoder;

public class CallbackDispatcher implements AnalyticsEventListener, BreadcrumbEmitter, InstanceFactory, OnCompleteListener, Callback, DataEncoder, Transcoder {

    /**
     * Fixed at construction; onResponse compares it with 8, 9 and 10, and the int-only constructor
     * compares it with 3 and 15.
     */
    public final int kind;

    /**
     * Shared slot read by every role below; registerSink and bind overwrite it, so one instance
     * should serve only the role its stored object fits.
     */
    public Object target;

    /**
     * Leaves target null, so onEvent drops events until registerSink supplies a sink.
     */
    public CallbackDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    private void logRetryFailure(Call call, Throwable throwable) {
    }

    private void logCallFailure(Call call, Throwable throwable) {
    }

    private void logAbort(Call call, Throwable throwable) {
    }

    private void logCancel(Call call, Throwable throwable) {
    }

    /**
     * Builds {"name": eventName, "parameters": {...}} with one entry per bundle key; for example a
     * bundle {count=2} and event "tap" give {"name":"tap","parameters":{"count":2}}. A null bundle
     * value leaves that key out, since JSONObject.put removes a key given null.
     */
    public static String toAnalyticsJson(Bundle bundle, String eventName) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", eventName);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public CachedResource transcode(CachedResource resource, Options options) {
        // A null resource stays null; otherwise target must be Resources, which the wrapper
        // receives with the resource.
        return resource == null ? null : new ResourceDrawableWrapper((Resources) this.target, resource);
    }

    @Override
    public void registerSink(BreadcrumbSink eventReceiver) {
        // Replaces whatever target held; later onEvent calls forward to this sink.
        this.target = eventReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        // obj must be an InputStream and target an ArrayCache that lends the copy buffer.
        InputStream inputStream = (InputStream) obj;
        ArrayCache arrayCache = (ArrayCache) this.target;
        // Borrows a 65536-byte array; the finally block returns it to the cache on success and on
        // failure alike.
        byte[] buffer = (byte[]) arrayCache.obtain(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Copies until read returns -1, writing only the bytes actually read in each pass.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // Set only after every write and the close succeed, so any IOException before this
            // point leaves the result false.
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Runs on every path, so the file is also closed when the copy threw; an error from
            // this close is ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayCache.release(buffer);
        }
        return success;
    }

    @Override
    public void onEvent(Bundle parameters, String origin) {
        // Before registerSink runs this is null and the event is dropped.
        BreadcrumbSink sink = (BreadcrumbSink) this.target;
        if (sink != null) {
            try {
                // Breadcrumb text is the "$A$:" prefix followed by the JSON from toAnalyticsJson.
                sink.add("$A$:" + toAnalyticsJson(parameters, origin));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * target must be an EncoderConfig, whose encoders and null-value setting drive the output. On
     * IOException it returns whatever text had been written before the failure.
     */
    public String toJson(Object value) {
        StringWriter stringWriter = new StringWriter();
        try {
            EncoderConfig config = (EncoderConfig) this.target;
            JsonEncoderContext encoderContext = new JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.add(value);
            encoderContext.finish();
            // Pushes any buffered text into the StringWriter before toString reads it.
            encoderContext.jsonWriter.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    /**
     * Picks ZIP, GZIP or JSON from the content type or URL suffix, a null content type counting as
     * JSON. With a cache key the body is first written to a temp file by the cache and parsed from
     * that file, then renamed on success; without one it is parsed straight from the stream and no
     * file is written.
     */
    public ParseResult parseResponse(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        if (contentType == null) {
            contentType = "application/json";
        }
        ResponseCache cache = (ResponseCache) this.target;
        ContentFormat format;
        ParseResult result;
        // The query string is cut before the suffix test, so "a/b.lottie?v=1" is checked as
        // "a/b.lottie" and taken as ZIP.
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            DebugLog.trace();
            format = ContentFormat.ZIP;
            if (cacheKey != null) {
                // writeTempFile consumes the network stream; parsing then reads the copy on disk.
                File tempFile = cache.writeTempFile(url, inputStream, format);
                result = AnimationParser.parseZip(context, new ZipInputStream(new FileInputStream(tempFile)), url);
            } else {
                result = AnimationParser.parseZip(context, new ZipInputStream(inputStream), null);
            }
        } else if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
            DebugLog.trace();
            format = ContentFormat.JSON;
            if (cacheKey != null) {
                File tempFile = cache.writeTempFile(url, inputStream, format);
                result = AnimationParser.parseStream(new FileInputStream(tempFile.getAbsolutePath()), url);
            } else {
                result = AnimationParser.parseStream(inputStream, null);
            }
        } else {
            DebugLog.trace();
            // Chosen for gzip content types or a ".tgs" URL suffix; the stream is unzipped while
            // parsing.
            format = ContentFormat.GZIP;
            if (cacheKey != null) {
                File tempFile = cache.writeTempFile(url, inputStream, format);
                result = AnimationParser.parseStream(new GZIPInputStream(new FileInputStream(tempFile)), url);
            } else {
                result = AnimationParser.parseStream(new GZIPInputStream(inputStream), null);
            }
        }
        // A successful parse promotes the temporary cache file to its final name.
        if (cacheKey != null && result.value != null) {
            // Rebuilds the temp file name from url and format; the final path is the same absolute
            // path with ".temp" removed.
            String tempName = ResponseCache.fileNameFor(url, format, true);
            File tempFile = new File(cache.cacheDir(), tempName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            DebugLog.trace();
            // A failed rename is only logged; the parsed result is still returned and the temp
            // file stays in place.
            if (!renamed) {
                DebugLog.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
            }
        }
        // When parsing failed, result.value is null and no rename was attempted.
        return result;
    }

    @Override
    public Object construct() {
        // target must be the full generic type, for example EnumMap<Color, String>, whose first
        // type argument Color yields new EnumMap(Color.class).
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A raw EnumMap, or a key type that is itself generic or a wildcard, is rejected with
        // JsonIOException.
        if (!(keyType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        return new EnumMap((Class) keyType);
    }

    public Settings parseSettings(JSONObject json) throws JSONException {
        // getInt throws JSONException when "settings_version" is missing or not numeric.
        int version = json.getInt("settings_version");
        SettingsParser parser;
        // Only version 3 gets the dedicated parser; any other value, such as 2, logs an error and
        // falls back to defaults.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            parser = new DefaultSettingsParser();
        } else {
            parser = new VersionThreeSettingsParser();
        }
        // target must be a CurrentTimeProvider, passed to the parser with the JSON.
        return parser.parse((CurrentTimeProvider) this.target, json);
    }

    public void bind(Binding binding) {
        // Replaces target; later calls cast it to the type their role expects.
        this.target = binding;
    }

    @Override
    public void onComplete(Task task) {
        // target must be a PendingContinuation, resumed exactly once per call with one of three
        // outcomes.
        PendingContinuation continuation = (PendingContinuation) this.target;
        Exception exception = task.getException();
        // The exception is checked first, so a failed task resumes with a failure and getResult,
        // which throws for a failed task, is reached only when there is none.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(ResultFactory.failure(exception));
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        // 8 updates OldResultActivity, 9 OldTargetNumberActivity, 10 PickNumberActivity, and every
        // other value LotteryNumberListActivity. An unsuccessful response or empty body changes
        // nothing except for 10, which hides the list and shows the content.
        int kind = this.kind;
        int index = 0;
        if (kind == 8) {
            // An error flag in the body shows the empty animation instead of the list.
            if (response.isSuccessful() && response.body() != null) {
                ResultModelResponse resultModelResponse = (ResultModelResponse) response.body();
                boolean error = resultModelResponse.isError();
                Object obj = this.target;
                if (!error) {
                    List oldResults = ((OldResultActivity) obj).oldResultArrayList;
                    // Results are appended, so repeated responses accumulate in the list.
                    oldResults.addAll(resultModelResponse.getData());
                    ((OldResultActivity) obj).animationLoading.setVisibility(View.GONE);
                    ((OldResultActivity) obj).oldResultAdapter.notifyDataSetChanged();
                } else {
                    ((OldResultActivity) obj).animationEmpty.setVisibility(View.VISIBLE);
                    ((OldResultActivity) obj).animationLoading.setVisibility(View.GONE);
                }
            }
        } else if (kind == 9) {
            if (response.isSuccessful() && response.body() != null) {
                OldTargetNumberActivity activity = (OldTargetNumberActivity) this.target;
                DataResponse body = (DataResponse) response.body();
                // Data is added only for a non-error body with data; the visibility changes below
                // run either way.
                if (!body.isError() && body.getData() != null) {
                    activity.targetArrayList.addAll((List) body.getData());
                    activity.targetAdapter.refresh();
                }
                // More than one page of 3 days shows the paging buttons.
                if (activity.targetArrayList.size() > 3) {
                    // The buttons are only ever shown here, never hidden.
                    activity.nextBtn.setVisibility(View.VISIBLE);
                    activity.previousBtn.setVisibility(View.VISIBLE);
                }
                // Any successful response with a body reveals the content and hides the loader.
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.loadingAnimation.setVisibility(View.GONE);
            }
        } else if (kind != 10) {
            if (response.isSuccessful() && response.body() != null) {
                LotteryNumberResponse lotteryNumberResponse = (LotteryNumberResponse) response.body();
                // A message equal to "success" hides the loader, shows the dialog and skips the
                // list; any other message fills it. getMessage() must be non-null or equals
                // throws.
                if (lotteryNumberResponse.getMessage().equals("success")) {
                    ((LotteryNumberListActivity) this.target).loadingAnimation.setVisibility(View.GONE);
                    LotteryNumberListActivity.showDialog((LotteryNumberListActivity) this.target);
                    return;
                }
                List<LotteryNumberModel> data = lotteryNumberResponse.getData();
                int size = data.size();
                // Examines at most 50 entries: 80 items gives 50 checks, 20 items gives 20.
                while (index < Math.min(50, size)) {
                    LotteryNumberModel lotteryNumberModel = data.get(index);
                    Date date = new Date();
                    String winDate = lotteryNumberModel.getWinDate();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    try {
                        // Whole days come from integer division, so a gap of 191 hours is 7 days
                        // and is kept, while 192 hours is 8 and is dropped. A win date in the
                        // future gives a negative gap and is kept; an unparseable date is skipped.
                        Date parse = simpleDateFormat.parse(winDate);
                        // Keep only numbers that won within the last seven days.
                        if ((date.getTime() - parse.getTime()) / DateUtils.DAY_IN_MILLIS <= 7) {
                            ((LotteryNumberListActivity) this.target).items.add(lotteryNumberModel);
                        } else {
                            Log.d("date", "onResponse: ");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Advances on every path, including a ParseException, so the loop cannot stall
                    // on a bad date.
                    index++;
                }
                ((LotteryNumberListActivity) this.target).resultList.setVisibility(View.VISIBLE);
                ((LotteryNumberListActivity) this.target).loadingAnimation.setVisibility(View.GONE);
                ((LotteryNumberListActivity) this.target).adapter.notifyDataSetChanged();
            }
        } else if (response.isSuccessful() && response.body() != null) {
            LotteryNumberResponse lotteryNumberResponse2 = (LotteryNumberResponse) response.body();
            // An absent or empty list hides the list and loader, shows the fallback content and
            // stops.
            if (lotteryNumberResponse2.getData() == null || lotteryNumberResponse2.getData().isEmpty()) {
                ((PickNumberActivity) this.target).numberList.setVisibility(View.GONE);
                ((PickNumberActivity) this.target).loadingAnimation.setVisibility(View.GONE);
                PickNumberActivity.showContent((PickNumberActivity) this.target);
                return;
            }
            List<LotteryNumberModel> data2 = lotteryNumberResponse2.getData();
            if (data2 != null && !data2.isEmpty()) {
                // Copies at most the first 30 numbers: 45 items gives 30.
                int min = Math.min(30, data2.size());
                for (int i = 0; i < min; i++) {
                    ((PickNumberActivity) this.target).arrayList.add(data2.get(i));
                }
                ((PickNumberActivity) this.target).numberList.setVisibility(View.VISIBLE);
                ((PickNumberActivity) this.target).loadingAnimation.setVisibility(View.GONE);
                ((PickNumberActivity) this.target).adapter.notifyDataSetChanged();
            } else {
                ((PickNumberActivity) this.target).numberList.setVisibility(View.GONE);
                ((PickNumberActivity) this.target).loadingAnimation.setVisibility(View.GONE);
                PickNumberActivity.showContent((PickNumberActivity) this.target);
            }
        } else {
            ((PickNumberActivity) this.target).numberList.setVisibility(View.GONE);
            ((PickNumberActivity) this.target).loadingAnimation.setVisibility(View.GONE);
            // Reached for an unsuccessful response or a missing body, and shows the same fallback
            // as an empty list.
            PickNumberActivity.showContent((PickNumberActivity) this.target);
        }

    }

    /**
     * Stores obj as target directly; onResponse casts it to the activity matching kind.
     */
    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Only 3 and 15 get special targets; every other kind gets a ConcurrentHashMap.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the async Handler is built by HandlerCompat; earlier releases go
                // through reflection below.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    // Older releases hide the async Handler constructor, so it is reached by reflection.
                    try {
                        // The final TRUE asks for an async Handler whose messages are not held
                        // back by synchronization barriers.
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        } else if (cause instanceof Error) {
                            throw ((Error) cause);
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                this.target = handler;
                return;
            }
            case 15:
                // (int) (8 / 0.75F + 1.0F) is (int) 11.67, so 11: room for 8 entries without a
                // resize at the default 0.75 load factor.
                this.target = new LinkedHashMap<>((int) (8 / 0.75F + 1.0F));
                return;
            default:
                this.target = new ConcurrentHashMap<>();
                return;
        }
    }

    /**
     * Keeps only the cache as target, with kind 0; parseResponse relies on this to cast target to
     * ResponseCache.
     */
    public CallbackDispatcher(ResponseCache cache, FetchConfig fetchConfig) {
        this.kind = 0;
        this.target = cache;
    }

}
