/*
 * Binds a compact product card built on a ConstraintLayout. The card holds text views for name,
 * price, brand, quantity and total, a product image and a common product counter view. bind
 * performs seven child lookups in a fixed order, casts the given view to ConstraintLayout after
 * the fifth, and builds the binding only when all seven succeed. inflate creates the layout,
 * optionally attaches it to the parent, and binds the new view. The root is also exposed as the
 * public layout field.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.albevo.product_card.CommonProductCounterView;

import productcard.LayoutResources;
import productcard.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompactProductCardBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final CommonProductCounterView counter;

    @NonNull
    public final MaterialTextView brandText;

    /**
     * Holds the same ConstraintLayout as the public layout field. bind passes one object for both.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView productImage;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView quantityText;

    @NonNull
    public final MaterialTextView totalText;

    /**
     * Private, so only bind creates instances. Five of the parameters are MaterialTextView, so
     * swapping their positions here or in bind would compile but mix up the views.
     */
    private CompactProductCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView nameText,
            @NonNull MaterialTextView priceText,
            @NonNull MaterialTextView brandText,
            @NonNull CommonProductCounterView counter,
            @NonNull ShapeableImageView productImage,
            @NonNull ConstraintLayout layout,
            @NonNull MaterialTextView quantityText,
            @NonNull MaterialTextView totalText
    ) {
        this.root = root;
        this.nameText = nameText;
        this.priceText = priceText;
        this.brandText = brandText;
        this.counter = counter;
        this.productImage = productImage;
        this.layout = layout;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }

    @NonNull
    public static CompactProductCardBinding bind(@NonNull View view) {
        // Overwritten before every lookup, so at the throw it holds the id of the view that was
        // not found.
        int id = ResourceIds.nameText;
        MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (nameText != null) {
            id = ResourceIds.brandText;
            MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (priceText != null) {
                id = ResourceIds.subtitleText;
                MaterialTextView brandText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (brandText != null) {
                    id = ResourceIds.counter;
                    CommonProductCounterView counter = (CommonProductCounterView) ViewBindings.findChildViewById(view, id);
                    if (counter != null) {
                        id = ResourceIds.thumbnail;
                        ShapeableImageView productImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (productImage != null) {
                            // The cast runs after five lookups have succeeded. A root of another
                            // type throws ClassCastException here instead of the missing-view
                            // error.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            id = ResourceIds.badgeText;
                            MaterialTextView quantityText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (quantityText != null) {
                                id = ResourceIds.oldPriceText;
                                MaterialTextView totalText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (totalText != null) {
                                    return new CompactProductCardBinding(
                                            layout,
                                            nameText,
                                            priceText,
                                            brandText,
                                            counter,
                                            productImage,
                                            layout,
                                            quantityText,
                                            totalText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if all lookups succeed except the seventh, id equals ResourceIds.oldPriceText
        // and that resource's name appears in the message.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @NonNull
    public static CompactProductCardBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false gives the view layout params from the parent
        // without adding it. parent may be null when attachToParent is false.
        View view = inflater.inflate(LayoutResources.compactProductCard, parent, false);
        if (attachToParent) {
            // Attaching is left to the caller's flag. The view is bound the same way whether or
            // not it was added to the parent, and it becomes the root.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
