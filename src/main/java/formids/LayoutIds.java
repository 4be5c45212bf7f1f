package formids;

import com.calleria.albevo.R;

/**
 * Layout ids under the names the code uses; each is the app R value of the same layout.
 */
public final class LayoutIds {
    public static final int activity_order = R.layout.activity_order;

    private LayoutIds() {
    }
}
