package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResultDimens {
    public static final int listItemSpacing = R.dimen.result_list_item_spacing;
    public static final int itemSpacing = R.dimen.result_item_spacing;
    public static final int edgeSpacing = R.dimen.global_margin_16;

    private ResultDimens() {
    }
}
