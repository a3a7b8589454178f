/* Stand-in for a minified type of Firebase in-app messaging (a message kind with its images), which can't be had here. */
package J3;

public class h extends i_2 {
    public Object d;

    public h(Type type, e_2 metadata) {
        super(type, metadata);
    }
}
