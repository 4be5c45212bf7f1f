package vectorres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenResources {
    public static final int blockSpacing = R.dimen.blockSpacing;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int fastButtonSpacing = R.dimen.fastButtonSpacing;
    public static final int gridSpacing = R.dimen.gridSpacing;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int placeholderCornerRadius = R.dimen.placeholderCornerRadius;
    public static final int placeholderLineHeight = R.dimen.placeholderLineHeight;
    public static final int screenPadding = R.dimen.screenPadding;

    private DimenResources() {
    }
}
