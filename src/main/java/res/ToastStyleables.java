package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ToastStyleables {
    public static final int[] OrderProgressView = R.styleable.OrderProgressView;
    public static final int OrderProgressView_endIcon = R.styleable.OrderProgressView_endIcon;
    public static final int OrderProgressView_textAlignment = R.styleable.OrderProgressView_textAlignment;

    private ToastStyleables() {
    }
}
