package com.calleria.forefront;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class EstimationTip {
    public static final int servicePlaceholder = R.drawable.forefront_image_placeholder;

    private EstimationTip() {
    }
}
