package app.base.viewmodel;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ComposeDefaults {
    public static final int DialogTheme = R.style.DialogTheme;
    public static final int bottomSheetTheme = R.style.bottomSheetTheme;
    public static final int cashbackMedium = R.style.cashbackMedium;
    public static final int cashbackRegular = R.style.cashbackRegular;
    public static final int cashbackSmall = R.style.cashbackSmall;
    public static final int defaultTextAppearance = R.style.defaultTextAppearance;
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int flexMode = R.style.flexMode;
    public static final int reviewTagTextAppearance = R.style.reviewTagTextAppearance;

    private ComposeDefaults() {
    }
}
