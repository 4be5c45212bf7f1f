package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IconRes {
    public static final int choiceIcon = R.drawable.choice_icon;
    public static final int defaultStatusText = R.drawable.default_status_text;
    public static final int leadingIcon = R.drawable.leading_icon;
    public static final int orderAccepted = R.drawable.order_accepted;
    public static final int orderCanceled = R.drawable.order_canceled;
    public static final int placeholder = R.drawable.placeholder;
    public static final int quantity = R.drawable.quantity;
    public static final int staticStatus = R.drawable.static_status;
    public static final int taldeTecNotified = R.drawable.talde_tec_notified;
    public static final int trailingIcon = R.drawable.trailing_icon;

    private IconRes() {
    }
}
