package design;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AddCarPlateEffect {
    public static final int inputTextStyle = R.style.inputTextStyle;

    private AddCarPlateEffect() {
    }
}
