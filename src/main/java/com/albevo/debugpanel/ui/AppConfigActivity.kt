/*
 * Declares a class whose only member is a private RuntimeException subclass.
 */
package com.albevo.debugpanel.ui

class AppConfigActivity {

    private class TestCrashException : RuntimeException("Test crash")
}
