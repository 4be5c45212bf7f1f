/*
 * Binds a merged info row layout whose views are added straight into a host view group rather than
 * under a root of their own. inflate adds the layout's views to the given parent and then binds
 * from that parent, so getRoot returns the parent itself. bind can also be called on any host that
 * already holds these views. Four required views are looked up, and a missing one raises a
 * NullPointerException with its resource name.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ActionIds;
import resources.LayoutIds;

/**
 * A view binding class for the info row layout, which is merged into its parent.
 *
 * <p>Provides direct access to the views that have an ID in the layout.
 */
public final class InfoRowBinding implements ViewBinding {
  /**
   * Holds the host view passed to bind, typed as plain View because the merged layout has no root
   * element of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  private InfoRowBinding(@NonNull View rootView, @NonNull LinearLayout footerLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message "parent" instead of
    // somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not a
    // returned view, is bound next.
    inflater.inflate(LayoutIds.infoRow, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ActionIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ActionIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given, whatever its type.
      return new InfoRowBinding(rootView, footerLayout, subtitleText, titleText, headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
