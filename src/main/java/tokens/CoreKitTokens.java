package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CoreKitTokens {
    public static final int ColorTextOnPrimary = R.color.ColorTextOnPrimary;
    public static final int ColourBG = R.color.ColourBG;
    public static final int ColourBrandPrimary = R.color.ColourBrandPrimary;
    public static final int Cornerradius = R.dimen.Cornerradius;

    private CoreKitTokens() {
    }
}
