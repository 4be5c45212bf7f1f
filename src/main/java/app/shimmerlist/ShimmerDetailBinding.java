/*
 * Binds two RecyclerViews, a shimmer placeholder and a text view from a layout whose views are
 * added straight into a parent the caller supplies. inflate adds the layout to that parent and
 * then hands the same parent to bind, so the binding's root is the parent rather than a newly
 * created view. bind checks each child in turn and throws, naming the first missing ID, if any
 * child is absent.
 */
package app.shimmerlist;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.IdRes;
import resources.ShimmerListIds;

/**
 * View binding for a two-list layout with a shimmer placeholder; the views are merged into the given parent.
 */
public final class ShimmerDetailBinding implements ViewBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Typed as plain View because bind accepts any container and casts nothing.
     */
    @NonNull
    private final View root;

    private ShimmerDetailBinding(@NonNull View root, @NonNull RecyclerView list,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView secondList,
            @NonNull TextView emptyText) {
        this.root = root;
        this.list = list;
        this.shimmerLayout = shimmerLayout;
        this.secondList = secondList;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerDetailBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so a failed lookup falls through to the error
        // message with that ID.
        int id;
        id = ShimmerListIds.detailList;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = ShimmerListIds.detailShimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout != null) {
                id = ShimmerListIds.list;
                RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
                if (secondList != null) {
                    id = ShimmerListIds.titleText;
                    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        return new ShimmerDetailBinding(rootView, list, shimmerLayout, secondList, emptyText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShimmerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this check turns a null parent into an
        // immediate exception that names the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this overload attaches the inflated views to it, which is why
        // bind is given the parent afterwards.
        inflater.inflate(IdRes.layoutShimmerDetail, parent);
        return bind(parent);
    }
}
