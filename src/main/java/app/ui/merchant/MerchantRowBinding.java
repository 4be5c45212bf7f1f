/*
 * Binds a merchant row's icon, divider, title and subtitle children to typed fields. inflate
 * merges the row layout straight into the given parent and then binds that parent. The children
 * are therefore searched for under the parent, and getRoot returns the parent rather than a
 * separate row view. bind accepts any container that holds those four ids and fails on the first
 * one it cannot find.
 */
package app.ui.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.core.merchant.MerchantLayoutIds;
import com.calleria.core.merchant.MerchantViewIds;

public final class MerchantRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private MerchantRowBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull View divider,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantRowBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // Lookups run icon, divider, title, subtitle, and only the first missing one is reported.
    missingId: {
      id = MerchantViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = MerchantViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = MerchantViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = MerchantViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new MerchantRowBinding(rootView, icon, divider, title, subtitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MerchantRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent must be
    // non-null (checked above) and why the lookups then run on parent.
    inflater.inflate(MerchantLayoutIds.merchantRow, parent);
    return bind(parent);
  }
}
