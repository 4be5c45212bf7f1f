package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int accent = R.color.accent;
    public static final int background = R.color.background;
    public static final int deliveryFeeBackground = R.color.deliveryFeeBackground;
    public static final int limitReachedMessage = R.color.limitReachedMessage;
    public static final int placeholder = R.color.placeholder;
    public static final int primaryText = R.color.primaryText;
    public static final int secondaryText = R.color.secondaryText;
    public static final int textPrimary = R.color.textPrimary;

    private Colors() {
    }
}
