package navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AdditionalMapper {
    public static final int actionToVerifyCard = R.id.actionToVerifyCard;

    private AdditionalMapper() {
    }
}
