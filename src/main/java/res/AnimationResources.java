package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AnimationResources {
    public static final int fadeIn = R.anim.fade_in;

    private AnimationResources() {
    }
}
