/*
 * Bundles an entry list, a query configuration, a helper and a content resolver into one immutable
 * holder. The constructor stores each argument as given, with no checks or copies.
 */
package app.data;

import android.content.ContentResolver;

import java.util.ArrayList;

import o1.g_2;

public final class QueryContext {
    public final ArrayList entries;
    public final QueryConfig config;
    public final g_2 helper;
    public final ContentResolver resolver;
    public QueryContext(final ArrayList list, final QueryConfig config, final g_2 helper, final ContentResolver resolver) {
        this.config = config;
        this.helper = helper;
        this.resolver = resolver;
        this.entries = list;
    }
}
