package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AttrIds {
    public static final int MerchantStoreView = R.string.MerchantStoreView;
    public static final int MerchantStoreView_0 = R.string.MerchantStoreView_0;
    public static final int MerchantStoreView_1 = R.string.MerchantStoreView_1;
    public static final int MerchantStoreView_2 = R.string.MerchantStoreView_2;
    public static final int MerchantStoreView_3 = R.string.MerchantStoreView_3;

    private AttrIds() {
    }
}
