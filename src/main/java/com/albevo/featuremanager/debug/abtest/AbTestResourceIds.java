package com.albevo.featuremanager.debug.abtest;

// Android resource ids
public final class AbTestResourceIds {

    public static final int firstId;

    public static final int secondId;

    static {
        // Assigned in a static block, so these are not compile-time constants and are not inlined
        // into callers.
        firstId = 2131558560;
        secondId = 2131558697;
    }

    private AbTestResourceIds() {
    }
}
