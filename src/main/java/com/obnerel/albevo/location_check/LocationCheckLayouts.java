/*
 * Exposes R.layout.fragment_bottom_address_confirmation as a constant; the private constructor
 * stops instantiation.
 */
package com.obnerel.albevo.location_check;

import androidx.annotation.LayoutRes;

public final class LocationCheckLayouts{

    private LocationCheckLayouts(){

    }

    @LayoutRes
    public static final int layoutId = R.layout.fragment_bottom_address_confirmation;

}
