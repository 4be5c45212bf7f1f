package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavigationIds {
    public static final int action_selectItemBottomSheet_to_selectItemCountBottomSheet = R.id.action_selectItemBottomSheet_to_selectItemCountBottomSheet;
    public static final int action_to_issuesBottomSheet = R.id.action_to_issuesBottomSheet;
    public static final int action_to_nav_transaction_status = R.id.action_to_nav_transaction_status;

    private NavigationIds() {
    }
}
