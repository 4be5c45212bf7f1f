package drawables;

import com.calleria.albevo.R;

/**
 * Map marker art under the names the map code uses (app R values).
 */
public final class MapDrawables {
    public static final int defaultMarker = R.drawable.ic_pin_default;

    private MapDrawables() {
    }
}
