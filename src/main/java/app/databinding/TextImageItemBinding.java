/*
 * Binds an item whose ConstraintLayout root holds a text view and an image. inflate creates the
 * layout detached, optionally adds it to parent, and passes the new root to bind. bind casts the
 * root first, uses it as both rootView and contentLayout, and then requires the text and image
 * children by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.LayoutRes;
import app.base.viewmodel.ResourceIds;

public final class TextImageItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final ImageView imageView;

    private TextImageItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull AppCompatTextView textView,
                                 @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextImageItemBinding bind(@NonNull View root) {
        // The root view itself doubles as the content layout.
        ConstraintLayout contentLayout = (ConstraintLayout) root;

        int id;
        // The cast above runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even when both children exist. When the text is found but the image
        // is missing, ResourceIds.imageView is reported.
        missingId: {
            id = ResourceIds.itemText;
            AppCompatTextView textView = ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }

            id = ResourceIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }

            return new TextImageItemBinding(contentLayout, contentLayout, textView, imageView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        int id = LayoutRes.layoutTextImageItem;
        // Inflated detached so the layout's own root is returned for bind. When attachToParent is
        // true, parent must be non-null for addView.
        View view = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TextImageItemBinding.bind(view);
    }
}
