/*
 * Binds a ConstraintLayout screen made of a recycler list, a shimmer loading layout and a title
 * text into final fields. bind looks the three children up in that order, throws a
 * NullPointerException naming the first missing one, and otherwise casts the root and builds the
 * binding. getRoot returns the root unchanged.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView titleText;

    private ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
                               @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        // id is overwritten before every look-up, so when a check fails it still holds the id of
        // the view that was missing.
        int id = com.calleria.forefront.NavIds.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = com.calleria.forefront.NavIds.shimmer_layout;
            // The found view is cast to ShimmerFrameLayout, so a different view class under this
            // id throws ClassCastException.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout != null) {
                id = com.calleria.forefront.NavIds.title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The root is cast to ConstraintLayout here, after all three children were
                    // found.
                    return new ShimmerListBinding((ConstraintLayout) rootView, recyclerView, shimmerLayout,
                            titleText);
                }
            }
        }
        // Reached whenever any of the three checks fails; the resource name of the id left in id
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
