/*
 * Binds a layout rooted in a NestedScrollView. bind looks up twelve child views by the ids in
 * RestrictedZoneIds2, and only if every lookup succeeds does it build an instance exposing them as
 * final fields. The lookups run in a fixed order and stop at the first missing view. That view's
 * resource name goes into the exception message.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.albevo.core.fenterix.RestrictedZoneIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FenteRixBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final TextView hoursView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The parameters follow the lookup order in bind, not the order the fields are declared in. A
     * new view must take the same position in this signature and in the constructor call.
     */
    private FenteRixBinding(@NonNull NestedScrollView rootView,
                            @NonNull TextView titleView,
                            @NonNull MaterialButton actionButton,
                            @NonNull ImageView iconView,
                            @NonNull TextView subtitleView,
                            @NonNull TextView detailView,
                            @NonNull ImageView badgeIcon,
                            @NonNull TextView addressView,
                            @NonNull TextView statusView,
                            @NonNull TextView priceView,
                            @NonNull ImageView closeIcon,
                            @NonNull TextView hoursView,
                            @NonNull TextView phoneView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.badgeIcon = badgeIcon;
        this.addressView = addressView;
        this.statusView = statusView;
        this.priceView = priceView;
        this.closeIcon = closeIcon;
        this.hoursView = hoursView;
        this.phoneView = phoneView;
    }

    @NonNull
    public static FenteRixBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was missing.
        int id;

        missingId: {
            id = RestrictedZoneIds2.titleView;
            // findChildViewById yields null when no match is found, and the null check catches
            // that. A match of the wrong type throws ClassCastException at the cast instead.
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;

            id = RestrictedZoneIds2.actionButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            // For example, suppose titleView and actionButton are found but iconView is not. Then
            // id holds RestrictedZoneIds2.iconView at the break, the nine later lookups are
            // skipped, and the message names that id.
            id = RestrictedZoneIds2.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            id = RestrictedZoneIds2.subtitleView;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) break missingId;

            id = RestrictedZoneIds2.detailView;
            TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) break missingId;

            id = RestrictedZoneIds2.badgeIcon;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) break missingId;

            id = RestrictedZoneIds2.addressView;
            TextView addressView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) break missingId;

            id = RestrictedZoneIds2.statusView;
            TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) break missingId;

            id = RestrictedZoneIds2.priceView;
            TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) break missingId;

            id = RestrictedZoneIds2.closeIcon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) break missingId;

            id = RestrictedZoneIds2.hoursView;
            TextView hoursView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hoursView == null) break missingId;

            id = RestrictedZoneIds2.phoneView;
            TextView phoneView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) break missingId;

            // The root is cast only after all twelve lookups succeed. A root that is not a
            // NestedScrollView throws ClassCastException rather than the missing-view exception.
            return new FenteRixBinding((NestedScrollView) rootView, titleView, actionButton, iconView,
                    subtitleView, detailView, badgeIcon, addressView, statusView, priceView, closeIcon,
                    hoursView, phoneView);
        }
        String idName = rootView.getResources().getResourceName(id);
        // A missing view throws instead of returning null, so callers never receive a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the root view that was passed to bind.
        return rootView;
    }
}
