/*
 * Binds the delivery-details layout to typed fields. inflate attaches the layout's views to the
 * given parent and then calls bind on that parent, so the parent becomes the root. bind can also
 * be used directly on an existing hierarchy. It looks up eighteen child views in a fixed order and
 * throws on the first one missing, so a built binding holds every view. The fields mix custom item
 * views, ConstraintLayout helpers (three Group and one Barrier), a ComposeView, and Material card
 * and tab views.
 */
package app.ui.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import buildVariantViews.FlavorMapView;

import com.calleria.core.merchant.MerchantLayoutIds;
import com.calleria.core.merchant.MerchantViewIds;
import com.calleria.core.merchant.ui.DeliveryItemView;
import com.calleria.core.merchant.ui.DeliveryOptionsTabsView;
import com.calleria.core.merchant.ui.SendAsGiftItemView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryDetailsBinding implements ViewBinding {
    /**
     * Typed as plain View so bind accepts any root. After inflate it is the parent passed in, not
     * a view from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * Hosts Jetpack Compose content inside this classic view hierarchy. The binding only holds the
     * reference.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final DeliveryItemView firstDeliveryItem;

    @NonNull
    public final DeliveryItemView secondDeliveryItem;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final DeliveryItemView thirdDeliveryItem;

    /**
     * Group is a ConstraintLayout helper, as are priceGroup and footerGroup below. Changing its
     * visibility applies to every view it references.
     */
    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final DeliveryOptionsTabsView optionsTabs;

    @NonNull
    public final Group priceGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FlavorMapView flavorMap;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final DeliveryItemView fourthDeliveryItem;

    @NonNull
    public final Group footerGroup;

    @NonNull
    public final DeliveryItemView fifthDeliveryItem;

    @NonNull
    public final SendAsGiftItemView giftItem;

    /**
     * Barrier is a ConstraintLayout helper whose position follows the outer edge of the views it
     * references. It draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TabLayout tabs;

    private DeliveryDetailsBinding(@NonNull View rootView, @NonNull ComposeView composeView,
            @NonNull MaterialCardView card, @NonNull DeliveryItemView firstDeliveryItem,
            @NonNull DeliveryItemView secondDeliveryItem, @NonNull ConstraintLayout layout,
            @NonNull DeliveryItemView thirdDeliveryItem, @NonNull Group detailsGroup,
            @NonNull DeliveryOptionsTabsView optionsTabs, @NonNull Group priceGroup,
            @NonNull TextView titleText, @NonNull FlavorMapView flavorMap,
            @NonNull TextView subtitleText, @NonNull DeliveryItemView fourthDeliveryItem,
            @NonNull Group footerGroup, @NonNull DeliveryItemView fifthDeliveryItem,
            @NonNull SendAsGiftItemView giftItem, @NonNull Barrier barrier,
            @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.card = card;
        this.firstDeliveryItem = firstDeliveryItem;
        this.secondDeliveryItem = secondDeliveryItem;
        this.layout = layout;
        this.thirdDeliveryItem = thirdDeliveryItem;
        this.detailsGroup = detailsGroup;
        this.optionsTabs = optionsTabs;
        this.priceGroup = priceGroup;
        this.titleText = titleText;
        this.flavorMap = flavorMap;
        this.subtitleText = subtitleText;
        this.fourthDeliveryItem = fourthDeliveryItem;
        this.footerGroup = footerGroup;
        this.fifthDeliveryItem = fifthDeliveryItem;
        this.giftItem = giftItem;
        this.barrier = barrier;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null parent at run time. This check fails early with a
        // message naming the argument, instead of failing later inside bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent and returns parent, so
        // the result is not needed. bind then searches the parent for the layout's views.
        inflater.inflate(MerchantLayoutIds.deliveryDetails, parent);
        return bind(parent);
    }

    @NonNull
    public static DeliveryDetailsBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress. A break out of the labeled block leaves it set
        // to the first missing view, which the error message then names.
        int id;
        missingId: {
            id = MerchantViewIds.composeView;
            // findChildViewById searches below rootView and returns null when no view has the id.
            // Its generic result is assigned to the declared type, so a view of another class
            // throws ClassCastException here.
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = MerchantViewIds.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = MerchantViewIds.firstDeliveryItem;
            DeliveryItemView firstDeliveryItem = ViewBindings.findChildViewById(rootView, id);
            if (firstDeliveryItem == null) {
                break missingId;
            }

            id = MerchantViewIds.secondDeliveryItem;
            DeliveryItemView secondDeliveryItem = ViewBindings.findChildViewById(rootView, id);
            if (secondDeliveryItem == null) {
                break missingId;
            }

            // This ConstraintLayout is a child looked up by its own id. The root is neither
            // checked nor cast.
            id = MerchantViewIds.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = MerchantViewIds.thirdDeliveryItem;
            DeliveryItemView thirdDeliveryItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdDeliveryItem == null) {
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

            id = MerchantViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = MerchantViewIds.flavorMap;
            FlavorMapView flavorMap = ViewBindings.findChildViewById(rootView, id);
            if (flavorMap == null) {
                break missingId;
            }

            id = MerchantViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = MerchantViewIds.fourthDeliveryItem;
            DeliveryItemView fourthDeliveryItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthDeliveryItem == null) {
                break missingId;
            }

            id = MerchantViewIds.footerGroup;
            Group footerGroup = ViewBindings.findChildViewById(rootView, id);
            if (footerGroup == null) {
                break missingId;
            }

            id = MerchantViewIds.fifthDeliveryItem;
            DeliveryItemView fifthDeliveryItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthDeliveryItem == null) {
                break missingId;
            }

            id = MerchantViewIds.giftItem;
            SendAsGiftItemView giftItem = ViewBindings.findChildViewById(rootView, id);
            if (giftItem == null) {
                break missingId;
            }

            // Helper views such as this Barrier and the Groups are found by id like any other
            // view, so removing one from the layout makes bind throw.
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

            // Reached only when all eighteen lookups succeed. The binding keeps these references
            // and never re-checks them.
            return new DeliveryDetailsBinding(rootView, composeView, card, firstDeliveryItem,
                    secondDeliveryItem, layout, thirdDeliveryItem, detailsGroup, optionsTabs,
                    priceGroup, titleText, flavorMap, subtitleText, fourthDeliveryItem, footerGroup,
                    fifthDeliveryItem, giftItem, barrier, tabs);
        }
        // Example: if card is absent, id still equals MerchantViewIds.card, so the message names
        // the card's resource. If the id has no resource at all, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
