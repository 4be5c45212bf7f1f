/*
 * Wraps a layout whose root is itself an AppCompatTextView, so there are no child views to look
 * up; bind only checks the root for null and casts it, and inflate builds the view from its layout
 * resource and hands it to bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private TextItemBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // Throws with the message rootView when called with null, despite the NonNull annotation,
        // before any cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an AppCompatTextView throws ClassCastException here.
        return new TextItemBinding((AppCompatTextView) rootView);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated with attachToRoot false so layout params come from the parent while adding
        // stays under attachToParent; with attachToParent true a null parent throws at addView.
        View root = inflater.inflate(com.calleria.forefront.LayoutRes.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
