package app.car.navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavigationActionIds {
    public static final int ACTION_TO_ADD_CAR_MODEL_FRAGMENT = R.id.ACTION_TO_ADD_CAR_MODEL_FRAGMENT;
    public static final int ACTION_TO_ADD_CAR_PLATE_FRAGMENT = R.id.ACTION_TO_ADD_CAR_PLATE_FRAGMENT;
    public static final int ACTION_TO_CAR_DETAILS_FRAGMENT = R.id.ACTION_TO_CAR_DETAILS_FRAGMENT;
    public static final int ACTION_TO_SAVED_CARS_FRAGMENT = R.id.ACTION_TO_SAVED_CARS_FRAGMENT;
    public static final int popUpDestination = R.id.popUpDestination;

    private NavigationActionIds() {
    }
}
