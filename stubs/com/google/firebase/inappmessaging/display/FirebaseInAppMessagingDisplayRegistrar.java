/* Stand-in for a minified type of a Firebase SDK (the in-app messaging display registrar), which can't be had here. */
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplayRegistrar {
    /** Builds the display component; the stand-in has none. */
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, W2.q_2 container) {
        return null;
    }
}
