/*
 * Gives typed access to an icon with a title and a subtitle. inflate places the layout's views
 * directly into the given parent, then bind searches that parent for the title, icon and subtitle
 * ids in that order. The binding's root is the parent itself, not a view created here, and bind
 * throws naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.viewmodel.LayoutRes;
import app.base.viewmodel.ResourceIds;

public final class IconTextBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    private IconTextBinding(@NonNull View rootView,
                            @NonNull TextView titleView,
                            @NonNull ImageView iconView,
                            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each lookup sets id first, so a break leaves id at the failing view. For example, with
        // the title found and the icon missing, ResourceIds.iconTextIcon is reported.
        missingId: {
            id = ResourceIds.iconTextTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.iconTextIcon;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.iconTextSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new IconTextBinding(view, titleView, iconView, subtitleView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
        // An explicit check is needed because @NonNull is not enforced at run time; a null parent
        // fails here with the message "parent" instead of inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        int id = LayoutRes.layoutIconText;
        // Attaches the inflated views to parent; the returned view is not kept, because bind works
        // on parent directly.
        inflater.inflate(id, parent);
        return IconTextBinding.bind(parent);
    }
}
