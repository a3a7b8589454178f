package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.concurrent.Semaphore;

/**
 * A drawable whose progress follows an animation. A progress request applies the animator's value;
 * a changed progress needs an invalidate, posted on the main thread when invalidateFromMainThread.
 */
public class AnimatedDrawable extends Drawable {
    /**
     * Static, so one switch covers every AnimatedDrawable.
     */
    public static boolean invalidateFromMainThread = true;
    /**
     * One permit, so only one holder at a time.
     */
    public final Semaphore progressSemaphore = new Semaphore(1);
    public final AnimationTask animator = new AnimationTask();
    /** The pending progress update, null when none is requested. */
    public ProgressRequest request;
    public float progress;
    public boolean needsInvalidate;
    public Handler mainHandler;
    public Runnable invalidateTask;

    public final class ProgressRequest {
        public void update(float value) {
            // An equal value leaves needsInvalidate alone, so repeating a request asks for no
            // redraw.
            if (progress != value) {
                progress = value;
                needsInvalidate = true;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing clears the flag; a later changed progress sets it again.
        needsInvalidate = false;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
