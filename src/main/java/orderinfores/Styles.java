package orderinfores;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Styles {
    public static final int copyableValue = R.string.copyableValue;

    private Styles() {
    }
}
