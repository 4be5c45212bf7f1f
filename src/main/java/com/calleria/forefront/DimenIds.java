package com.calleria.forefront;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenIds {
    public static final int cornerRadius = R.dimen.cornerRadius;

    private DimenIds() {
    }
}
