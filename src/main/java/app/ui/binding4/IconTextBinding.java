/*
 * Binds an icon-and-text row whose root ConstraintLayout is exposed twice, through getRoot and as
 * the container field, alongside an icon, a title and a subtitle. inflate creates the layout and
 * passes it to bind, which finds the three children or throws for the first one absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids2.LayoutIds;
import app.ids2.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * This is always the same object as the root, since bind passes the cast rootView for both.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    private IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
        @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText) {
      this.root = rootView;
      this.container = container;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when a child is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        missingId:
        {
          id = LayoutIds.icon;
          AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
          if (icon == null) {
            break missingId;
          }
          id = LayoutIds.itemTitle;
          AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
            break missingId;
          }
          id = LayoutIds.bottomText;
          AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
          if (subtitleText == null) {
            break missingId;
          }
          // This root cast repeats the one above and cannot fail by this point.
          return new IconTextBinding((ConstraintLayout) rootView, container, icon, titleText,
              subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it, adding it to {@code parent} when
     * {@code attachToParent} is set.
     */
    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      // Here parent is used only for layout params. The view is attached below by hand when asked,
      // and bind then runs on the new view, not on parent.
      final View view = inflater.inflate(LayoutRes.iconTextItem, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
      return IconTextBinding.bind(view);
    }
}
