package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StyleableRes {
    public static final int StubConstraintLayout = R.style.StubConstraintLayout;
    public static final int StubConstraintLayout_color = R.color.StubConstraintLayout_color;
    public static final int StubConstraintLayout_cornerRadius = R.dimen.StubConstraintLayout_cornerRadius;
    public static final int StubView = R.style.StubView;
    public static final int StubView_color = R.color.StubView_color;
    public static final int StubView_cornerRadius = R.dimen.StubView_cornerRadius;
    public static final int textWheelPicker = R.style.textWheelPicker;
    public static final int textWheelPickerHighlightingVisible = R.style.textWheelPickerHighlightingVisible;

    private StyleableRes() {
    }
}
