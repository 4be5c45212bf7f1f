/*
 * Binds the main activity layout: a ConstraintLayout root holding a bottom navigation bar and a
 * fragment container. Both inflate overloads load LayoutRes.main_activity and end in bind, the
 * one-argument form passing no parent and no attach. bind requires the navigation and container
 * ids and exposes the root twice, as getRoot and as contentLayout.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private MainActivityBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout contentLayout,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, and
        // attachToParent false keeps the addView call from being reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        // attachToRoot is false here; attaching, when asked, is done by addView so the view handed
        // to bind stays the layout root rather than parentView.
        View root = inflater.inflate(LayoutRes.main_activity, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        // A missing child breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = NavIds.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // The root view is also exposed as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            // Checked after the navigation bar: if both ids are absent, the exception names
            // bottom_navigation.
            id = NavIds.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The same object fills both rootLayout and contentLayout, so getRoot() and
            // contentLayout are identical and a change made through one shows through the other.
            return new MainActivityBinding(contentLayout, bottomNavigation, contentLayout,
                    fragmentContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
