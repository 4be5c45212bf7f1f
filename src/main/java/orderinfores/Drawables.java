package orderinfores;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    public static final int bgCopyable = R.drawable.bg_copyable;
    public static final int icCopy = R.drawable.ic_copy;

    private Drawables() {
    }
}
