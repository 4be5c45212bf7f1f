package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AnimRes {
    public static final int button_click = R.anim.button_click;

    private AnimRes() {
    }
}
