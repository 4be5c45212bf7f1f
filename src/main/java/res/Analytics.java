package res;

import com.calleria.albevo.R;

/**
 * Icons of the delivery address row of the merchant page's order-receiving options (home, office,
 * any other label), as app R values.
 */
public final class Analytics {
    public static final int iconHome = R.drawable.ic_home;
    public static final int iconOffice = R.drawable.ic_office;
    public static final int iconDefault = R.drawable.default_address_icon;

    private Analytics() {
    }
}
