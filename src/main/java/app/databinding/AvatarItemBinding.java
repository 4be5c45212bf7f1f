/*
 * Holds typed references to the avatar item's two shaped images and its name text. inflate adds
 * the layout's views straight into the given parent, then passes that parent to bind, which looks
 * up each required child by id and fails on the first one missing. The parent, not a newly created
 * view, becomes the binding's root, so getRoot returns whatever container the caller supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.LayoutRes;
import app.base.viewmodel.ResourceIds;

public final class AvatarItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView primaryImage;

    @NonNull
    public final ShapeableImageView secondaryImage;

    @NonNull
    public final TextView nameView;

    private AvatarItemBinding(@NonNull View rootView,
                              @NonNull ShapeableImageView primaryImage,
                              @NonNull ShapeableImageView secondaryImage,
                              @NonNull TextView nameView) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.nameView = nameView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each lookup sets id before it searches, so a break carries the failing id out of the
        // block. For example, if primaryImage is found but secondaryImage is not, id is left equal
        // to ResourceIds.secondaryImage, and that is the id reported.
        missingId: {
            id = ResourceIds.primaryImage;
            ShapeableImageView primaryImage = ViewBindings.findChildViewById(view, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = ResourceIds.secondaryImage;
            ShapeableImageView secondaryImage = ViewBindings.findChildViewById(view, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = ResourceIds.nameText;
            TextView nameView = ViewBindings.findChildViewById(view, id);
            if (nameView == null) {
                break missingId;
            }

            return new AvatarItemBinding(view, primaryImage, secondaryImage, nameView);
        }
        // Reached only through a break; getResourceName turns the integer id into its readable
        // resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // The check runs at run time because @NonNull is not enforced there; a null parent fails
        // here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        int id = LayoutRes.layoutAvatarItem;
        // With a non-null parent, this two-argument inflate attaches the inflated views to parent
        // and returns parent, so the result is not needed and bind runs on parent.
        inflater.inflate(id, parent);
        return AvatarItemBinding.bind(parent);
    }
}
