/*
 * Runs one of many small deferred actions chosen by kind, casting target to the type that action
 * needs, so a target of the wrong type fails with ClassCastException. Kind 0 recreates an
 * activity; on releases before 28 it first tries reflective members of ActivityRecreator, with
 * lifecycle callbacks registered around the relaunch. Most other kinds make a single call or
 * update one field. The secondary constructors fix kind to 1 or 2 and do not keep their binding
 * arguments.
 */
package app.activity

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import app.dispatch.ActivityHelperOwner
import app.dispatch.MiscTaskRunnable
import app.dispatch.TaskRunnable
import app.dispatch.ToggleState
import bindings.ControllerBinding
import bindings.LifecycleBinding
import com.google.android.material.carousel.CarouselLayoutManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.banners.BannerView
import androidx.core.content.ContextCompat
import delegates.ViewDelegate
import diagnostics.DiagnosticsTask
import drawables.AnimatedDrawable
import notifiers.CleanupHolder
import popups.ActionHolder
import streams.StreamCloser
import widgets.ToolbarActionHolder
import java.io.ByteArrayInputStream

/**
 * target and kind are fixed at construction, so every call to run() repeats the same action on the
 * same object.
 */
class ActivityTaskRunnable(val target: Any, val kind: Int) : Runnable {
    constructor(
        task: ActivityHelperOwner.ControllerTaskContext,
        controllerBinding: ControllerBinding,
        lifecycleBinding: LifecycleBinding
    ) : this(task, 1)

    constructor(
        task: ActivityHelperOwner.BindingTaskContext,
        controllerBinding: ControllerBinding
    ) : this(task, 2)

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so this task does nothing if it runs after
                // finish().
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        // The value read here is discarded; the only effect of the line is
                        // accessing ActivityRecreator before recreate().
                        ActivityRecreator.activityThreadClass
                        activity.recreate()
                    } else {
                        ActivityRecreator.activityThreadClass
                        // API 26 and 27 relaunch through the activity thread instead of recreate()
                        val relaunchThroughThread = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityRecreator.requestRelaunchMethod
                        // The reflective path needs a performStop method, and on 26 or 27 also
                        // requestRelaunchMethod. For example, on 25 only a performStop method is
                        // required; on 27 with requestRelaunchMethod null, control skips to the
                        // plain recreate() at the end.
                        if ((!relaunchThroughThread || relaunchMethod != null) &&
                            (ActivityRecreator.performStopFallbackMethod != null || ActivityRecreator.performStopMethod != null)
                        ) {
                            try {
                                // Any exception from these reflective reads or the relaunch
                                // reaches the empty catch below, and control then reaches the
                                // plain recreate().
                                val token = ActivityRecreator.tokenField.get(activity)
                                // A null token or a null activity thread never reaches the return,
                                // so the plain recreate() at the end runs instead.
                                if (token != null) {
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = ActivityRecreator.LifecycleCheckCallbacks(activity)
                                        // The callbacks are registered before the relaunch and
                                        // their removal is queued after it, so they are registered
                                        // for the whole relaunch.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreator.mainHandler
                                        // This is posted rather than run directly, so
                                        // RecreatePrepareTask gets the callbacks and token on a
                                        // later turn of the main loop.
                                        handler.post(RecreatePrepareTask(callbacks, token))
                                        try {
                                            if (relaunchThroughThread) {
                                                relaunchMethod.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // This is in finally so removal is queued even when
                                            // invoke throws. That exception then reaches the outer
                                            // catch, which leads to a plain recreate().
                                            handler.post(CallbacksUnregisterTask(application, callbacks))
                                        }
                                        // This return skips the fallback recreate() below, so a
                                        // successful path does not recreate twice.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        // any missing piece or failure falls back to a plain recreate()
                        activity.recreate()
                    }
                }
            }
            1 -> {
                target as ActivityHelperOwner.ControllerTaskContext
                // this task always fails with a NullPointerException
                throw NullPointerException()
            }
            2 -> {
                target as ActivityHelperOwner.BindingTaskContext
                // this task always fails with a NullPointerException
                throw NullPointerException()
            }
            3 -> {
                val state = target as ToggleState
                val enabled = state.enabled
                // The result reduces to enabled && !suppressed. For example, enabled=true with
                // suppressed=true becomes false, enabled=true with suppressed=false stays true,
                // and enabled=false always stays false.
                state.enabled = (!enabled || !state.suppressed) && enabled
            }
            4 -> (target as DiagnosticsTask).perform()
            5 -> {
                val delegate = target as ViewDelegate
                // Kind 12 is posted to the delegate's own dispatcher, not run here, so that work
                // happens later on that dispatcher.
                val task = TaskRunnable(delegate, 12)
                delegate.dispatcher.post(task)
            }
            6 -> StreamCloser.close(target as ByteArrayInputStream)
            7 -> {
                val drawable = target as AnimatedDrawable
                val semaphore = drawable.progressSemaphore
                val request = drawable.request
                // Without a request nothing happens, and the semaphore is not touched.
                if (request != null) {
                    try {
                        semaphore.acquire()
                        request.update(drawable.animator.animatedValue())
                        // Invalidation is posted only when both the class-wide flag and this
                        // drawable's needsInvalidate are set.
                        if (AnimatedDrawable.invalidateFromMainThread && drawable.needsInvalidate) {
                            // The handler and task are created once, on first need, and then
                            // reused. The task is MiscTaskRunnable kind 4, which invalidates this
                            // drawable through its callback.
                            if (drawable.mainHandler == null) {
                                drawable.mainHandler = Handler(Looper.getMainLooper())
                                drawable.invalidateTask = MiscTaskRunnable(drawable, 4)
                            }
                            drawable.mainHandler.post(drawable.invalidateTask)
                        }
                    } catch (e: InterruptedException) {
                    } finally {
                        // The release is in finally, so it runs after update() even when update()
                        // throws.
                        semaphore.release()
                    }
                }
            }
            8 -> (target as CleanupHolder).cleanUp()
            9 -> {
                val activity = target as ComponentActivity
                try {
                    activity.onBackPressed()
                } catch (e: IllegalStateException) {
                    // Only an exception with this exact message is swallowed; any other
                    // IllegalStateException propagates to the caller.
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    // Likewise, only a NullPointerException with exactly this message is
                    // swallowed; all others are rethrown.
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
            10 -> (target as com.google.android.material.timepicker.c_2).h()
            11 -> CommonInitAwaitingGetHeaderBiddingToken.b(target as CommonInitAwaitingGetHeaderBiddingToken)
            12 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            13 -> LoadOperationState.a(target as LoadOperationState)
            14 -> BannerView.a(target as BannerView)
            15 -> (target as CarouselLayoutManager).U0()
            16 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            17 -> TestSuiteActivity.d(target as TestSuiteActivity)
            18 -> (target as Toolbar).showOverflowMenu()
            19 -> (target as ToolbarActionHolder).show(false)
            20 -> {
                val view = target as View
                // The !! turns a missing InputMethodManager into a NullPointerException.
                // SHOW_IMPLICIT marks the request as not made explicitly by the user.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> (target as ActionHolder).setActive(true)
        }
    }
}
