/*
 * Binds an image strip layout whose root is a ConstraintLayout holding three shapeable images.
 * bind finds the three images under the given view and fails with a NullPointerException naming
 * the first id it could not find. inflate builds the layout, attaches it to the parent only when
 * asked, and then hands the new view to bind.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import productcard.LayoutResources;
import productcard.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageStripBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView imageOne;

    @NonNull
    public final ShapeableImageView imageTwo;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView imageThree;

    private ImageStripBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView imageOne,
            @NonNull ShapeableImageView imageTwo,
            @NonNull ShapeableImageView imageThree
    ) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    @NonNull
    public static ImageStripBinding bind(@NonNull View view) {
        int id = ResourceIds.imageOne;
        ShapeableImageView imageOne = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (imageOne != null) {
            id = ResourceIds.imageTwo;
            ShapeableImageView imageTwo = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (imageTwo != null) {
                id = ResourceIds.imageThree;
                ShapeableImageView imageThree = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (imageThree != null) {
                    return new ImageStripBinding(
                            (ConstraintLayout) view,
                            imageOne,
                            imageTwo,
                            imageThree
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @NonNull
    public static ImageStripBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater compute layout params from the
        // parent without adding the view. parent may be null when attachToParent is false.
        View view = inflater.inflate(LayoutResources.imageStrip, parent, false);
        if (attachToParent) {
            // Attaching is a separate step so the caller chooses whether the parent owns the view.
            // Either way, the new view itself is what gets bound and returned as the root.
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
