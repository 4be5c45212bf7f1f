package productcard;

import com.calleria.albevo.R;

/**
 * Colour ids of the product counter under the names the code uses; each is the app R value.
 */
public final class CornerStyle {
    public static final int counter_background = R.color.counter_background;
    public static final int counter_tint = R.color.counter_tint;

    private CornerStyle() {
    }
}
