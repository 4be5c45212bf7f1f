/*
 * Binds a product card built on a ConstraintLayout. The card holds text views for price, name,
 * brand, subtitle, badge, discount and old price, plus a product image, a thumbnail, a remove icon
 * and a product counter view. bind finds eleven children in a fixed order, casts the given view to
 * ConstraintLayout partway through, and builds the binding only when every lookup succeeded. The
 * class has no inflate method, so callers bind a view that was inflated elsewhere. The root is
 * exposed both through getRoot and as the public layout field.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.albevo.product_card.ProductCounterView;

import productcard.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductCardBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView badgeText;

    @NonNull
    public final ProductCounterView counter;

    @NonNull
    public final MaterialTextView discountText;

    @NonNull
    public final MaterialTextView brandText;

    /**
     * Holds the same ConstraintLayout as the public layout field. bind passes that one object as
     * the first and the ninth constructor argument.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView productImage;

    @NonNull
    public final ImageView removeIcon;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * The same object as the private root. Callers can reach the container through this field or
     * through getRoot.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView oldPriceText;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded. The
     * arguments are positional, and two of them are the layout; reordering the parameters without
     * updating bind would silently swap views of the same type.
     */
    private ProductCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView priceText,
            @NonNull MaterialTextView nameText,
            @NonNull MaterialTextView brandText,
            @NonNull ShapeableImageView productImage,
            @NonNull MaterialTextView subtitleText,
            @NonNull ProductCounterView counter,
            @NonNull ShapeableImageView thumbnail,
            @NonNull ConstraintLayout layout,
            @NonNull MaterialTextView badgeText,
            @NonNull ImageView removeIcon,
            @NonNull MaterialTextView discountText,
            @NonNull MaterialTextView oldPriceText
    ) {
        this.root = root;
        this.priceText = priceText;
        this.nameText = nameText;
        this.brandText = brandText;
        this.productImage = productImage;
        this.subtitleText = subtitleText;
        this.counter = counter;
        this.thumbnail = thumbnail;
        this.layout = layout;
        this.badgeText = badgeText;
        this.removeIcon = removeIcon;
        this.discountText = discountText;
        this.oldPriceText = oldPriceText;
    }

    @NonNull
    public static ProductCardBinding bind(@NonNull View view) {
        // Overwritten before each lookup, so when the throw at the end is reached it holds the id
        // of the first view that was not found.
        int id = ResourceIds.priceText;
        MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (priceText != null) {
            id = ResourceIds.nameText;
            MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = ResourceIds.brandText;
                MaterialTextView brandText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (brandText != null) {
                    id = ResourceIds.productImage;
                    ShapeableImageView productImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (productImage != null) {
                        id = ResourceIds.subtitleText;
                        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = ResourceIds.counter;
                            ProductCounterView counter = (ProductCounterView) ViewBindings.findChildViewById(view, id);
                            if (counter != null) {
                                id = ResourceIds.thumbnail;
                                ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                if (thumbnail != null) {
                                    // The cast comes after the first seven lookups. A root that is
                                    // not a ConstraintLayout passes those lookups and then throws
                                    // ClassCastException here, before the last four are tried.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    id = ResourceIds.badgeText;
                                    MaterialTextView badgeText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (badgeText != null) {
                                        id = ResourceIds.removeIcon;
                                        // Typed as a plain ImageView, so any ImageView subclass
                                        // registered under this id is accepted.
                                        ImageView removeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (removeIcon != null) {
                                            id = ResourceIds.discountText;
                                            MaterialTextView discountText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (discountText != null) {
                                                id = ResourceIds.oldPriceText;
                                                MaterialTextView oldPriceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (oldPriceText != null) {
                                                    // Reached only with all eleven children non-null.
                                                    // The layout variable is passed both as root and as
                                                    // layout.
                                                    return new ProductCardBinding(
                                                            layout,
                                                            priceText,
                                                            nameText,
                                                            brandText,
                                                            productImage,
                                                            subtitleText,
                                                            counter,
                                                            thumbnail,
                                                            layout,
                                                            badgeText,
                                                            removeIcon,
                                                            discountText,
                                                            oldPriceText
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first eight views exist but no remove icon does, id equals
        // ResourceIds.removeIcon and the message names that resource. Nothing from the earlier
        // successful lookups is kept.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
