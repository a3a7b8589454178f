package transcoding;

import com.bumptech.glide.load.Options;

import resources.CachedResource;

/**
 * Turns a resource into a resource of another type.
 */
public interface Transcoder {
    CachedResource transcode(CachedResource resource, Options options);
}
