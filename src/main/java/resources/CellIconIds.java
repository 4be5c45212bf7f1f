/*
 * Maps drawable resource ids for cell and list icons to field names, turning each snake-case
 * resource name into a camel-case field, for example address_icon into addressIcon. The two
 * upper-case fields keep a different spelling from their resources. Only ids are held, so callers
 * load the drawable themselves.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellIconIds {
    /**
     * CLOCK and HOME are written in capitals although their resources are the lower-case clock and
     * home, so a search for the field name will not find the drawable file.
     */
    public static final int CLOCK = R.drawable.clock;
    public static final int HOME = R.drawable.home;
    public static final int addressIcon = R.drawable.address_icon;
    public static final int badgeIcon = R.drawable.badge_icon;
    /**
     * cashIcon and iconCash point at different drawables (cash_icon and icon_cash), and so do
     * googlePayIcon and iconGooglePay; check which file holds the intended artwork before choosing
     * one.
     */
    public static final int cardIcon = R.drawable.card_icon;
    public static final int cashIcon = R.drawable.cash_icon;
    public static final int cutleryIcon = R.drawable.cutlery_icon;
    public static final int endIcon = R.drawable.end_icon;
    public static final int googlePayIcon = R.drawable.google_pay_icon;
    public static final int ic_cell_demo_start_icon = R.drawable.ic_cell_demo_start_icon;
    public static final int iconCash = R.drawable.icon_cash;
    public static final int iconDebitCard = R.drawable.icon_debit_card;
    public static final int iconGooglePay = R.drawable.icon_google_pay;
    public static final int iconQatar = R.drawable.icon_qatar;
    public static final int iconUae = R.drawable.icon_uae;
    public static final int infoBoxIcon = R.drawable.info_box_icon;
    public static final int locationEndIcon = R.drawable.location_end_icon;
    public static final int locationStartIcon = R.drawable.location_start_icon;
    public static final int orderNumberIcon = R.drawable.order_number_icon;
    public static final int ordersEndIcon = R.drawable.orders_end_icon;
    public static final int ordersIcon = R.drawable.orders_icon;
    public static final int paymentIcon = R.drawable.payment_icon;
    /**
     * The set12, set13 and set6th1 names copy their resource names letter for letter apart from
     * camel casing, so renaming a field here without renaming the drawable leaves the two names
     * out of step.
     */
    public static final int set12LeadingIcon = R.drawable.set12_leading_icon;
    public static final int set13LeadingIcon = R.drawable.set13_leading_icon;
    public static final int set6th1ChipIcon = R.drawable.set6th1_chip_icon;
    public static final int set6th1Icon = R.drawable.set6th1_icon;
    public static final int tabIcon = R.drawable.tab_icon;
    public static final int trailingIcon = R.drawable.trailing_icon;

    private CellIconIds() {
    }
}
