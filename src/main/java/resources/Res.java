/*
 * Sorts the ids one sheet reads by resource kind into nested classes, so a caller writes
 * Res.Colors.background or Res.Strings.title; each field holds only an id, while the colour, size,
 * image or text stays in the app's resources.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses (the guest onboarding sheet: Res.Dimens.spacing, ...);
 * each is the app R value of the same resource.
 */
public final class Res {
    public static final class Colors {
        public static final int background = R.color.background;
        public static final int textPrimary = R.color.text_primary;
        /**
         * Same colour id as textPrimary, so editing text_primary changes both the text colour and
         * the icon tint.
         */
        public static final int iconTint = R.color.text_primary;
    }

    public static final class Dimens {
        public static final int cornerRadius = R.dimen.corner_radius;
        public static final int spacing = R.dimen.spacing;
        /**
         * Reads close_button_size, so changing that dimen changes iconSize too.
         */
        public static final int iconSize = R.dimen.close_button_size;
    }

    public static final class Drawables {
        public static final int addressIcon = R.drawable.address_icon;
        public static final int merchantIcon = R.drawable.ic_merchant_location;
        public static final int ownerIcon = R.drawable.ic_user_pin;
    }

    public static final class Strings {
        public static final int title = R.string.group_order_confirmation_title;
        public static final int ownerMessage = R.string.group_order_guest_invite;
        public static final int itemMessage = R.string.group_order_guest_host;
        public static final int confirmLabel = R.string.close;
        public static final int declineLabel = R.string.group_order_submit;
        public static final int errorLabel = R.string.group_order_guest_hosting;
    }

    private Res() {
    }
}
