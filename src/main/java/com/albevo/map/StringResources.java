package com.albevo.map;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringResources {
    public static final int hoursAndMinutesLeft = R.string.hoursAndMinutesLeft;
    public static final int hoursAndMinutesLeftLong = R.string.hoursAndMinutesLeftLong;
    public static final int untilFajr = R.string.untilFajr;
    public static final int untilIftar = R.string.untilIftar;

    private StringResources() {
    }
}
