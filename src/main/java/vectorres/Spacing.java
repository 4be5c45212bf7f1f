package vectorres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Spacing {
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int pageSpacing = R.dimen.pageSpacing;
    public static final int pagerPadding = R.dimen.pagerPadding;

    private Spacing() {
    }
}
