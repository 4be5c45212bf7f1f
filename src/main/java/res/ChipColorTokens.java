package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ChipColorTokens {
    public static final int endIconTint = R.color.endIconTint;
    public static final int onSeltaRia = R.color.onSeltaRia;
    public static final int progressBackground = R.color.progressBackground;
    public static final int progressFill = R.color.progressFill;
    public static final int seltaRia = R.color.seltaRia;
    public static final int seltaRiaInverted = R.color.seltaRiaInverted;

    private ChipColorTokens() {
    }
}
