package tracing;

public final class TraceTags {
    /** The app's trace tag. */
    public static final long flags = 1L << 12;
}
