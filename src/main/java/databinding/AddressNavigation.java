/*
 * View binding for the view_tooltip layout: bind finds the tooltip text under a given root, and
 * inflate attaches the layout to a parent and then binds that parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.albevo.R;

/**
 * Binding of the tooltip view (written: TooltipView binds it under this name): the tooltip text,
 * inflated into the parent, which becomes the root.
 */
public final class AddressNavigation implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tooltipText;

    private AddressNavigation(@NonNull View rootView, @NonNull TextView tooltipText) {
        this.rootView = rootView;
        this.tooltipText = tooltipText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressNavigation bind(@NonNull View root) {
        // The lookup starts below the root, so the root itself is never matched; a missing view
        // throws with the id's resource name.
        TextView tooltipText = ViewBindings.findChildViewById(root, R.id.tooltipText);
        if (tooltipText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tooltipText)));
        }
        return new AddressNavigation(root, tooltipText);
    }

    @NonNull
    public static AddressNavigation inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching to the parent makes the parent, not the layout's top view, the root that bind
        // searches and getRoot returns.
        inflater.inflate(R.layout.view_tooltip, parent);
        return bind(parent);
    }
}
