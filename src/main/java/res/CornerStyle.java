package res;

import com.calleria.albevo.R;

/**
 * Dimension ids of the search field under the names the code uses; each is the app R value.
 */
public final class CornerStyle {
    public static final int searchHeight = R.dimen.searchHeight;
    public static final int searchPadding = R.dimen.searchPadding;
    public static final int searchPaddingEnd = R.dimen.searchPaddingEnd;
    public static final int countBadgeBackground = R.color.countBadgeBackground;
    public static final int promotionText = R.color.promotionText;
    public static final int percentageBadgeBackground = R.color.percentageBadgeBackground;
    public static final int buyOneGetOneBackground = R.color.buyOneGetOneBackground;
    public static final int buyOneGetOneText = R.color.buyOneGetOneText;
    public static final int labelBadgeBackground = R.color.labelBadgeBackground;
    public static final int labelBadgeText = R.color.labelBadgeText;

    private CornerStyle() {
    }
}
