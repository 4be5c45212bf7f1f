package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutIds {
    public static final int layoutPrimaryId = R.attr.state_liftable;
    public static final int layoutSecondaryId = R.attr.state_lifted;

    private LayoutIds() {
    }
}
