package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AnimIds {
    public static final int counterChange = R.anim.counter_change;
    public static final int counter_animation = R.anim.counter_animation;

    private AnimIds() {
    }
}
