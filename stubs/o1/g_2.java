/* Stand-in for a minified library type (a query helper held by QueryContext), not served by any registry. */
package o1;

public class g_2 {
}
