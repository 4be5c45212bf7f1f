package com.calleria.forefront;

/**
 * Layouts of the forefront screens and of the bindings they inflate, taken from the app's R.
 */
public final class LayoutRes {
    public static final int main_activity = R.layout.main_activity;

    private LayoutRes() {
    }
}
