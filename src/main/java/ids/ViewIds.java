package ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ViewIds {
    public static final int action_favoriteProductFragment_to_productFragment = R.id.action_favoriteProductFragment_to_productFragment;
    public static final int clearSelectionAction = R.id.clearSelectionAction;
    public static final int restrictedZoneBottomSheet = R.id.restrictedZoneBottomSheet;

    private ViewIds() {
    }
}
