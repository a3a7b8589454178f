/*
 * Runs one deferred action selected by kind, casting target to the type that action needs. Some
 * kinds work with shared objects: kind 4 is the invalidate task that AnimatedDrawable posts to the
 * main thread, kind 2 saves a list of entries to preferences under a lock, kind 11 builds emoji
 * metadata from a fetched font and reports success or failure, and kind 18 writes out marked
 * headers. The secondary constructors fix kind to 1 or 0, and any kind with no branch of its own
 * requests a layout on a TextInputLayout.
 */
package app.dispatch

import ads.FontMetadataReader
import bindings.ControllerBinding
import drawables.AnimatedDrawable
import drawables.AnimationTask
import handlers.TaskHandler
import headers.HeaderManager
import messaging.MessagingTimeout
import messaging.PreferenceWriteTask
import notifiers.ListenerHost
import notifiers.NotifierHolder
import popups.PopupState
import profiles.ProfileWriter
import traces.TraceSections
import tracing.TraceTags
import typefaces.FontFileReader
import typefaces.TypefaceCompatHolder
import views.ExpandableView
import widgets.ToolbarActionHolder
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Trace
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.MetadataRepo
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.view.ScarBannerContainer

class MiscTaskRunnable(
	val target: Any,
	val kind: Int
) : Runnable
{
	constructor(task: ActivityHelperOwner.FontTaskContext, controllerBinding: ControllerBinding) : this(task, 1)

	constructor(
		task: ActivityHelperOwner.BiddingTaskContext,
		controllerBinding: ControllerBinding,
		callback: TaskHandler.Callback
	) : this(task, 0)

	override fun run()
	{
		when(kind)
		{
			4 ->
			{
				val drawable: Drawable = target as AnimatedDrawable
				val callback = drawable.callback
				// Nothing happens when the drawable has no callback attached.
				if (callback != null) callback.invalidateDrawable(drawable)
			}
			5 -> { (target as AnimationTask).finish() }
			6 ->
			{
				val holder = target as NotifierHolder
				val subscription = holder.subscription
				if (subscription != null)
				{
					val state = subscription.state
					// Only a subscription that is neither cancelled nor completed is cancelled.
					// pending is cleared in every case, even when there is no subscription.
					if (!state.cancelled && !state.completed) subscription.cancel()
				}
				holder.pending = null
			}
			7 ->
			{
				val host = (target as ListenerHost.ListenerState).owner
				// Each run registers a new ListenerCallback, so running this task twice registers
				// two callbacks.
				host.dispatcher.register(host.ListenerCallback())
			}
			8 -> { (target as ComponentActivity).invalidateOptionsMenu() }
			9 -> { val executor = target as androidx.activity.e_2; val pending = executor.b; if(pending != null) { pending.run(); executor.b = null } }
			10 -> androidx.activity.k_2.a(target as androidx.activity.k_2)
			11 -> { loadEmojiMetadata() }
			12 ->
			{
				val lifecycleOwner = target as androidx.lifecycle.v_2
				if (lifecycleOwner.b == 0) {
					lifecycleOwner.c = true
					lifecycleOwner.f.f(androidx.lifecycle.h.a_2.ON_PAUSE)
				}
				// This check can see the flag set just above, so one run can take both steps.
				if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
					lifecycleOwner.f.f(androidx.lifecycle.h.a_2.ON_STOP)
					lifecycleOwner.d = true
				}
			}
			13 -> BiddingBaseManager.c(target as BiddingBaseManager)
			14 -> { LoadModuleDecoratorTimeout.a(target as LoadOperationState) }
			15 -> ShowOperationState.a(target as ShowOperationState)
			16 -> ScarBannerContainer.a(target as ScarBannerContainer)
			17 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
			18 -> { dispatchPendingHeaders() }
			19 -> TestSuiteActivity.c(target as TestSuiteActivity)
			20 ->
			{
				(target as Toolbar).collapseActionView()
			}
			21 -> (target as ToolbarActionHolder).hide()
			22 -> (target as ExpandableView).setExpanded(true)
			23 ->
			{
				val executor = ProfileWriter()
				val diagnostics = androidx.profileinstaller.c_2.a
				androidx.profileinstaller.c_2.b(target as Context, executor, diagnostics, false)
			}
			24 ->
			{
				(target as SideSheetBehavior.c_2).let { tracker ->
					tracker.b = false
					val behavior = tracker.`this$0`
					val dragHelper = behavior.i
					if (dragHelper != null && dragHelper.g()) {
						tracker.a(tracker.a)
					} else if (behavior.h == 2) {
						behavior.x(tracker.a)
					}
				}
			}
			25 ->
			{
				val state = target as PopupState
				val popupShowing = state.popup.isPopupShowing
				// update() runs while showing still holds the previous value; only after it
				// returns is showing set to the new value.
				state.update(popupShowing)
				state.showing = popupShowing
			}
			3 ->
			{
				val pending = target as MessagingTimeout.IntentResult
				Log.w("FirebaseMessaging", "Service took too long to process intent: " + pending.intent.action + " finishing.")
				pending.result.trySetResult(null)
			}
			2 ->
			{
				val task = target as PreferenceWriteTask
				// Holding the lock on entries keeps the list from changing while it is joined and
				// committed.
				synchronized(task.entries)
				{
					val editor = task.preferences.edit()
					val key = task.key
					val builder = StringBuilder()
					for (entry in task.entries)
					{
						builder.append(entry)
						// A separator follows every entry, including the last. For example,
						// entries a and b with separator "," give "a,b,", and an empty list gives
						// an empty string.
						builder.append(task.separator)
					}
					// commit() writes synchronously on this thread while the lock is still held.
					editor.putString(key, builder.toString()).commit()
				}
			}
			1 ->
			{
				target as ActivityHelperOwner.FontTaskContext
				// this task always fails with a NullPointerException
				throw NullPointerException()
			}
			0 ->
			{
				target as ActivityHelperOwner.BiddingTaskContext
				// this task always fails with a NullPointerException
				throw NullPointerException()
			}
			else -> (target as TextInputLayout).d.requestLayout()
		}
	}

	private fun loadEmojiMetadata()
	{
		val loader = target as androidx.emoji2.text.k_2.b_2
		// Returns at once, reporting nothing, when loader.h is already null.
		synchronized(loader.d) { if (loader.h == null) return }
		try
		{
			val fontInfo = loader.d()
			val resultCode = fontInfo.resultCode
			// RESULT_CODE_FONT_UNAVAILABLE only enters an empty lock block here; it is not OK, so
			// the next line still throws.
			if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) synchronized(loader.d) { }
			// Any code other than RESULT_CODE_OK throws here and reaches the catch below, e.g.
			// RESULT_CODE_FONT_NOT_FOUND gives "fetchFonts result is not OK. (1)".
			if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
			// Three trace sections are nested here, and each finally closes one, so every section
			// is ended even when a step throws.
			val repo = try
			{
				TraceTags.flags
				Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
				val context = loader.a
				val fonts = arrayOf(fontInfo)
				TypefaceCompatHolder.impl
				TraceSections.begin("TypefaceCompat.createFromFontInfo")
				val typeface = try { TypefaceCompatHolder.impl.createFromFontInfo(context, fonts, Typeface.NORMAL) }
				finally { Trace.endSection() }
				val byteBuffer = FontFileReader.mapFile(loader.a, fontInfo.uri)
				// A missing buffer or typeface throws this message, which reaches the outer catch
				// and is reported as a failure.
				if(byteBuffer == null || typeface == null) throw RuntimeException("Unable to open file.")
				try
				{
					Trace.beginSection("EmojiCompat.MetadataRepo.create")
					MetadataRepo.create(typeface, FontMetadataReader.read(byteBuffer))
				}
				finally { Trace.endSection() }
			}
			finally { Trace.endSection() }
			// Success is reported under the same lock, and only if loader.h is still set at this
			// point.
			synchronized(loader.d) { loader.h?.onLoaded(repo) }
			// The same loader.b() call follows both the success report and the failure report.
			loader.b()
		}
		catch (t: Throwable) { synchronized(loader.d) { loader.h?.onFailed(t) }; loader.b() }
	}

	private fun dispatchPendingHeaders()
	{
		// Takes the marked header map, if any, and writes it out once.
		val task = target as HeaderManager.HeaderTaskContext
		// The queued slot is cleared before the keys are read, so it is empty while this task
		// writes.
		task.queuedTask.set(null)
		var headerMap: kotlin.collections.Map<String, String>? = null
		synchronized(task)
		{
			// The map is copied only when the reference is marked, and the mark is cleared under
			// the same lock, so a second run with no new change writes nothing.
			if(task.keys.isMarked)
			{
				headerMap = task.keys.reference.asMap()
				task.keys.set(task.keys.reference, false)
			}
		}
		// The write happens outside the lock and uses the copy taken above.
		if(headerMap != null) task.owner.let { it.headerClient.writeHeaders(it.headerKey, headerMap!!, task.internalOnly) }
	}
}
