/*
 * Binds a list item laid out in a ConstraintLayout with a shaped image and three text views into
 * final fields. bind looks up the image, label, subtitle and title in that order under the given
 * root and returns a binding only when all four exist; otherwise it throws naming the first
 * missing id. The title_text id is also used by other bindings, which is harmless because each
 * look-up searches only under the root it is given.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    private ShapeableImageItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ShapeableImageView imageView, @NonNull TextView labelText,
                                      @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ShapeableImageItemBinding bind(@NonNull View rootView) {
        // Cast to ShapeableImageView, so an ordinary ImageView under this id throws
        // ClassCastException rather than failing the null check.
        int id = com.calleria.forefront.NavIds.image_view;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // Each step overwrites id before searching, so the message below names the first view
            // in this order that was absent.
            id = com.calleria.forefront.NavIds.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = com.calleria.forefront.NavIds.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = com.calleria.forefront.NavIds.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The root is cast to ConstraintLayout only once every child was found.
                        return new ShapeableImageItemBinding((ConstraintLayout) rootView, imageView, labelText,
                                subtitleText, titleText);
                    }
                }
            }
        }
        // Reached whenever a look-up returned null; the remaining id's resource name forms the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
