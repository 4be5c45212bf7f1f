package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Anims {
    public static final int favourite_click = R.anim.favourite_click;

    private Anims() {
    }
}
