package drawables;

/**
 * An animation's running value, from 0 to 1.
 */
public class AnimationTask {
    public float value;
    public boolean finished;

    public float animatedValue() {
        return value;
    }

    /** Ends the animation at its last value. */
    public void finish() {
        // Jumps straight to 1 from whatever value it had.
        value = 1f;
        finished = true;
    }
}
