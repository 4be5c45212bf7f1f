package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ToastLayoutIds {
    public static final int orderProgressView = R.layout.order_progress_view;

    private ToastLayoutIds() {
    }
}
