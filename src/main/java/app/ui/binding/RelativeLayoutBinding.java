/*
 * Binds a RelativeLayout root with two LinearLayout containers and two AppCompatTextView labels.
 * bind searches for them in the order first layout, second layout, primary label, secondary label,
 * and throws at the first absent one with its resource name. On success the root is cast and
 * passed with the four views to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ViewIdHolder;

/**
 * View binding for a relative layout with two containers and two labels.
 */
public final class RelativeLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    private RelativeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a failed search leaves the missing view's ID here for the
        // error message.
        int id;
        missingId: {
            id = ViewIdHolder.firstLayout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIdHolder.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The label fields are filled from differently named IDs: firstLabel comes from
            // ViewIdHolder.primaryLabel and secondLabel from ViewIdHolder.secondaryLabel.
            id = ViewIdHolder.primaryLabel;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ViewIdHolder.secondaryLabel;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all four lookups succeed; another root
            // type throws ClassCastException here.
            return new RelativeLayoutBinding((RelativeLayout) rootView, firstLayout, secondLayout,
                    firstLabel, secondLabel);
        }
        // getResourceName turns the int ID left in id into its resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
