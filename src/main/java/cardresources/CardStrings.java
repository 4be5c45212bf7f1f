package cardresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CardStrings {
    public static final int cardDetailsFormat = R.string.cardDetailsFormat;

    private CardStrings() {
    }
}
