package cardres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CardColors {
    public static final int unverifiedCardBackground = R.color.unverifiedCardBackground;
    public static final int verifiedCardBackground = R.color.verifiedCardBackground;

    private CardColors() {
    }
}
