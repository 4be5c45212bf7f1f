package app.base.viewmodel;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenRes {
    public static final int chipGroupPadding = R.dimen.chipGroupPadding;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int promotionInnerSpacing = R.dimen.promotionInnerSpacing;
    public static final int promotionOuterSpacing = R.dimen.promotionOuterSpacing;
    public static final int verticalPadding = R.dimen.verticalPadding;
    public static final int wheelPickerSelectionHeight = R.dimen.wheelPickerSelectionHeight;
    public static final int wheel_picker_divider_height = R.dimen.wheel_picker_divider_height;

    private DimenRes() {
    }
}
