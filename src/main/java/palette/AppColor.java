package palette;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppColor {
    public static final int Background = R.color.Background;

    private AppColor() {
    }
}
