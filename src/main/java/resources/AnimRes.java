package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AnimRes {
    public static final int bounce = R.anim.bounce;
    public static final int marketplaceFastButton = R.anim.marketplace_fast_button;

    private AnimRes() {
    }
}
