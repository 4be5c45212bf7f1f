package com.calleria.forefront;

/**
 * Layout ids under the names the short-video feed uses; each is the app R value.
 */
public final class AppLayouts {
    public static final int loadStateFooter = R.layout.load_state_footer;

    private AppLayouts() {
    }
}
