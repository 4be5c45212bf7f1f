/*
 * Binds an item layout with a ConstraintLayout root to a button, a shapeable image and a caption.
 * bind checks the three ids in that order and builds the binding only if all are present;
 * otherwise it throws, naming the first absent one. Instances exist only through bind, so no field
 * is null.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageActionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final TextView captionText;

    private ImageActionItemBinding(@NonNull final ConstraintLayout rootLayout,
                                    @NonNull final MaterialButton actionButton,
                                    @NonNull final ShapeableImageView imageView,
                                    @NonNull final TextView captionText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.captionText = captionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageActionItemBinding bind(@NonNull final View view) {
        int id = resources.NavActionIds.itemButton;
        final MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = resources.NavActionIds.itemImage;
            // The image must be a ShapeableImageView or a subclass of it. A plain ImageView under
            // itemImage fails this assignment with ClassCastException.
            final ShapeableImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // The caption is looked up under itemSubtitleText, the same id that
                // ActionItemBinding and ImageTextItemBinding use for their subtitle field. One
                // child id therefore serves all three bindings.
                id = resources.NavActionIds.itemSubtitleText;
                final TextView captionText = ViewBindings.findChildViewById(view, id);
                if (captionText != null) {
                    return new ImageActionItemBinding((ConstraintLayout) view, actionButton,
                            imageView, captionText);
                }
            }
        }
        // id is the last looked-up view, the one that is missing
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
