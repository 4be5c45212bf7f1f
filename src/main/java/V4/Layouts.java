package V4;

import com.calleria.albevo.R;

/**
 * Layout ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Layouts {
    public static final int item_counter = R.layout.item_counter;

    private Layouts() {
    }
}
