package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableResources {
    public static final int addressLabelBackground = R.drawable.address_label_background;
    public static final int apartmentHotelIcon = R.drawable.apartment_hotel_icon;
    public static final int houseIcon = R.drawable.house_icon;
    public static final int officeIcon = R.drawable.office_icon;
    public static final int othersIcon = R.drawable.others_icon;

    private DrawableResources() {
    }
}
