/*
 * Binds a LinearLayoutCompat holding three AppCompatTextViews, filled from the firstText,
 * secondText and thirdText IDs. bind checks them in that order and builds the binding only when
 * all three are present.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextTripleBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    private final LinearLayoutCompat root;

    /**
     * Arguments map one to one onto the fields, in the same order as the lookups in bind.
     */
    private TextTripleBinding(@NonNull LinearLayoutCompat root,
            @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
            @NonNull AppCompatTextView thirdTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static TextTripleBinding bind(@NonNull View rootView) {
        int i = ViewIds.firstText;
        // The cast requires an AppCompatTextView, so a plain TextView under this ID throws
        // ClassCastException.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (appCompatTextView != null) {
            i = ViewIds.secondText;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (appCompatTextView2 != null) {
                i = ViewIds.thirdText;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (appCompatTextView3 != null) {
                    // rootView must be a LinearLayoutCompat for this cast to succeed. A plain
                    // LinearLayout does not qualify.
                    return new TextTripleBinding((LinearLayoutCompat) rootView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                }
            }
        }
        // i names whichever of the three lookups returned null first.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }
}
