package q3;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ViewIds {
    public static final int action_default = R.id.action_default;
    public static final int action_toLocationError = R.id.action_toLocationError;

    private ViewIds() {
    }
}
