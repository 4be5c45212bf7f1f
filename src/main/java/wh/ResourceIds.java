package wh;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResourceIds {
    public static final int expandableLayout = R.id.expandableLayout;
    public static final int initialPlusButton = R.id.initialPlusButton;
    public static final int rootLayout = R.id.rootLayout;

    private ResourceIds() {
    }
}
