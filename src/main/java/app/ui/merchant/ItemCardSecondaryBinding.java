/*
 * Binds the secondary item card layout using the same six ids, in the same order, as the primary
 * item card binding. Only inflate differs: it loads MerchantLayoutIds.itemCardSecondary before
 * binding the parent. Either binding's bind accepts any hierarchy that holds those ids with
 * matching view types.
 */
package app.ui.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleria.core.merchant.MerchantLayoutIds;
import com.calleria.core.merchant.MerchantViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardSecondaryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Filled from the contentLayout id, a child distinct from the root.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Declared as plain View, so the divider may be any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ItemCardSecondaryBinding(@NonNull View rootView, @NonNull ConstraintLayout layout,
            @NonNull View divider, @NonNull ImageView primaryImage,
            @NonNull ImageView secondaryImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.layout = layout;
        this.divider = divider;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardSecondaryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so this check turns a null parent into an
        // early, named failure.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate adds the layout's views to parent and returns it. The parent is
        // then what bind searches and what getRoot returns.
        inflater.inflate(MerchantLayoutIds.itemCardSecondary, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemCardSecondaryBinding bind(@NonNull View rootView) {
        // The id of the lookup under way. It is left on the first missing view when the block is
        // exited by break.
        int id;
        missingId: {
            id = MerchantViewIds.contentLayout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = MerchantViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = MerchantViewIds.primaryImage;
            // Each lookup returns null when the id is absent and throws ClassCastException when
            // the view found is not of the declared type.
            ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = MerchantViewIds.secondaryImage;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = MerchantViewIds.itemTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = MerchantViewIds.itemSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The arguments follow the constructor's
            // parameter order.
            return new ItemCardSecondaryBinding(rootView, layout, divider, primaryImage,
                    secondaryImage, titleText, subtitleText);
        }
        // Builds the message from the resource name of the failing id. getResourceName throws
        // Resources.NotFoundException if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
