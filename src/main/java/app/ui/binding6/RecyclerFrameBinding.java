/*
 * Binds a ConstraintLayout screen holding a recycler list, a header image, a content frame and a
 * title text into final fields. bind looks the four children up in that order under the given
 * root, casting each to its declared class, and builds the binding only when all are present. The
 * first absent one makes it throw a NullPointerException naming that view's resource.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView titleText;

    private RecyclerFrameBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemsRecycler,
                                 @NonNull ImageView headerImage, @NonNull FrameLayout contentFrame,
                                 @NonNull TextView titleText) {
        this.rootView = rootView;
        this.itemsRecycler = itemsRecycler;
        this.headerImage = headerImage;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
    }

    @NonNull
    public static RecyclerFrameBinding bind(@NonNull View rootView) {
        // id is overwritten before each search, so on failure it names the view that was missing,
        // and only the first absent view in this order is reported.
        int id = com.calleria.forefront.NavIds.items_recycler;
        RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (itemsRecycler != null) {
            id = com.calleria.forefront.NavIds.header_image;
            ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerImage != null) {
                id = com.calleria.forefront.NavIds.content_frame;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentFrame != null) {
                    id = com.calleria.forefront.NavIds.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The root is cast to ConstraintLayout only after all four children were
                        // found, so a root of another class throws ClassCastException here.
                        return new RecyclerFrameBinding((ConstraintLayout) rootView, itemsRecycler, headerImage,
                                contentFrame, titleText);
                    }
                }
            }
        }
        // Reached whenever any of the four checks fails; the id left in id is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
        return rootView;
    }
}
