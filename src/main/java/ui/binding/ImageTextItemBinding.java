/*
 * Binds an item layout with a ConstraintLayout root to a shapeable image and two text views. bind
 * checks image, title and subtitle in that order and stops at the first absent one, throwing with
 * its resource name. Otherwise it wraps all three children together with the root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ImageTextItemBinding(@NonNull final ConstraintLayout rootLayout,
                                  @NonNull final ShapeableImageView imageView,
                                  @NonNull final TextView titleText,
                                  @NonNull final TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull final View view) {
        // Unlike ActionItemBinding, no button lookup comes before the image. itemImage is
        // therefore the first id checked, and it is the one reported when the layout has none of
        // the three children.
        int id = resources.NavActionIds.itemImage;
        final ShapeableImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = resources.NavActionIds.itemTitleText;
            final TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = resources.NavActionIds.itemSubtitleText;
                final TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    // The root cast comes after every lookup. A root of another type still has all
                    // three children searched before it fails with ClassCastException.
                    return new ImageTextItemBinding((ConstraintLayout) view, imageView,
                            titleText, subtitleText);
                }
            }
        }
        // id is the last looked-up view, the one that is missing
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
