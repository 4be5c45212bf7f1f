package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ChipTypeTokens {
    public static final int cancelIcon = R.drawable.cancel_icon;
    public static final int categoryIcon = R.drawable.category_icon;
    public static final int editIcon = R.drawable.edit_icon;
    public static final int endIcon = R.drawable.end_icon;
    public static final int labelStyle = R.string.labelStyle;
    public static final int suggestionIcon = R.drawable.suggestion_icon;

    public static final int closeIcon = R.drawable.ic_close;
    public static final int illustration = R.drawable.ic_onboarding;
    private ChipTypeTokens() {
    }
}
