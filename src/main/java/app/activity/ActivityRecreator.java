/*
 * Resolves, once at class load, the ActivityThread class, Activity's mMainThread and mToken
 * fields, and ActivityThread's performStopActivity and requestRelaunchActivity methods, making
 * each accessible. A lookup that throws yields null, so class initialization doesn't fail.
 * LifecycleCheckCallbacks records the token an activity is recreated under and whether that
 * activity was destroyed. RecreatePrepareTask sets that token and CallbacksUnregisterTask removes
 * the callbacks.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * What recreating an activity through its activity thread needs, found by reflection; a piece
 * that can't be found is null.
 */
public final class ActivityRecreator {
    /**
     * Bound to the main looper, so work posted here runs on the UI thread, where activity
     * lifecycle callbacks are also delivered.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must stay above the method fields, whose lookups read it; static initializers run in text
     * order.
     */
    public static final Class<?> activityThreadClass = findActivityThread();
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    /**
     * Two overloads are looked up, with and without the String argument, because either may be
     * absent; callers must check which one is non-null.
     */
    public static final Method performStopMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopFallbackMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only on API levels 26 and 27; on every other level this is null and no reflection
     * happens.
     */
    public static final Method requestRelaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Class<?> findActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            // getDeclaredField searches Activity itself only, not its superclasses.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        // Without the class, every method lookup returns null at once.
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Watches the activity being recreated: which token it is recreated under and whether it
     * got destroyed.
     */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public final Activity activity;
        /**
         * Stays null until a RecreatePrepareTask runs.
         */
        public Object currentlyRecreatingToken;
        public boolean destroyed;

        public LifecycleCheckCallbacks(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity destroyedActivity) {
            // An identity check: only the watched instance sets the flag, and any other activity's
            // destruction is ignored.
            if (destroyedActivity == activity) {
                destroyed = true;
            }
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
        }

        @Override
        public void onActivityResumed(Activity resumed) {
        }

        @Override
        public void onActivityPaused(Activity paused) {
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
        }
    }
}
