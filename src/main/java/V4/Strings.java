package V4;

import com.calleria.albevo.R;

/**
 * String ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Strings {
    public static final int text_rating_count = R.string.text_rating_count;

    private Strings() {
    }
}
