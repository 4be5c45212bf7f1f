package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppIcons {
    public static final int back = R.drawable.back;

    private AppIcons() {
    }
}
