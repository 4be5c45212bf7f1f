package strings;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class MarketplaceStrings {
    public static final int itemsLeft = R.string.itemsLeft;

    private MarketplaceStrings() {
    }
}
