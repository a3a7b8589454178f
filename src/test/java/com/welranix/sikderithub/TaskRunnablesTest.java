/*
 * Exercises ActivityTaskRunnable and MiscTaskRunnable. Each takes a target object and an integer
 * case number, and when run performs the action that number picks for that kind of target. Each
 * test builds a target, calls run() directly on the test thread, and idles the main looper
 * wherever the action posts work. Several tests run the same runnable twice to show that the
 * second run adds nothing once the first one has done its work.
 */
package com.welranix.sikderithub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.AutoCompleteTextView;

import com.welranix.sikderithub.Activity.LanguageActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.activity.ActivityTaskRunnable;
import app.dispatch.MiscTaskRunnable;
import app.dispatch.ToggleState;
import drawables.AnimatedDrawable;
import headers.HeaderManager;
import messaging.MessagingTimeout;
import messaging.PreferenceWriteTask;
import popups.PopupState;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnablesTest {

    @Test
    public void recreateRebuildsALiveActivityButNotAFinishingOne() {
        ActivityController<LanguageActivity> live = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity first = live.get();
        // Case 0 on a live activity recreates it; the recreation is posted, so the looper is idled
        // before checking that the controller now holds a new instance.
        new ActivityTaskRunnable(first, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, live.get());

        ActivityController<LanguageActivity> finishing = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity leaving = finishing.get();
        // Once finish() has been called, the same case leaves the activity in place.
        leaving.finish();
        new ActivityTaskRunnable(leaving, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(leaving, finishing.get());
    }

    @Test
    public void aSuppressedToggleTurnsOffAndNeverOn() {
        // Each row is enabled, suppressed, and the expected enabled after case 3; a suppressed
        // toggle always ends up off, and otherwise nothing changes, so {true, true, false} turns
        // off while {false, false, false} stays off.
        boolean[][] cases = {{true, false, true}, {true, true, false}, {false, false, false}, {false, true, false}};
        for (boolean[] c : cases) {
            ToggleState state = new ToggleState();
            state.enabled = c[0];
            state.suppressed = c[1];
            new ActivityTaskRunnable(state, 3).run();
            // The row is used as the assertion message, so a failure names its case.
            assertEquals(Arrays.toString(c), c[2], state.enabled);
        }
    }

    @Test
    public void entriesAreStoredWithATrailingSeparatorEach() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("topics", Context.MODE_PRIVATE);
        // Case 2 writes each entry followed by the separator, so a and b with ";" are stored as
        // "a;b;".
        new MiscTaskRunnable(new PreferenceWriteTask(preferences, "topics", ";", Arrays.asList("a", "b")), 2).run();
        assertEquals("a;b;", preferences.getString("topics", null));
    }

    @Test
    public void aTimedOutIntentFinishesItsResultOnce() {
        MessagingTimeout.IntentResult pending = new MessagingTimeout.IntentResult(new Intent("com.google.firebase.MESSAGING_EVENT"));
        // Case 3 completes the pending result; the second run finds the task already successful
        // and must leave it that way without throwing.
        new MiscTaskRunnable(pending, 3).run();
        assertTrue(pending.result.getTask().isSuccessful());
        new MiscTaskRunnable(pending, 3).run();
        assertTrue(pending.result.getTask().isSuccessful());
    }

    @Test
    public void markedHeadersAreWrittenOnce() throws Exception {
        File directory = Files.createTempDirectory("headers").toFile();
        HeaderManager.HeaderTaskContext task = new HeaderManager.HeaderTaskContext(new HeaderManager(new HeaderManager.HeaderClient(directory), "session"), false);
        // Puts a value into the keys map, marks the reference and queues a task, so case 18 has
        // something to write.
        task.keys.getReference().values.put("slot", "1");
        task.keys.set(task.keys.getReference(), true);
        task.queuedTask.set(() -> { });
        new MiscTaskRunnable(task, 18).run();
        File written = new File(directory, "session-keys.json");
        // The marked map is written as JSON to session-keys.json in the directory, and the run
        // then clears the queued task and the mark.
        assertEquals("{\"slot\":\"1\"}", new String(Files.readAllBytes(written.toPath()), StandardCharsets.UTF_8));
        assertNull(task.queuedTask.get());
        assertFalse(task.keys.isMarked());

        // With the mark cleared, a second run writes nothing, so the deleted file stays gone.
        assertTrue(written.delete());
        new MiscTaskRunnable(task, 18).run();
        assertFalse(written.exists());
    }

    @Test
    public void popupStateIsUpdatedBeforeItIsStored() {
        PopupState state = new PopupState(new AutoCompleteTextView(RuntimeEnvironment.getApplication()));
        state.showing = true;
        // Case 25 with showing true counts one change and turns showing off; the second run finds
        // showing false and counts nothing more.
        new MiscTaskRunnable(state, 25).run();
        assertEquals(1, state.changes);
        assertFalse(state.showing);
        new MiscTaskRunnable(state, 25).run();
        assertEquals(1, state.changes);
    }

    @Test
    public void progressUpdatesInvalidateThroughTheCallbackWhenThereIsOne() {
        AnimatedDrawable drawable = new AnimatedDrawable();
        // With no callback set, case 4 must not fail; once a callback is set, one run invalidates
        // exactly once.
        new MiscTaskRunnable(drawable, 4).run();
        int[] invalidated = {0};
        drawable.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidated[0]++;
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        new MiscTaskRunnable(drawable, 4).run();
        assertEquals(1, invalidated[0]);

        // Case 7 with no pending request leaves progress at 0.
        new ActivityTaskRunnable(drawable, 7).run();
        assertEquals(0f, drawable.progress, 0f);
        // With a request set and the animator at 0.5, case 7 posts an update; after idling,
        // progress is 0.5, the drawable has been invalidated a second time, and the semaphore is
        // back to one permit.
        drawable.request = drawable.new ProgressRequest();
        drawable.animator.value = 0.5f;
        new ActivityTaskRunnable(drawable, 7).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5f, drawable.progress, 0f);
        assertEquals(2, invalidated[0]);
        assertEquals(1, drawable.progressSemaphore.availablePermits());
    }
}
