/*
 * Binds a row layout under a ConstraintLayout root: close and action buttons, two icons, and
 * title, subtitle, value and action texts. Bind requires all eight children and has no nested
 * bindings. It stops at the first missing id and throws a NullPointerException naming it.
 * Otherwise it casts the root and builds the instance through the private constructor.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;

public final class RowActionsBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final ImageButton closeButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ImageView leadingIcon;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final ImageView trailingIcon;

   @NonNull
   public final TextView valueText;

   @NonNull
   public final ImageButton actionButton;

   @NonNull
   public final TextView actionText;

   /**
    * The arguments follow the same order in which bind looks the views up.
    */
   private RowActionsBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
       @NonNull TextView titleText, @NonNull ImageView leadingIcon, @NonNull TextView subtitleText,
       @NonNull ImageView trailingIcon, @NonNull TextView valueText,
       @NonNull ImageButton actionButton, @NonNull TextView actionText) {
     this.root = root;
     this.closeButton = closeButton;
     this.titleText = titleText;
     this.leadingIcon = leadingIcon;
     this.subtitleText = subtitleText;
     this.trailingIcon = trailingIcon;
     this.valueText = valueText;
     this.actionButton = actionButton;
     this.actionText = actionText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static RowActionsBinding bind(@NonNull View rootView) {
     // Any missing view breaks out with its id for the error below.
     int id;
     // Each lookup writes id before searching, so leaving the block keeps the failing id. If
     // leadingIcon is absent, id equals NavIds.leadingIcon at the break.
     missingId: {
       // Lookup order decides which id is reported when several are missing. If both closeButton
       // and actionText are absent, only closeButton is named, because the check stops there.
       id = NavIds.closeButton;
       ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
       if (closeButton == null) {
         break missingId;
       }

       id = NavIds.titleText;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = NavIds.leadingIcon;
       ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
       if (leadingIcon == null) {
         break missingId;
       }

       id = NavIds.subtitleText;
       TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       id = NavIds.trailingIcon;
       ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
       if (trailingIcon == null) {
         break missingId;
       }

       id = NavIds.valueText;
       TextView valueText = ViewBindings.findChildViewById(rootView, id);
       if (valueText == null) {
         break missingId;
       }

       id = NavIds.actionButton;
       ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
       if (actionButton == null) {
         break missingId;
       }

       id = NavIds.actionText;
       TextView actionText = ViewBindings.findChildViewById(rootView, id);
       if (actionText == null) {
         break missingId;
       }

       // The root cast happens only after all eight lookups pass; it throws ClassCastException if
       // rootView is not a ConstraintLayout.
       return new RowActionsBinding((ConstraintLayout) rootView, closeButton, titleText, leadingIcon,
           subtitleText, trailingIcon, valueText, actionButton, actionText);
     }
     // getResourceName turns the numeric id into its resource name for the error text.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
