/*
 * Holds the three text views of a merchant statistic card: bind finds them under a given root and
 * wraps them, while inflate first adds the card layout to a parent and then binds that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.albevo.R;

/**
 * Binding of InfoCardView's merchant statistic card (written: it stands nowhere): emoji, label and
 * percentage, inflated into the parent, which becomes the root.
 */
public final class InfoCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView emoji;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView percentage;

    private InfoCardBinding(@NonNull View rootView, @NonNull TextView emoji, @NonNull TextView label,
            @NonNull TextView percentage) {
        this.rootView = rootView;
        this.emoji = emoji;
        this.label = label;
        this.percentage = percentage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoCardBinding bind(@NonNull View root) {
        int id;
        // The labelled block sends each failed lookup to the single throw below, with id still set
        // to the view that was missing; if statLabel is absent, the message names statLabel and
        // statPercentage is never looked up.
        missingId: {
            id = R.id.statEmoji;
            TextView emoji = ViewBindings.findChildViewById(root, id);
            if (emoji == null) {
                break missingId;
            }
            id = R.id.statLabel;
            TextView label = ViewBindings.findChildViewById(root, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.statPercentage;
            TextView percentage = ViewBindings.findChildViewById(root, id);
            if (percentage == null) {
                break missingId;
            }
            return new InfoCardBinding(root, emoji, label, percentage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent, so bind searches the parent's
        // children rather than a separate card root.
        inflater.inflate(R.layout.merchant_stat_card, parent);
        return bind(parent);
    }
}
