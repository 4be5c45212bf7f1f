package cardres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CardStrings {
    public static final int cardTypeAndExpiry = R.string.cardTypeAndExpiry;
    public static final int creditCard = R.string.creditCard;
    public static final int debitCard = R.string.debitCard;

    private CardStrings() {
    }
}
