/*
 * Binds the shimmer placeholder layout: a FrameLayout root containing a ShimmerFrameLayout and
 * five plain placeholder views. Both inflate overloads load LayoutRes.shimmer_layout and hand the
 * root to bind; the one-argument form inflates with no parent. bind resolves the shimmer container
 * and then the five placeholders in order, and the binding exists only if all six are found.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;

public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Placeholder fields are typed as plain View, so they expose only generic view operations and
     * accept any view type found under their ids.
     */
    @NonNull
    public final View fifthPlaceholder;

    @NonNull
    public final View firstPlaceholder;

    @NonNull
    public final View fourthPlaceholder;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View secondPlaceholder;

    @NonNull
    public final View thirdPlaceholder;

    /**
     * Five parameters share the type View; the order here must match the call in bind, or the
     * placeholders are bound to the wrong views without any compile error.
     */
    private ShimmerLayoutBinding(@NonNull FrameLayout rootLayout,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View firstPlaceholder,
            @NonNull View secondPlaceholder, @NonNull View thirdPlaceholder,
            @NonNull View fourthPlaceholder, @NonNull View fifthPlaceholder) {
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
        this.firstPlaceholder = firstPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
        this.thirdPlaceholder = thirdPlaceholder;
        this.fourthPlaceholder = fourthPlaceholder;
        this.fifthPlaceholder = fifthPlaceholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the inflated root gets no parent-derived
        // layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the FrameLayout root itself; attaching is
        // done by addView when requested, which needs a non-null parentView.
        View root = inflater.inflate(LayoutRes.shimmer_layout, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View view) {
        // A missing child breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = NavIds.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = NavIds.first_placeholder;
            View firstPlaceholder = ViewBindings.findChildViewById(view, id);
            if (firstPlaceholder == null) {
                break missingId;
            }

            id = NavIds.second_placeholder;
            View secondPlaceholder = ViewBindings.findChildViewById(view, id);
            if (secondPlaceholder == null) {
                break missingId;
            }

            id = NavIds.third_placeholder;
            View thirdPlaceholder = ViewBindings.findChildViewById(view, id);
            if (thirdPlaceholder == null) {
                break missingId;
            }

            id = NavIds.fourth_placeholder;
            View fourthPlaceholder = ViewBindings.findChildViewById(view, id);
            if (fourthPlaceholder == null) {
                break missingId;
            }

            // The fifth placeholder is found by the shared footer id rather than a
            // placeholder-specific one; the search stays under this root, so footer views of other
            // layouts are not matched.
            id = NavIds.footer;
            View fifthPlaceholder = ViewBindings.findChildViewById(view, id);
            if (fifthPlaceholder == null) {
                break missingId;
            }

            // Cast at the end: a root that is not a FrameLayout throws ClassCastException only
            // after all six lookups succeed.
            return new ShimmerLayoutBinding((FrameLayout) view, shimmerLayout, firstPlaceholder,
                    secondPlaceholder, thirdPlaceholder, fourthPlaceholder, fifthPlaceholder);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
