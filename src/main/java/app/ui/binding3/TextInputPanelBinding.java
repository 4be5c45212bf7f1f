/*
 * Binds a LinearLayout holding a TextView title, an EditText and a LineHeightTextView description,
 * all required. bind finds them in that order and throws on the first missing ID.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.LineHeightTextView;

public final class TextInputPanelBinding implements ViewBinding {
    @NonNull
    public final LineHeightTextView descriptionView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView titleView;

    @NonNull
    private final LinearLayout root;

    private TextInputPanelBinding(@NonNull LinearLayout root, @NonNull TextView titleView,
            @NonNull EditText inputField, @NonNull LineHeightTextView descriptionView) {
        this.root = root;
        this.titleView = titleView;
        this.inputField = inputField;
        this.descriptionView = descriptionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextInputPanelBinding bind(@NonNull View rootView) {
        int i = ViewIds.inputTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = ViewIds.inputField;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, i);
            if (editText != null) {
                // descriptionView is filled from the inputDescription ID, which
                // LottieInputFormBinding reads as a plain TextView. Here the view must be a
                // LineHeightTextView, or the cast fails.
                i = ViewIds.inputDescription;
                LineHeightTextView lineHeightTextView = (LineHeightTextView)
                        ViewBindings.findChildViewById(rootView, i);
                if (lineHeightTextView != null) {
                    // rootView must be a LinearLayout for this cast to succeed.
                    return new TextInputPanelBinding((LinearLayout) rootView, textView, editText, lineHeightTextView);
                }
            }
        }
        // Reached as soon as one lookup returns null, with i still holding that ID.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }
}
