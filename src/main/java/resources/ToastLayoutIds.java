package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ToastLayoutIds {
    public static final int toastComponent = R.layout.toast_component;

    private ToastLayoutIds() {
    }
}
