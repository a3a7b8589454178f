package headers;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Writes a session's headers through its header client. A task context marks its keys when they
 * change; a marked state is written once.
 */
public final class HeaderManager {
    public final HeaderClient headerClient;
    public final String headerKey;

    public HeaderManager(HeaderClient headerClient, String headerKey) {
        this.headerClient = headerClient;
        this.headerKey = headerKey;
    }

    public static final class HeaderTaskContext {
        public final HeaderManager owner;
        public final boolean internalOnly;
        public final AtomicReference<Runnable> queuedTask = new AtomicReference<>();
        /**
         * Starts unmarked with an empty store; a set mark means the keys changed and still await
         * writing.
         */
        public final AtomicMarkableReference<KeyStore> keys = new AtomicMarkableReference<>(new KeyStore(), false);

        public HeaderTaskContext(HeaderManager owner, boolean internalOnly) {
            this.owner = owner;
            this.internalOnly = internalOnly;
        }
    }

    public static final class KeyStore {
        public final Map<String, String> values = new LinkedHashMap<>();

        /**
         * A copy taken under this store's lock, in insertion order; later changes do not show in
         * it.
         */
        public synchronized Map<String, String> asMap() {
            return new LinkedHashMap<>(values);
        }
    }

    /** Writes headers as JSON files in its directory. */
    public static final class HeaderClient {
        public final File directory;

        public HeaderClient(File directory) {
            this.directory = directory;
        }

        public void writeHeaders(String key, Map<String, String> headers, boolean internalOnly) {
            // Internal and other keys go to separate files; FileWriter truncates, so each write
            // replaces the whole file.
            File file = new File(directory, key + (internalOnly ? "-internal-keys.json" : "-keys.json"));
            try (Writer writer = new FileWriter(file)) {
                writer.write(new JSONObject(headers).toString());
            } catch (IOException e) {
                // A failed write is only logged; the caller is not told.
                logging.DebugLog.error("Unable to write headers to " + file, e);
            }
        }
    }
}
