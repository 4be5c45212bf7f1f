/*
 * Colour resource ids grouped by name prefix, with each label kind (attention, date, error, free
 * delivery, success, time, warning) having its own set. The values are ids, so a colour must be
 * resolved through Resources.getColor, ContextCompat.getColor or colorResource before drawing.
 */
package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ChipColorTokens {
    /**
     * Normal and pressed backgrounds are separate ids; choosing between them by touch state is
     * left to the code that reads them.
     */
    public static final int backgroundNormal = R.color.backgroundNormal;
    public static final int backgroundPressed = R.color.backgroundPressed;
    public static final int bannerText = R.color.bannerText;
    public static final int disabledBorder = R.color.disabledBorder;
    public static final int imageChipBorder = R.color.imageChipBorder;
    /**
     * Label colours come in sets per kind: background, icon and text; the warning kind has one
     * content colour in place of separate icon and text.
     */
    public static final int labelAttentionBackground = R.color.labelAttentionBackground;
    public static final int labelAttentionIcon = R.color.labelAttentionIcon;
    public static final int labelAttentionText = R.color.labelAttentionText;
    /**
     * The plain label chip has one background and a text colour per state: normal, disabled and
     * selected.
     */
    public static final int labelChipBackground = R.color.labelChipBackground;
    public static final int labelChipText = R.color.labelChipText;
    public static final int labelChipTextDisabled = R.color.labelChipTextDisabled;
    public static final int labelChipTextSelected = R.color.labelChipTextSelected;
    public static final int labelDateBackground = R.color.labelDateBackground;
    public static final int labelDateIcon = R.color.labelDateIcon;
    public static final int labelDateText = R.color.labelDateText;
    public static final int labelErrorBackground = R.color.labelErrorBackground;
    public static final int labelErrorIcon = R.color.labelErrorIcon;
    public static final int labelErrorText = R.color.labelErrorText;
    public static final int labelFreeDeliveryBackground = R.color.labelFreeDeliveryBackground;
    public static final int labelFreeDeliveryIcon = R.color.labelFreeDeliveryIcon;
    public static final int labelFreeDeliveryText = R.color.labelFreeDeliveryText;
    public static final int labelSuccessBackground = R.color.labelSuccessBackground;
    public static final int labelSuccessIcon = R.color.labelSuccessIcon;
    public static final int labelSuccessText = R.color.labelSuccessText;
    public static final int labelTimeBackground = R.color.labelTimeBackground;
    public static final int labelTimeIcon = R.color.labelTimeIcon;
    public static final int labelTimeText = R.color.labelTimeText;
    public static final int labelWarningBackground = R.color.labelWarningBackground;
    public static final int labelWarningContent = R.color.labelWarningContent;
    public static final int mutedSurface = R.color.mutedSurface;
    public static final int selectedAccent = R.color.selectedAccent;
    public static final int textPrimary = R.color.textPrimary;

    /**
     * The banner and action-button colours below sit outside the label sets; like every field here
     * they are resource ids, not ARGB values.
     */
    public static final int iconBannerVectorColor = R.color.iconBannerVectorColor;
    public static final int closeIconTint = R.color.closeIconTint;
    public static final int buttonBannerVectorColor = R.color.buttonBannerVectorColor;
    public static final int actionButtonBackground = R.color.actionButtonBackground;
    public static final int actionButtonText = R.color.actionButtonText;
    /**
     * No instances can be created; read the fields statically.
     */
    private ChipColorTokens() {
    }
}
