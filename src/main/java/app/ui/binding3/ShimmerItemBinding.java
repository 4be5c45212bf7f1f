/*
 * Binds the views of LayoutIds.shimmerItem: a ShapeableImageView, two LineHeightTextViews, an
 * ImageView, a ConstraintLayout and a ShimmerFrameLayout. The root is held as a plain View,
 * because inflate attaches the layout into the caller's parent and then binds that parent. bind
 * performs ordered lookups and throws on the first ID that is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.LineHeightTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerItemBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final LineHeightTextView subtitleView;

    @NonNull
    public final LineHeightTextView titleView;

    /**
     * Typed as View so that any container, including a parent supplied by the caller, can serve as
     * the root without a cast.
     */
    @NonNull
    private final View root;

    private ShimmerItemBinding(@NonNull View root, @NonNull ShapeableImageView avatarImage,
            @NonNull LineHeightTextView titleView, @NonNull LineHeightTextView subtitleView,
            @NonNull ImageView iconView, @NonNull ConstraintLayout contentLayout,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerItemBinding bind(@NonNull View rootView) {
        // Lookups cover everything under rootView, not only the views from this layout, so these
        // IDs must be unique within it.
        int i = ViewIds.shimmerImage;
        ShapeableImageView shapeableImageView = (ShapeableImageView)
                ViewBindings.findChildViewById(rootView, i);
        if (shapeableImageView != null) {
            i = ViewIds.shimmerTitle;
            LineHeightTextView lineHeightTextView = (LineHeightTextView)
                    ViewBindings.findChildViewById(rootView, i);
            if (lineHeightTextView != null) {
                i = ViewIds.shimmerSubtitle;
                LineHeightTextView lineHeightTextView2 = (LineHeightTextView)
                        ViewBindings.findChildViewById(rootView, i);
                if (lineHeightTextView2 != null) {
                    i = ViewIds.shimmerIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView != null) {
                        i = ViewIds.shimmerContent;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (constraintLayout != null) {
                            i = ViewIds.shimmerLayout;
                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)
                                    ViewBindings.findChildViewById(rootView, i);
                            if (shimmerFrameLayout != null) {
                                // No root cast is needed here, so bind accepts any View. Only the
                                // child casts can throw ClassCastException.
                                return new ShimmerItemBinding(rootView, shapeableImageView,
                                        lineHeightTextView, lineHeightTextView2, imageView, constraintLayout,
                                        shimmerFrameLayout);
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the lookup that failed, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }

    /**
     * The layout is always attached, because the two-argument inflate adds it to parent. The root
     * of the returned binding is parent itself, not the inflated view.
     */
    @NonNull
    public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent skips inflation and throws NullPointerException with the message parent.
        if (parent != null) {
            inflater.inflate(LayoutIds.shimmerItem, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
