/* Stand-in for a minified type of a reactive library (an action), which can't be had here. */
package k5;

public interface a_2 {
    void run() throws Exception;
}
