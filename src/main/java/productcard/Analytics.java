package productcard;

import com.calleria.albevo.R;

/**
 * Drawable ids of the product counter under the names the code uses; each is the app R value.
 */
public final class Analytics {
    public static final int ic_minus = R.drawable.ic_minus;
    public static final int ic_plus = R.drawable.ic_plus;
    public static final int ic_plus_deactivated = R.drawable.ic_plus_deactivated;
    public static final int ic_delete = R.drawable.ic_delete;
    public static final int ic_layered_plus = R.drawable.ic_layered_plus;
    public static final int ic_layered_plus_deactivated = R.drawable.ic_layered_plus_deactivated;
    public static final int ic_layered_minus = R.drawable.ic_layered_minus;
    public static final int ic_layered_minus_deactivated = R.drawable.ic_layered_minus_deactivated;

    private Analytics() {
    }
}
