package carplate;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CarPlateStrings {
    public static final int message = R.string.message;

    private CarPlateStrings() {
    }
}
