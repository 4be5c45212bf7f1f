package navgraph;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavActionIds {
    public static final int reasonCancellation = R.id.reasonCancellation;

    private NavActionIds() {
    }
}
