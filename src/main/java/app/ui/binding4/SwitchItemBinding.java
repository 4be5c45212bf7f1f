/*
 * Binds a row whose ConstraintLayout root carries an icon, a title, a SwitchComponentView and a
 * subtitle, and exposes the root both through getRoot and as the container field. bind fetches the
 * four children in order and throws for the first one missing.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.core.ui_kit.switcher.view.SwitchComponentView;

import app.ids2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * This field refers to the root itself, not to a separate child view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwitchComponentView switchView;
    @NonNull
    public final TextView subtitleText;

    private SwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
        @NonNull ImageView icon, @NonNull TextView titleText, @NonNull SwitchComponentView switchView,
        @NonNull TextView subtitleText) {
      this.root = rootView;
      this.container = container;
      this.icon = icon;
      this.titleText = titleText;
      this.switchView = switchView;
      this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static SwitchItemBinding bind(@NonNull View rootView) {
      // The cast runs before the lookups, so a root of the wrong type throws ClassCastException
      // even if children are missing.
      ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        missingId:
        {
          id = LayoutIds.switchIcon;
          ImageView icon = ViewBindings.findChildViewById(rootView, id);
          if (icon == null) {
            break missingId;
          }
          id = LayoutIds.switchTitle;
          TextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
            break missingId;
          }
          id = LayoutIds.switchView;
          // The result goes into a SwitchComponentView variable, so a view of another type with
          // this ID throws ClassCastException.
          SwitchComponentView switchView = ViewBindings.findChildViewById(rootView, id);
          if (switchView == null) {
            break missingId;
          }
          id = LayoutIds.switchSubtitle;
          TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
          if (subtitleText == null) {
            break missingId;
          }
          return new SwitchItemBinding((ConstraintLayout) rootView, container, icon,
              titleText, switchView, subtitleText);
        }
        // For example, if the icon and title exist but no switch view does, id is
        // LayoutIds.switchView and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
