package orderinfores;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Strings {
    public static final int copyTooltip = R.string.copyTooltip;

    private Strings() {
    }
}
