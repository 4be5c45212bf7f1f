package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenResources {
    public static final int border_size = R.dimen.border_size;
    public static final int horizontal_list_margin = R.dimen.horizontal_list_margin;
    public static final int vertical_spacing = R.dimen.vertical_spacing;

    private DimenResources() {
    }
}
