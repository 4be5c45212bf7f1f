package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int blockCornerRadius = R.dimen.blockCornerRadius;
    public static final int blockHeight = R.dimen.blockHeight;
    public static final int cellPadding = R.dimen.cellPadding;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int headerHeight = R.dimen.headerHeight;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int lineCornerRadius = R.dimen.lineCornerRadius;
    public static final int lineHeight = R.dimen.lineHeight;
    public static final int screenPadding = R.dimen.screenPadding;
    public static final int textSpacing = R.dimen.textSpacing;

    private Dimens() {
    }
}
