package tokens;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenTokens {
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int spacerMdDf = R.dimen.spacerMdDf;
    public static final int spacerSmDf = R.dimen.spacerSmDf;
    public static final int spacing1 = R.dimen.spacing1;
    public static final int spacing2 = R.dimen.spacing2;
    public static final int spacing4 = R.dimen.spacing4;

    private DimenTokens() {
    }
}
