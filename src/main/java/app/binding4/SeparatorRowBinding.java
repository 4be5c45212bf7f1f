/*
 * Binds a row layout rooted at a LinearLayoutCompat with a title text view and two plain views, a
 * line and a bottom spacer. inflate loads the separatorRow layout and passes its root to bind.
 * bind resolves the children in order and throws a NullPointerException naming the first missing
 * one.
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

public final class SeparatorRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final View spacerBottom;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final View viewLine;

    /**
     * Parameters follow the lookup order in bind (title, line, spacer), not the order in which the
     * fields are declared.
     */
    private SeparatorRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView textTitle,
            @NonNull View viewLine, @NonNull View spacerBottom) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.viewLine = viewLine;
        this.spacerBottom = spacerBottom;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SeparatorRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppIds.ViewIds.textTitle;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = AppIds.ViewIds.viewLine;
            // viewLine and spacerBottom are typed as plain View, so any view class carrying these
            // ids satisfies the lookup.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = AppIds.ViewIds.spacerBottom;
            View spacerBottom = ViewBindings.findChildViewById(rootView, id);
            if (spacerBottom == null) {
                break missingId;
            }

            return new SeparatorRowBinding((LinearLayoutCompat) rootView, textTitle, viewLine, spacerBottom);
        }
        // id still holds the lookup that failed; with the title and line present but no spacer,
        // the message names spacerBottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SeparatorRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int id = AppIds.LayoutIds.separatorRow;
        // The new root is added to parent only when attachToParent is true, so parent may be null
        // only when it is false.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
