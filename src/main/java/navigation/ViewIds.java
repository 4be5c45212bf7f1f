package navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ViewIds {
    public static final int groceryHome = R.id.groceryHome;
    public static final int legacyCategory = R.id.legacyCategory;

    private ViewIds() {
    }
}
