package dimens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenResIds {
    public static final int cornerRadius = R.dimen.cornerRadius;

    private DimenResIds() {
    }
}
