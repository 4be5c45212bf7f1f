/*
 * Binds a label and two icons found under a root view, and can first inflate the item's layout
 * straight into a parent. inflate adds the inflated views to parent and then binds against parent
 * itself, so getRoot returns that parent rather than a new view. bind alone accepts any view whose
 * children hold the three IDs, and throws naming the first one absent.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  private IconTextItemBinding(@NonNull View rootView, @NonNull TextView labelText,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null, so this fails early with the
    // message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the views to parent, which is why bind is then
    // handed parent rather than the inflater's result.
    inflater.inflate(LayoutIds.iconTextItem, parent);
    return bind(parent);
  }

  @NonNull
  public static IconTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any view type can serve as the root.
      return new IconTextItemBinding(rootView, labelText, leadingIcon, trailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
