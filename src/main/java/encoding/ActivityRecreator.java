package encoding;

/**
 * Options of an encode or transcode.
 */
public final class ActivityRecreator {
}
