package resources;

import com.calleria.albevo.R;

/**
 * Navigation destination ids under the names the code uses; each is the app R value of the same id.
 */
public final class NavDestinations {
    public static final int HOME = R.id.homeDestination;
    public static final int LOGIN = R.id.loginDestination;

    private NavDestinations() {
    }
}
