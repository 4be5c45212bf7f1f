/*
 * Exposes R.drawable.ic_location_check as a constant; the private constructor stops instantiation.
 */
package com.obnerel.albevo.location_check;

import androidx.annotation.DrawableRes;

public final class LocationCheckDrawables {

    private LocationCheckDrawables() {

    }

    @DrawableRes
    public static final int drawableId = R.drawable.ic_location_check;
}
