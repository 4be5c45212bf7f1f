package productcard;

import com.calleria.albevo.R;

/**
 * String ids of the product counter under the names the code uses; each is the app R value.
 */
public final class MadeDecisionContract {
    public static final int max_quantity_reached = R.string.max_quantity_reached;

    private MadeDecisionContract() {
    }
}
