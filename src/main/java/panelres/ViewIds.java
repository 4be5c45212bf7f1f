package panelres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the cart panel's binding uses; each is the app R value of the same resource.
 */
public final class ViewIds {
    public static final int cartPanelId = R.id.cartPanel;
    public static final int composeViewId = R.id.composeView;

    private ViewIds() {
    }
}
