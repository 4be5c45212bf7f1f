package app.res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StyleIds {
    public static final int appBottomSheetDialogTheme = R.style.appBottomSheetDialogTheme;
    public static final int bottomSheetStyle = R.style.bottomSheetStyle;
    public static final int subCartMenuDialogStyle = R.style.subCartMenuDialogStyle;
    public static final int textDefault = R.style.textDefault;
    public static final int textHighlighted = R.style.textHighlighted;

    private StyleIds() {
    }
}
