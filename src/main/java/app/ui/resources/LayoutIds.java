package app.ui.resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutIds {
    public static final int ADDRESS = R.layout.empty_state;
    public static final int ADD_ADDRESS = R.layout.add_address;

    private LayoutIds() {
    }
}
