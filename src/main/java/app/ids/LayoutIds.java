/*
 * Layout resource ids as int constants: three fixed literals, and one read from the generated R
 * class so that it follows that layout's generated id.
 */
package app.ids;

import com.calleria.albevo.R;

@SuppressWarnings("unused")
public final class LayoutIds {

    public static final int layoutIdA = 0x7f0b0002;
    public static final int layoutIdB = 0x7f0b002b;
    public static final int layoutIdC = 0x7f0b0037;
    public static final int searchProductBasedMarketplace = R.layout.fragment_marketplace_product_based_search;

    private LayoutIds() { /* hide */ }
}
