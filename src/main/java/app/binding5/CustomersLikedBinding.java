/*
 * Binds the customers-liked layout: bind finds a CustomersLikedView and two TextViews under an
 * inflated LinearLayout root and builds a holder only if all three exist. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.merchantReviews.CustomersLikedView;

import resources.ActionIds;

/**
 * A view binding class for the customers-liked layout.
 *
 * <p>Provides direct access to the views that have an ID in the layout.
 */
public final class CustomersLikedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomersLikedView customersLikedView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  private CustomersLikedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomersLikedView customersLikedView, @NonNull TextView titleText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.customersLikedView = customersLikedView;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomersLikedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id set to the lookup that just failed. Lookups run in
    // field order, so if both the liked view and the title are absent, only the customersLikedView
    // ID is reported.
    missingId: {
      id = ActionIds.customersLikedView;
      CustomersLikedView customersLikedView = ViewBindings.findChildViewById(rootView, id);
      if (customersLikedView == null) {
        break missingId;
      }

      id = ActionIds.customersLikedTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout; the cast throws ClassCastException for any other view
      // type.
      return new CustomersLikedBinding((LinearLayout) rootView, customersLikedView, titleText,
          countText);
    }
    // The numeric ID becomes its package:type/entry resource name, so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
