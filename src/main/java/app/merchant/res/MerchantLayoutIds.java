package app.merchant.res;

import com.calleria.albevo.R;

/** Layouts of the merchant screens under the names the code uses (app R values). */
public final class MerchantLayoutIds {
    public static final int fragmentContainer = R.layout.fragment_container;

    private MerchantLayoutIds() {
    }
}
