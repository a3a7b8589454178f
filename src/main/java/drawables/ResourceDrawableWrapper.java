package drawables;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resources.CachedResource;

/**
 * A bitmap resource seen as a drawable; the drawable is made when asked for.
 */
public final class ResourceDrawableWrapper implements CachedResource {
    public final Resources resources;
    public final CachedResource bitmapResource;

    public ResourceDrawableWrapper(Resources resources, CachedResource bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public BitmapDrawable get() {
        // A new BitmapDrawable on every call; the cast fails if the resource holds anything but a
        // Bitmap.
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }
}
