/*
 * Binds a card rooted at a MaterialCardView that holds an image and two text views. bind resolves
 * them in order and builds the binding once all three exist. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ThumbCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView imageCategory;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * The constructor takes textTitle before textSubtitle, matching the lookup order rather than
     * the field declaration order.
     */
    private ThumbCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView imageCategory,
            @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubtitle) {
        this.rootView = rootView;
        this.imageCategory = imageCategory;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppIds.ViewIds.imageThumbnail;
            // imageCategory holds the view with id imageThumbnail, textTitle the one with id
            // textCategory, and textSubtitle the one with id textDescription.
            AppCompatImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
            if (imageCategory == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textCategory;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textDescription;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            return new ThumbCardBinding((MaterialCardView) rootView, imageCategory, textTitle, textSubtitle);
        }
        // Reached only through break, with id left at the lookup that returned null;
        // getResourceName turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
