/*
 * Binds a product footer laid out in a ConstraintLayout. It holds text views for name, subtitle,
 * price, old price, badge and footer, along with an image and a product counter view. bind
 * performs eight child lookups in a fixed order, casts the given view to ConstraintLayout after
 * the sixth, and builds the binding only if all eight succeed. The root is also exposed as the
 * public layout field, and the class has no inflate method.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.albevo.product_card.ProductCounterView;

import productcard.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductFooterBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView badgeText;

    @NonNull
    public final ProductCounterView counter;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Holds the same ConstraintLayout as the public layout field. bind passes one object for both.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView oldPriceText;

    /**
     * Private, so bind is the only way to build an instance. Besides the layout there are six
     * MaterialTextView parameters, which the compiler cannot tell apart, so their positions must
     * stay in step with the call in bind.
     */
    private ProductFooterBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView nameText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView priceText,
            @NonNull MaterialTextView oldPriceText,
            @NonNull ProductCounterView counter,
            @NonNull ShapeableImageView image,
            @NonNull ConstraintLayout layout,
            @NonNull MaterialTextView badgeText,
            @NonNull MaterialTextView footerText
    ) {
        this.root = root;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.counter = counter;
        this.image = image;
        this.layout = layout;
        this.badgeText = badgeText;
        this.footerText = footerText;
    }

    @NonNull
    public static ProductFooterBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so the exception message names the id of the first view
        // that was not found.
        int id = ResourceIds.priceText;
        MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (nameText != null) {
            id = ResourceIds.nameText;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ResourceIds.brandText;
                MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (priceText != null) {
                    id = ResourceIds.subtitleText;
                    MaterialTextView oldPriceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (oldPriceText != null) {
                        id = ResourceIds.counter;
                        ProductCounterView counter = (ProductCounterView) ViewBindings.findChildViewById(view, id);
                        if (counter != null) {
                            id = ResourceIds.thumbnail;
                            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                            if (image != null) {
                                // The cast happens after six lookups have succeeded. A root of
                                // another type throws ClassCastException here rather than the
                                // missing-view error.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                id = ResourceIds.badgeText;
                                MaterialTextView badgeText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (badgeText != null) {
                                    id = ResourceIds.oldPriceText;
                                    MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (footerText != null) {
                                        // Reached only when all eight lookups returned views. The
                                        // layout is passed as both root and layout, so both refer
                                        // to the same object.
                                        return new ProductFooterBinding(
                                                layout,
                                                nameText,
                                                subtitleText,
                                                priceText,
                                                oldPriceText,
                                                counter,
                                                image,
                                                layout,
                                                badgeText,
                                                footerText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup succeeds except the last, id holds ResourceIds.oldPriceText,
        // and its resource name is what the message reports.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
