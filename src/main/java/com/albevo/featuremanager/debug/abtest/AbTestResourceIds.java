/*
 * Exposes the debug_ab_tests and debug_ab_test_item layout ids, copied from R.layout once at class
 * initialization.
 */
package com.albevo.featuremanager.debug.abtest;

// Android resource ids
public final class AbTestResourceIds {

    public static final int layout;

    public static final int itemLayout;

    static {
        // Assigning in a static block keeps these fields from being compile-time constants, so
        // readers get the runtime R value.
        layout = com.calleria.albevo.R.layout.debug_ab_tests;
        itemLayout = com.calleria.albevo.R.layout.debug_ab_test_item;
    }

    private AbTestResourceIds() {
    }
}
