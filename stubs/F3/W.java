/* Stand-in for a minified type of Firebase in-app messaging (a rate limit), which can't be had here. */
package F3;

public class W {
}
