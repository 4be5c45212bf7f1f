package productcardres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Animations {
    public static final int counterAnimation = R.anim.counter_animation;

    private Animations() {
    }
}
