package breadcrumbs;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the latest breadcrumbs, oldest first, up to MAX_ENTRIES.
 */
public class BreadcrumbSink {
    public static final int MAX_ENTRIES = 64;
    public final List<String> entries = new ArrayList<>();

    public synchronized void add(String breadcrumb) {
        // At 64 entries the oldest is dropped first, so add never lets the list pass 64.
        if (entries.size() == MAX_ENTRIES) {
            entries.remove(0);
        }
        entries.add(breadcrumb);
    }
}
