/*
 * Holds colour resource ids for chip states (checked, disabled, disabled and checked, error) and
 * for their text and icon tints, with no logic beyond the constants.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ChipColorTokens {
    public static final int captionText = R.color.captionText;
    public static final int checkIconTint = R.color.checkIconTint;
    public static final int checkedBackground = R.color.checkedBackground;
    public static final int defaultBorder = R.color.defaultBorder;
    public static final int disabledBackground = R.color.disabledBackground;
    /**
     * disabledCheckedBackground is its own resource, separate from both disabledBackground and
     * checkedBackground, so a chip that is both disabled and checked can have a colour that
     * neither state gives alone.
     */
    public static final int disabledCheckedBackground = R.color.disabledCheckedBackground;
    public static final int endIconTint = R.color.endIconTint;
    public static final int errorBorder = R.color.errorBorder;
    /**
     * iconBackground is the same R.color.iconBackground that AlertTokens and Colors expose.
     */
    public static final int iconBackground = R.color.iconBackground;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int titleText = R.color.titleText;

    private ChipColorTokens() {
    }
}
