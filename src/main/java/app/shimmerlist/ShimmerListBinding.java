/*
 * Binds a RecyclerView, a title text view and a shimmer placeholder from a layout merged into a
 * parent the caller supplies. inflate attaches the layout to the parent and then binds that
 * parent, so getRoot returns the parent itself. bind looks up the list, then the title, then the
 * shimmer layout. It builds the binding only when all three exist and otherwise throws with the
 * resource name of the first one missing.
 */
package app.shimmerlist;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.IdRes;
import resources.ShimmerListIds;

/**
 * View binding for a list layout with a shimmer placeholder; the views are merged into the given parent.
 */
public final class ShimmerListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    private final View root;

    private ShimmerListBinding(@NonNull View root, @NonNull RecyclerView list,
            @NonNull AppCompatTextView titleText, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.list = list;
        this.titleText = titleText;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        int id;
        id = ShimmerListIds.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = ShimmerListIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ShimmerListIds.shimmerLayout;
                ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                if (shimmerLayout != null) {
                    return new ShimmerListBinding(rootView, list, titleText, shimmerLayout);
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's ID. For
        // example, it is ShimmerListIds.titleText when the list was found but the title was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checks at run time, since the @NonNull annotation alone does not stop a null argument
        // from reaching the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(IdRes.layoutShimmerList, parent);
        return bind(parent);
    }
}
