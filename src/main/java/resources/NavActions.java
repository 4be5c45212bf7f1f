package resources;

import com.calleria.albevo.R;

/** Actions of the delivery-location graph that LaunchActivity starts with (app R values). */
public final class NavActions {
    public static final int WITHOUT_ADDRESS = R.id.actionDeliveryLocationWithoutAddress;
    public static final int WITH_ADDRESS = R.id.actionDeliveryLocationWithAddress;

    private NavActions() {
    }
}
