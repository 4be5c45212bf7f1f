package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutRes {
    public static final int address_labels_popup = R.layout.address_labels_popup;

    private LayoutRes() {
    }
}
