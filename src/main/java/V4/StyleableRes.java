package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StyleableRes {
    public static final int[] StubConstraintLayout = R.styleable.StubConstraintLayout;
    public static final int StubConstraintLayout_color = R.styleable.StubConstraintLayout_color;
    public static final int StubConstraintLayout_cornerRadius = R.styleable.StubConstraintLayout_cornerRadius;
    public static final int[] StubView = R.styleable.StubView;
    public static final int StubView_color = R.styleable.StubView_color;
    public static final int StubView_cornerRadius = R.styleable.StubView_cornerRadius;
    public static final int[] textWheelPicker = R.styleable.textWheelPicker;
    public static final int textWheelPickerHighlightingVisible = R.styleable.textWheelPicker_textWheelPickerHighlightingVisible;

    private StyleableRes() {
    }
}
