package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Layouts {
    public static final int ALBEVO_MARKET = R.layout.fragment_snoonu_market;
    public static final int fragment_credit_cards = R.layout.fragment_credit_cards;
    public static final int numberField = R.layout.number_field;
    public static final int objectField = R.layout.object_field;
    public static final int readOnlyStringField = R.layout.read_only_string_field;
    public static final int stringField = R.layout.string_field;
    public static final int text_image_item = R.layout.text_image_item;
    public static final int voucherView = R.layout.voucher_view;

    private Layouts() {
    }
}
