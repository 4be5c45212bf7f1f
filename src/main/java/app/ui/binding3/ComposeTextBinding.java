/*
 * Gives typed access to a ConstraintLayout that holds a ComposeView and a LineHeightTextView. The
 * inflate method builds the layout and passes it to bind, and bind can also take a root that
 * already exists. Both paths reach the private constructor only after every child is found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.LineHeightTextView;

public final class ComposeTextBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LineHeightTextView textView;

    @NonNull
    private final ConstraintLayout root;

    private ComposeTextBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeView,
            @NonNull LineHeightTextView textView) {
        this.root = root;
        this.composeView = composeView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ComposeTextBinding bind(@NonNull View rootView) {
        // i always holds the ID being looked up, so when a lookup fails it still points at the
        // missing view that the exception names.
        int i = ViewIds.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, i);
        if (composeView != null) {
            i = ViewIds.valueText;
            LineHeightTextView lineHeightTextView = (LineHeightTextView) ViewBindings.findChildViewById(rootView, i);
            if (lineHeightTextView != null) {
                // The cast throws ClassCastException when rootView is not a ConstraintLayout.
                return new ComposeTextBinding((ConstraintLayout) rootView, composeView, lineHeightTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }

    @NonNull
    public static ComposeTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching still lets parent supply layout params. The view is attached
        // by hand below, so parent may be null only when attachToParent is false.
        View view = inflater.inflate(LayoutIds.composeText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
