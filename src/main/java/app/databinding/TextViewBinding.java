/*
 * Wraps a layout made of a single AppCompatTextView with no children. inflate creates it detached
 * and optionally adds it to parent. bind only checks for null and casts the view, so no id lookups
 * happen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import app.base.viewmodel.LayoutRes;

public final class TextViewBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    private TextViewBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View root) {
        // The null check runs before the cast, so a null view fails with the message "rootView",
        // while a non-null view of another type throws ClassCastException.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new TextViewBinding((AppCompatTextView) root);
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        int id = LayoutRes.layoutTextView;
        View view = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TextViewBinding.bind(view);
    }
}
