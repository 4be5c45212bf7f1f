package cardres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CardIds {
    public static final int actionToAddCard = R.id.actionToAddCard;

    private CardIds() {
    }
}
