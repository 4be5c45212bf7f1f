package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellsTokens {
    public static final int CARD_DEFAULT_ELEVATION = R.dimen.CARD_DEFAULT_ELEVATION;
    public static final int ICON_SIZE = R.drawable.icon_size;

    private CellsTokens() {
    }
}
