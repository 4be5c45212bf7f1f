/*
 * Binds a content row whose root is a ConstraintLayout to six child views. bind checks the
 * children in order and throws on the first absent one. inflate builds the layout, optionally
 * attaches it and then hands the new view to bind, so both routes yield the same fully populated
 * object.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids2.LayoutIds;
import app.ids2.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView footerText;

    private ContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
        @NonNull TextView subtitleText, @NonNull LinearLayout actionsContainer,
        @NonNull View divider, @NonNull ImageView icon, @NonNull TextView footerText) {
      this.root = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionsContainer = actionsContainer;
      this.divider = divider;
      this.icon = icon;
      this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    /**
     * ViewBindings.findChildViewById returns null both when no descendant has the ID and when
     * rootView is not a ViewGroup. In that second case the first check already fails and the
     * message names contentTitle.
     */
    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
      int id;
        missingId:
        {
          id = LayoutIds.contentTitle;
          TextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
            break missingId;
          }
          id = LayoutIds.contentSubtitle;
          TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
          if (subtitleText == null) {
            break missingId;
          }
          id = LayoutIds.actionsContainer;
          LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
          if (actionsContainer == null) {
            break missingId;
          }
          id = LayoutIds.contentDivider;
          View divider = ViewBindings.findChildViewById(rootView, id);
          if (divider == null) {
            break missingId;
          }
          id = LayoutIds.icon;
          ImageView icon = ViewBindings.findChildViewById(rootView, id);
          if (icon == null) {
            break missingId;
          }
          id = LayoutIds.bottomText;
          TextView footerText = ViewBindings.findChildViewById(rootView, id);
          if (footerText == null) {
            break missingId;
          }
          return new ContentBinding((ConstraintLayout) rootView, titleText, subtitleText,
              actionsContainer, divider, icon, footerText);
        }
        // This is reached only through a break, and id then names the missing view. For example,
        // it is actionsContainer when the title and subtitle were found but the actions container
        // was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it, adding it to {@code parent} when
     * {@code attachToParent} is set.
     */
    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      // Passing parent while attachToRoot is false lets the inflater build layout params from it
      // without adding the view. parent may be null when attachToParent is false, but a null
      // parent with attachToParent true fails at addView.
      final View view = inflater.inflate(LayoutRes.contentItem, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
      // bind runs after any addView, so if a child is missing, the throw happens with the view
      // already attached to parent.
      return ContentBinding.bind(view);
    }
}
