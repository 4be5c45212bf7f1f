package designtokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeColors {
    public static final int iconTint = R.color.iconTint;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;

    private ThemeColors() {
    }
}
