package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimen {
    public static final int horizontal = R.dimen.horizontal;
    public static final int vertical = R.dimen.vertical;

    private Dimen() {
    }
}
