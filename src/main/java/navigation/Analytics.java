package navigation;

import com.calleria.albevo.R;

/**
 * Navigation action ids of the order information screen, under the names its directions use; each is the app R value.
 */
public final class Analytics {
    public static final int actionToRefundResult = R.id.actionToRefundResult;
    public static final int toSupport = R.id.toSupport;

    private Analytics() {
    }
}
