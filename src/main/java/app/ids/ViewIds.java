package app.ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ViewIds {
    public static final int bottomSheet = R.id.bottomSheet;
    public static final int bottomSheetContainer = R.id.bottomSheetContainer;
    public static final int designBottomSheet = R.id.designBottomSheet;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int homeDestination = R.id.homeDestination;
    public static final int loginDestination = R.id.loginDestination;

    private ViewIds() {
    }
}
