/*
 * Binds a product card whose root is a ConstraintLayout and exposes a CrossedTextView, a title, a
 * subtitle, a ShapeableImageView and two further text views. bind searches six ids under the root
 * in a fixed order and constructs the binding only when all are found. It reads the same
 * labelOldPrice, textPrimary, textSecondary and textTertiary ids as PriceRowBinding but assigns
 * them to differently named fields.
 */
package app.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.CrossedTextView;
import com.google.android.material.imageview.ShapeableImageView;

import resources.ViewIds;

public final class ProductCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CrossedTextView labelOldPrice;
    /**
     * Set from the id textPrimary, which PriceRowBinding reads into labelAmount.
     */
    @NonNull
    public final AppCompatTextView labelTitle;
    @NonNull
    public final AppCompatTextView labelSubtitle;
    @NonNull
    public final ShapeableImageView imageProduct;
    /**
     * labelPrice and labelDiscount come from textSecondary and textTertiary respectively.
     */
    @NonNull
    public final AppCompatTextView labelPrice;
    @NonNull
    public final AppCompatTextView labelDiscount;

    private ProductCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull CrossedTextView labelOldPrice,
                              @NonNull AppCompatTextView labelTitle,
                              @NonNull AppCompatTextView labelSubtitle,
                              @NonNull ShapeableImageView imageProduct,
                              @NonNull AppCompatTextView labelPrice,
                              @NonNull AppCompatTextView labelDiscount) {
        this.rootView = rootView;
        this.labelOldPrice = labelOldPrice;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
        this.imageProduct = imageProduct;
        this.labelPrice = labelPrice;
        this.labelDiscount = labelDiscount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested inside the previous null check, and id is set before it, so a missing
     * view ends the chain with id naming it. A card without the image reports
     * ViewIds.imageProduct, and textSecondary and textTertiary are not searched.
     */
    @NonNull
    public static ProductCardBinding bind(@NonNull View root) {
        int id = ViewIds.labelOldPrice;
        CrossedTextView old = ViewBindings.findChildViewById(root, id);
        if (old != null) {
            id = ViewIds.textPrimary;
            AppCompatTextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = ViewIds.productSubtitle;
                AppCompatTextView sub = ViewBindings.findChildViewById(root, id);
                if (sub != null) {
                    id = ViewIds.imageProduct;
                    ShapeableImageView photo = ViewBindings.findChildViewById(root, id);
                    if (photo != null) {
                        id = ViewIds.textSecondary;
                        AppCompatTextView price = ViewBindings.findChildViewById(root, id);
                        if (price != null) {
                            id = ViewIds.textTertiary;
                            AppCompatTextView delta = ViewBindings.findChildViewById(root, id);
                            if (delta != null) {
                                // Throws ClassCastException if root is not a ConstraintLayout, and
                                // only after all six children were found.
                                return new ProductCardBinding((ConstraintLayout) root, old, title, sub, photo, price, delta);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
