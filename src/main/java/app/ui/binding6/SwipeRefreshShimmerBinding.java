/*
 * Binds a layout whose root is a VerticalSwipeRefresh holding a recycler list, a shimmer loading
 * layout and two text views. bind looks up the recycler, shimmer, subtitle and title in order and
 * throws naming the first missing id. The swipe refresh is not searched for: it is the root
 * itself, so the rootView and swipeRefresh fields end up referring to the same object.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.VerticalSwipeRefresh;

public final class SwipeRefreshShimmerBinding implements ViewBinding {
    @NonNull
    private final VerticalSwipeRefresh rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView subtitleText;
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both
     * constructor parameters.
     */
    @NonNull
    public final VerticalSwipeRefresh swipeRefresh;
    @NonNull
    public final TextView titleText;

    private SwipeRefreshShimmerBinding(@NonNull VerticalSwipeRefresh rootView, @NonNull RecyclerView recyclerView,
                                       @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView subtitleText,
                                       @NonNull VerticalSwipeRefresh swipeRefresh,
                                       @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.subtitleText = subtitleText;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
    }

    @NonNull
    public static SwipeRefreshShimmerBinding bind(@NonNull View rootView) {
        // id is overwritten before each search, so a failed check leaves the missing view's id in
        // it for the message below.
        int id = com.calleria.forefront.NavIds.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = com.calleria.forefront.NavIds.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout != null) {
                id = com.calleria.forefront.NavIds.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // The root doubles as the swipe refresh view and is cast before the title
                    // look-up, so a root of another class throws ClassCastException here even when
                    // the title text would also be missing.
                    VerticalSwipeRefresh swipeRefresh = (VerticalSwipeRefresh) rootView;
                    id = com.calleria.forefront.NavIds.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // swipeRefresh is passed twice, once as the root and once as the public
                        // field, so both hold the same reference.
                        return new SwipeRefreshShimmerBinding(swipeRefresh, recyclerView, shimmerLayout,
                                subtitleText, swipeRefresh, titleText);
                    }
                }
            }
        }
        // Reached whenever any look-up returned null; the id left in id is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public VerticalSwipeRefresh getRoot() {
        return rootView;
    }
}
