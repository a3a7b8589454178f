package transcoding;

import encoding.ActivityRecreator;
import resources.CachedResource;

/**
 * Turns a resource into a resource of another type.
 */
public interface Transcoder {
    CachedResource transcode(CachedResource resource, ActivityRecreator options);
}
