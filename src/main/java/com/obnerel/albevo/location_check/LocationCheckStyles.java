/*
 * Exposes one style resource id as a constant; @StyleRes lets Android lint check its uses.
 */
package com.obnerel.albevo.location_check;

import androidx.annotation.StyleRes;

public final class LocationCheckStyles {
    private LocationCheckStyles() {

    }

    @StyleRes
    public static final int styleId = R.style.Widget_Material3_Animating_AlertDialog;
}
