package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResultViewTypes {
    public static final int fragmentResult = R.layout.fragment_result;
    public static final int resultItem = R.layout.card_list;
    public static final int notFoundItem = R.layout.card_title;
    public static final int loadingItem = R.layout.result_shimmer_card;

    private ResultViewTypes() {
    }
}
