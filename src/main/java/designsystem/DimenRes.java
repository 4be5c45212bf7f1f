package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenRes {
    public static final int mdp_cmp_corner_radius8 = R.dimen.mdp_cmp_corner_radius8;
    public static final int mdp_dimens12 = R.dimen.mdp_dimens12;
    public static final int mdp_dimens16 = R.dimen.mdp_dimens16;

    private DimenRes() {
    }
}
