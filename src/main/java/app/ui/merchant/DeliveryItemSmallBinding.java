/*
 * Binds the small delivery-item layout to typed fields. inflate attaches the layout to the given
 * parent and binds that parent as root. bind resolves sixteen child views in a fixed order and
 * throws on the first one absent, so a built binding holds all of them. Five fields hold
 * DeliveryItemViewSmall items and two hold TabLayout instances. Many lookups reuse the same
 * MerchantViewIds constants as the delivery-details binding.
 */
package app.ui.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import buildVariantViews.FlavorMapView;

import com.calleria.core.merchant.MerchantLayoutIds;
import com.calleria.core.merchant.MerchantViewIds;
import com.calleria.core.merchant.ui.DeliveryItemViewSmall;
import com.calleria.core.merchant.ui.DeliveryOptionsTabsView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryItemSmallBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialCardView card;

    /**
     * The id behind each small-item field is fixed in bind, not by the field's name. Read bind to
     * see which MerchantViewIds constant feeds it before renaming either side.
     */
    @NonNull
    public final DeliveryItemViewSmall firstSmallItem;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final DeliveryItemViewSmall secondSmallItem;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final DeliveryOptionsTabsView optionsTabs;

    @NonNull
    public final Group priceGroup;

    @NonNull
    public final DeliveryItemViewSmall thirdSmallItem;

    @NonNull
    public final FlavorMapView flavorMap;

    /**
     * Filled from the headerText id, so the layout must give this TextView that id.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final DeliveryItemViewSmall fourthSmallItem;

    @NonNull
    public final Group footerGroup;

    @NonNull
    public final DeliveryItemViewSmall fifthSmallItem;

    @NonNull
    public final Barrier barrier;

    /**
     * Both TabLayout fields are required. bind reads them from the tabs and secondTabs ids.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TabLayout secondTabs;

    private DeliveryItemSmallBinding(@NonNull View rootView, @NonNull MaterialCardView card,
            @NonNull DeliveryItemViewSmall firstSmallItem, @NonNull ConstraintLayout layout,
            @NonNull DeliveryItemViewSmall secondSmallItem, @NonNull Group detailsGroup,
            @NonNull DeliveryOptionsTabsView optionsTabs, @NonNull Group priceGroup,
            @NonNull DeliveryItemViewSmall thirdSmallItem, @NonNull FlavorMapView flavorMap,
            @NonNull TextView titleText, @NonNull DeliveryItemViewSmall fourthSmallItem,
            @NonNull Group footerGroup, @NonNull DeliveryItemViewSmall fifthSmallItem,
            @NonNull Barrier barrier, @NonNull TabLayout tabs, @NonNull TabLayout secondTabs) {
        this.rootView = rootView;
        this.card = card;
        this.firstSmallItem = firstSmallItem;
        this.layout = layout;
        this.secondSmallItem = secondSmallItem;
        this.detailsGroup = detailsGroup;
        this.optionsTabs = optionsTabs;
        this.priceGroup = priceGroup;
        this.thirdSmallItem = thirdSmallItem;
        this.flavorMap = flavorMap;
        this.titleText = titleText;
        this.fourthSmallItem = fourthSmallItem;
        this.footerGroup = footerGroup;
        this.fifthSmallItem = fifthSmallItem;
        this.barrier = barrier;
        this.tabs = tabs;
        this.secondTabs = secondTabs;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryItemSmallBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Guards a null parent at run time despite the annotation, failing with a message that
        // names the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated small-item views to parent and returns parent. bind then treats
        // the parent as the root it searches.
        inflater.inflate(MerchantLayoutIds.deliveryItemSmall, parent);
        return bind(parent);
    }

    @NonNull
    public static DeliveryItemSmallBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the exception after the labeled block reports the
        // first view that failed.
        int id;
        missingId: {
            id = MerchantViewIds.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = MerchantViewIds.secondDeliveryItem;
            // Example of the typed lookup: the view under MerchantViewIds.secondDeliveryItem must
            // be a DeliveryItemViewSmall, or the assignment throws ClassCastException. If it is
            // absent the lookup yields null and the block ends.
            DeliveryItemViewSmall firstSmallItem = ViewBindings.findChildViewById(rootView, id);
            if (firstSmallItem == null) {
                break missingId;
            }

            id = MerchantViewIds.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = MerchantViewIds.thirdDeliveryItem;
            DeliveryItemViewSmall secondSmallItem = ViewBindings.findChildViewById(rootView, id);
            if (secondSmallItem == null) {
                break missingId;
            }

            id = MerchantViewIds.detailsGroup;
            Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailsGroup == null) {
                break missingId;
            }

            id = MerchantViewIds.optionsTabs;
            DeliveryOptionsTabsView optionsTabs = ViewBindings.findChildViewById(rootView, id);
            if (optionsTabs == null) {
                break missingId;
            }

            id = MerchantViewIds.priceGroup;
            Group priceGroup = ViewBindings.findChildViewById(rootView, id);
            if (priceGroup == null) {
                break missingId;
            }

            id = MerchantViewIds.thirdSmallItem;
            DeliveryItemViewSmall thirdSmallItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdSmallItem == null) {
                break missingId;
            }

            id = MerchantViewIds.flavorMap;
            FlavorMapView flavorMap = ViewBindings.findChildViewById(rootView, id);
            if (flavorMap == null) {
                break missingId;
            }

            // Looked up by headerText, so a missing title makes the error name that resource.
            id = MerchantViewIds.headerText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = MerchantViewIds.fourthDeliveryItem;
            DeliveryItemViewSmall fourthSmallItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthSmallItem == null) {
                break missingId;
            }

            id = MerchantViewIds.footerGroup;
            Group footerGroup = ViewBindings.findChildViewById(rootView, id);
            if (footerGroup == null) {
                break missingId;
            }

            id = MerchantViewIds.fifthDeliveryItem;
            DeliveryItemViewSmall fifthSmallItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthSmallItem == null) {
                break missingId;
            }

            id = MerchantViewIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = MerchantViewIds.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Last lookup. A layout missing only secondTabs still fails the whole bind.
            id = MerchantViewIds.secondTabs;
            TabLayout secondTabs = ViewBindings.findChildViewById(rootView, id);
            if (secondTabs == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share a type, so a
            // swap would still compile but store the wrong view in a field.
            return new DeliveryItemSmallBinding(rootView, card, firstSmallItem, layout,
                    secondSmallItem, detailsGroup, optionsTabs, priceGroup, thirdSmallItem,
                    flavorMap, titleText, fourthSmallItem, footerGroup, fifthSmallItem, barrier,
                    tabs, secondTabs);
        }
        // Converts the failing id to its resource name for the message. getResourceName throws
        // Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
