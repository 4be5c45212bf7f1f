package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ShareGroupOrderState {
    public static final int defaultPage = R.id.defaultPage;
    public static final int merchantPage = R.id.merchantPage;
    public static final int productPage = R.id.productPage;
    public static final int productView = R.id.productView;

    private ShareGroupOrderState() {
    }
}
