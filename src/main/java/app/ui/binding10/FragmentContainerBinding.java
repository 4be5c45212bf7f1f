/*
 * Wraps a layout whose root is itself a FragmentContainerView: inflate builds the tree from
 * LayoutIds.fragmentContainer and hands it to bind, which does no child lookups and stores the
 * root twice.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import res.LayoutIds;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * Same object as rootView; bind passes the root for both constructor arguments.
     */
    @NonNull
    public final FragmentContainerView container;

    private FragmentContainerBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout parameters; the
        // explicit addView below does the attaching, and with attachToParent true a null parent
        // makes addView fail.
        View root = inflater.inflate(LayoutIds.fragmentContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FragmentContainerView container = (FragmentContainerView) rootView;
        return new FragmentContainerBinding((FragmentContainerView) rootView, container);
    }
}
