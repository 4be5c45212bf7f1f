package orderrateres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Layouts {
    public static final int reasonItem = R.layout.reason_item;

    private Layouts() {
    }
}
