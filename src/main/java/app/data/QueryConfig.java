package app.data;

/**
 * Settings of a query, kept by QueryContext.
 */
public final class QueryConfig {
}
