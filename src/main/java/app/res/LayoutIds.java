package app.res;

import com.calleria.albevo.R;

/**
 * Layout ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutIds {
    public static final int fragmentContainer = R.layout.fragment_container_mpage;

    private LayoutIds() {
    }
}
