package app.cartpanel;

import com.calleria.albevo.R;

/**
 * View ids of the cart panel binding under the names it uses; each is the app R value.
 */
public final class ViewIds {
    public static final int cartPanel = R.id.cartPanel;
    public static final int container = R.id.container;
    public static final int composeView = R.id.composeView;

    private ViewIds() {
    }
}
