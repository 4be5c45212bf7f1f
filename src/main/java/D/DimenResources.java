package D;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenResources {
    public static final int dimen = R.dimen.dimen;
    public static final int dimenResource = R.dimen.dimenResource;
    public static final int dimension = R.dimen.dimension;

    private DimenResources() {
    }
}
