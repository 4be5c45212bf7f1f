package uires;

import com.calleria.albevo.R;

/**
 * Layout ids of the card item binding under the name it uses; the app R value.
 */
public final class LayoutIds {
    public static final int CARD_ITEM = R.layout.card_item;
}
