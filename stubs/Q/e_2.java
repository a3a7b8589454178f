/* Stand-in for a minified type of Google's data transport library (a scheduling hint), which can't be had here. */
package Q;

public final class e_2 {
    public final int a;

    public e_2(int value) {
        this.a = value;
    }
}
