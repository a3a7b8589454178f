package app.activity;

/**
 * Sent to PictureInPictureModeHost listeners when the picture-in-picture mode changes.
 */
public final class PictureInPictureInfo {
}
