/* Stand-in for the ironSource SDK, which can't be had here. */
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    /** Closes the test suite. The stand-in has none. */
    public static void c(TestSuiteActivity activity) {
    }

    /** Opens the test suite. The stand-in has none. */
    public static void d(TestSuiteActivity activity) {
    }
}
