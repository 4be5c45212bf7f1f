/*
 * Wraps a layout root with no bound children: inflate loads the placeholder layout, and bind
 * rejects a null root and otherwise stores it as the view returned by getRoot.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PlaceholderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before the constructor runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
        return new PlaceholderBinding(rootView);
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = AppIds.LayoutIds.placeholder;
        // false keeps the returned view as the layout root; it joins parent only through the
        // addView below.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
