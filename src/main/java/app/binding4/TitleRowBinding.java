/*
 * Binds a two-line row rooted at a LinearLayoutCompat: bind finds the subtitle and title text
 * views, and inflate loads the titleRow layout into a new root before calling bind on it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatTextView textTitle;

    private TitleRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView textSubtitle,
            @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View rootView) {
        int id;
        // The subtitle is looked up first, so a layout lacking both views reports textSubtitle in
        // the exception message.
        missingId: {
            id = AppIds.ViewIds.textSubtitle;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textTitle;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the row's top view is not a
            // LinearLayoutCompat.
            return new TitleRowBinding((LinearLayoutCompat) rootView, textSubtitle, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = AppIds.LayoutIds.titleRow;
        // false makes inflate return the new row itself while still taking layout params from
        // parent; addView runs only on request and then needs a non-null parent.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
