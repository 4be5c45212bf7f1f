package resources;

import com.calleria.albevo.R;

/**
 * The cart's delivery-location graphs: the location list, or the details of a given address.
 */
public final class LocationDestinations {
    public static final int locationList = R.navigation.delivery_location_nav;
    public static final int addressDetails = R.navigation.address_details_nav;

    private LocationDestinations() {
    }
}
