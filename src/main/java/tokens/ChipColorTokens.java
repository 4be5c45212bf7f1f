/*
 * Color resource ids only, for chips, cells, check components, toasts and alerts as the names
 * group them, sorted by character code with capitalised names first. Each id gives a color through
 * a Context, so the value follows the resource qualifiers while the id stays fixed. Several names
 * here reuse the ids of other holder classes, so one resource edit moves all of them at once.
 */
package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ChipColorTokens {
    /**
     * BorderColor and borderColor, like TextPrimary and textPrimary or TextSecondary and
     * textSecondary, are distinct R fields that differ only in case, so each pair names two
     * resources.
     */
    public static final int BorderColor = R.color.BorderColor;
    public static final int QuaternaryGray = R.color.QuaternaryGray;
    public static final int TextPrimary = R.color.TextPrimary;
    public static final int TextSecondary = R.color.TextSecondary;
    public static final int alertBackground = R.color.alertBackground;
    public static final int alertEndIconTint = R.color.alertEndIconTint;
    public static final int alertText = R.color.alertText;
    /**
     * Same R.color.background id as themeids.ItemColorRes.background; backgroundColor on the next
     * line is a different resource.
     */
    public static final int background = R.color.background;
    public static final int backgroundColor = R.color.backgroundColor;
    public static final int borderColor = R.color.borderColor;
    public static final int captionColor = R.color.captionColor;
    public static final int captionText = R.color.captionText;
    public static final int cashbackGradientEnd = R.color.cashbackGradientEnd;
    public static final int cashbackGradientStart = R.color.cashbackGradientStart;
    public static final int cellBackground = R.color.cellBackground;
    public static final int cellCaption = R.color.cellCaption;
    public static final int cellContent = R.color.cellContent;
    public static final int cellTitle = R.color.cellTitle;
    public static final int checkComponentBackground = R.color.checkComponentBackground;
    public static final int checkComponentChecked = R.color.checkComponentChecked;
    public static final int checkComponentCheckedDisabled = R.color.checkComponentCheckedDisabled;
    public static final int checkComponentUnchecked = R.color.checkComponentUnchecked;
    public static final int checkComponentUncheckedPrime = R.color.checkComponentUncheckedPrime;
    public static final int checkedTrack = R.color.checkedTrack;
    /**
     * A color, unlike tokens.DimenResIds.elevation, which is a dimension id with the same name, so
     * neither can stand in for the other.
     */
    public static final int elevation = R.color.elevation;
    /**
     * highlightedBackground and primaryText share their ids with the same fields of
     * themeids.ItemColorRes.
     */
    public static final int highlightedBackground = R.color.highlightedBackground;
    public static final int highlightedContent = R.color.highlightedContent;
    public static final int iconBackground = R.color.iconBackground;
    public static final int iconColor = R.color.iconColor;
    public static final int primaryText = R.color.primaryText;
    public static final int secondaryColor = R.color.secondaryColor;
    public static final int secondaryText = R.color.secondaryText;
    public static final int selectedBackground = R.color.selectedBackground;
    public static final int selectedContent = R.color.selectedContent;
    public static final int selectedHighlightedBackground = R.color.selectedHighlightedBackground;
    public static final int shadowColor = R.color.shadowColor;
    public static final int tertiaryColor = R.color.tertiaryColor;
    public static final int textColor = R.color.textColor;
    public static final int textDefault = R.color.textDefault;
    /**
     * textPrimary, textSecondary and titleText use the same ids as the same-named AlertTokens
     * fields, and titleText is also the id in ColorResIds and ColorTokens.
     */
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int thumb = R.color.thumb;
    /**
     * ThemeDimens holds thumbShadowBlur, thumbShadowOffsetY and thumbShadowSpread as dimension ids
     * under the same stem; this field is only a color id.
     */
    public static final int thumbShadow = R.color.thumbShadow;
    public static final int titleText = R.color.titleText;
    public static final int toastBackground = R.color.toastBackground;
    public static final int toastText = R.color.toastText;
    public static final int uncheckedTrack = R.color.uncheckedTrack;
    public static final int unselectedContent = R.color.unselectedContent;

    private ChipColorTokens() {
    }
}
