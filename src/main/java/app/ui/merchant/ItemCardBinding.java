/*
 * Binds an item card layout. inflate attaches it under the given parent and binds the parent as
 * root. bind resolves a content layout, a divider, two images and two text views, in that order,
 * and throws NullPointerException naming the first id not found, so every field of a built binding
 * is set.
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

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Read from the contentLayout id. This is a child view, separate from the root.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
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

    private ItemCardBinding(@NonNull View rootView, @NonNull ConstraintLayout layout,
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
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent at run time, which the annotation alone does not do.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the card views to parent and returns parent, so bind searches the parent as
        // root.
        inflater.inflate(MerchantLayoutIds.itemCard, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. A break out of the labeled block leaves it on the
        // missing view for the error.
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
            ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = MerchantViewIds.secondaryImage;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            // Title and subtitle come from the itemTitleText and itemSubtitleText ids, not the
            // titleText and subtitleText ids the delivery bindings use.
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

            return new ItemCardBinding(rootView, layout, divider, primaryImage, secondaryImage,
                    titleText, subtitleText);
        }
        // Example: with the divider absent, id equals MerchantViewIds.divider and the message ends
        // with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
