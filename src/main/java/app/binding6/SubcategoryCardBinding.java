/*
 * Binds a subcategory card whose root is a MaterialCardView. The card holds a subcategory counter
 * view, a thumbnail image, a label and text views for title, subtitle, description, footer,
 * discount, current price and stock limit. bind performs ten child lookups in a fixed order, casts
 * the given view to MaterialCardView after the fifth, and throws a NullPointerException naming the
 * first missing id. The card is exposed both through getRoot and as the public cardView field.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.albevo.product_card.SubcategoryCounterView;

import productcard.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubcategoryCardBinding implements ViewBinding {
    @NonNull
    public final SubcategoryCounterView counterView;

    /**
     * Holds the same card as the public cardView field. bind passes the one cast view for both.
     */
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView descriptionText;

    /**
     * Declared as AppCompatTextView rather than MaterialTextView. MaterialTextView extends
     * AppCompatTextView, so the cast in bind accepts either class under this id.
     */
    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final MaterialTextView discountView;

    @NonNull
    public final MaterialTextView currentPriceView;

    @NonNull
    public final MaterialTextView stockLimitView;

    /**
     * Private, so only bind constructs it. The counter parameter is stored in the counterView
     * field. Nine of the arguments are text views of overlapping types, so their order must match
     * the call in bind exactly.
     */
    private SubcategoryCardBinding(
            @NonNull MaterialCardView root,
            @NonNull SubcategoryCounterView counter,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView descriptionText,
            @NonNull ShapeableImageView image,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatTextView labelText,
            @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView discountView,
            @NonNull MaterialTextView currentPriceView,
            @NonNull MaterialTextView stockLimitView
    ) {
        this.root = root;
        this.counterView = counter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.image = image;
        this.cardView = cardView;
        this.labelText = labelText;
        this.footerText = footerText;
        this.discountView = discountView;
        this.currentPriceView = currentPriceView;
        this.stockLimitView = stockLimitView;
    }

    @NonNull
    public static SubcategoryCardBinding bind(@NonNull View view) {
        // Reassigned before each lookup, so at the throw it holds the id whose lookup returned
        // null.
        int id = ResourceIds.subcategoryCounter;
        SubcategoryCounterView counter = (SubcategoryCounterView) ViewBindings.findChildViewById(view, id);
        if (counter != null) {
            id = ResourceIds.cardTitleText;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds.cardSubtitleText;
                MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ResourceIds.cardDescriptionText;
                    MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (descriptionText != null) {
                        id = ResourceIds.thumbnail;
                        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (image != null) {
                            // The cast runs after five successful lookups. A root that is not a
                            // MaterialCardView throws ClassCastException here, before the last
                            // five lookups are tried.
                            MaterialCardView cardView = (MaterialCardView) view;
                            id = ResourceIds.badgeText;
                            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (labelText != null) {
                                id = ResourceIds.cardFooterText;
                                MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (footerText != null) {
                                    id = ResourceIds.discountView;
                                    MaterialTextView discountView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (discountView != null) {
                                        id = ResourceIds.currentPriceView;
                                        MaterialTextView currentPriceView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (currentPriceView != null) {
                                            id = ResourceIds.stockLimitView;
                                            MaterialTextView stockLimitView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (stockLimitView != null) {
                                                // Reached only with all ten children found. cardView
                                                // is passed as both root and cardView.
                                                return new SubcategoryCardBinding(
                                                        cardView,
                                                        counter,
                                                        titleText,
                                                        subtitleText,
                                                        descriptionText,
                                                        image,
                                                        cardView,
                                                        labelText,
                                                        footerText,
                                                        discountView,
                                                        currentPriceView,
                                                        stockLimitView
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
        // Example: if the card has everything except a stock-limit view, id is
        // ResourceIds.stockLimitView and the message names that resource.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
