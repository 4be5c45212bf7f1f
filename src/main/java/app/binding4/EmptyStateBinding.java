/*
 * Wraps the root of a layout that has no bound children; inflate loads the emptyState layout and
 * bind only checks the root before wrapping it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private EmptyStateBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
        return new EmptyStateBinding(rootView);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = AppIds.LayoutIds.emptyState;
        // With false the inflater returns the new root itself; addView then attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
