/*
 * Holds an image and a text view for a small image-with-text layout. inflate adds the layout's
 * views into the given parent and binds against that parent, which therefore becomes the root.
 * bind requires both ids and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.LayoutRes;
import app.base.viewmodel.ResourceIds;

public final class ImageTextBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ImageTextBinding(@NonNull View rootView,
                             @NonNull ImageView imageView,
                             @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Looked up with the shared ResourceIds.imageView id, also used by CardItemBinding and
        // TextImageItemBinding. If the image is missing, the text lookup is never attempted.
        missingId: {
            id = ResourceIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.imageText;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            return new ImageTextBinding(view, imageView, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        // Enforces the @NonNull contract at run time, failing at once with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        int id = LayoutRes.layoutImageText;
        // Attaches the views to parent; bind(parent) then finds the new children beneath it, and
        // getRoot returns parent.
        inflater.inflate(id, parent);
        return ImageTextBinding.bind(parent);
    }
}
