/* Stand-in for a minified type of a Firebase SDK (the messaging registrar), which can't be had here. */
package com.google.firebase.messaging;

public class FirebaseMessagingRegistrar {
    /** Builds the messaging component; the stand-in has none. */
    public static Object a(W2.p_2 registrar, W2.q_2 container) {
        return null;
    }
}
