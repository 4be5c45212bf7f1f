package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Res {
    public static final int Colors = R.color.Colors;
    public static final int Dimens = R.dimen.Dimens;
    public static final int Drawables = R.drawable.drawables;
    public static final int Strings = R.string.Strings;
    public static final int string = R.string.string;

    private Res() {
    }
}
