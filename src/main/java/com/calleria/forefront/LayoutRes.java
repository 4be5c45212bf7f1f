package com.calleria.forefront;

/**
 * Layouts of the forefront screens and of the bindings they inflate, taken from the app's R.
 */
public final class LayoutRes {
    public static final int fragment_all_services_v1 = R.layout.fragment_all_services_v1;
    public static final int main_activity = R.layout.main_activity;
    public static final int superAppNavigationDialog = R.layout.fragment_superapp_navigation_dialog;

    private LayoutRes() {
    }
}
