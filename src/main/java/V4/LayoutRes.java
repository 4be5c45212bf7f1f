package V4;

import com.calleria.albevo.R;

/**
 * Layout ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutRes {
    public static final int textWheelItem = R.layout.text_wheel_item;

    private LayoutRes() {
    }
}
