/*
 * Holds drawable ids from R.drawable for payment methods, flags, merchant backgrounds and
 * placeholders. Unlike most holders, its fields turn the snake_case file names into camelCase, so
 * debitCard reads debit_card; the merchant_store_* fields keep the file names as they are.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableRes {
    public static final int card = R.drawable.card;
    public static final int cash = R.drawable.cash;
    public static final int debitCard = R.drawable.debit_card;
    public static final int deliveryIcon = R.drawable.delivery_icon;
    public static final int distanceIcon = R.drawable.distance_icon;
    public static final int emptyContentImage = R.drawable.empty_content_image;
    public static final int errorImage = R.drawable.error_image;
    /**
     * flagQatar and flagUae read flag_qatar and flag_uae.
     */
    public static final int flagQatar = R.drawable.flag_qatar;
    public static final int flagUae = R.drawable.flag_uae;
    public static final int googlePay = R.drawable.google_pay;
    /**
     * This equals Drawables.icBack, since both read R.drawable.ic_back.
     */
    public static final int icBack = R.drawable.ic_back;
    public static final int labelIcon = R.drawable.label_icon;
    public static final int merchantPlaceholder = R.drawable.merchant_placeholder;
    /**
     * The three merchant_store_* backgrounds are separate drawables: bottoms, include and tops.
     */
    public static final int merchant_store_bottoms_bg = R.drawable.merchant_store_bottoms_bg;
    public static final int merchant_store_include_bg = R.drawable.merchant_store_include_bg;
    public static final int merchant_store_tops_bg = R.drawable.merchant_store_tops_bg;

    private DrawableRes() {
    }
}
