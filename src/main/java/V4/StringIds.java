package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int labelApartmentHotel = R.string.labelApartmentHotel;
    public static final int labelHome = R.string.labelHome;
    public static final int labelOffice = R.string.labelOffice;
    public static final int labelOther = R.string.labelOther;
    public static final int now = R.string.now;
    public static final int today = R.string.today;
    public static final int tomorrow = R.string.tomorrow;

    private StringIds() {
    }
}
