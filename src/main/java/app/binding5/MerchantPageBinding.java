/*
 * Binds the merchant page layout, which is inflated straight into a caller-supplied parent instead
 * of bringing its own root view. inflate inflates the layout into the parent and then binds from
 * that parent, so the binding's root is the parent itself. bind looks up twelve child views by id
 * in a fixed order, including five DeliveryItemViewSmall rows and two Groups, and throws naming
 * the first one not found. Unlike the other bindings in this package, root is typed as plain View
 * and never cast, so any view containing the twelve children can serve as root.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.res.ActionIds;
import app.res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import buildVariantViews.FlavorMapView;

import com.calleria.core.merchant.ui.DeliveryItemViewSmall;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class MerchantPageBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; when reached through inflate, that is the parent
   * ViewGroup, not a view created from this layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final DeliveryItemViewSmall firstDeliveryItem;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DeliveryItemViewSmall secondDeliveryItem;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final DeliveryItemViewSmall thirdDeliveryItem;

  @NonNull
  public final FlavorMapView mapView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DeliveryItemViewSmall fourthDeliveryItem;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final DeliveryItemViewSmall fifthDeliveryItem;

  @NonNull
  public final TabLayout tabLayout;

  private MerchantPageBinding(@NonNull View root, @NonNull MaterialCardView cardView,
      @NonNull DeliveryItemViewSmall firstDeliveryItem, @NonNull ConstraintLayout contentLayout,
      @NonNull DeliveryItemViewSmall secondDeliveryItem, @NonNull Group firstGroup,
      @NonNull DeliveryItemViewSmall thirdDeliveryItem, @NonNull FlavorMapView mapView,
      @NonNull TextView titleText, @NonNull DeliveryItemViewSmall fourthDeliveryItem,
      @NonNull Group secondGroup, @NonNull DeliveryItemViewSmall fifthDeliveryItem,
      @NonNull TabLayout tabLayout) {
    this.root = root;
    this.cardView = cardView;
    this.firstDeliveryItem = firstDeliveryItem;
    this.contentLayout = contentLayout;
    this.secondDeliveryItem = secondDeliveryItem;
    this.firstGroup = firstGroup;
    this.thirdDeliveryItem = thirdDeliveryItem;
    this.mapView = mapView;
    this.titleText = titleText;
    this.fourthDeliveryItem = fourthDeliveryItem;
    this.secondGroup = secondGroup;
    this.fifthDeliveryItem = fifthDeliveryItem;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MerchantPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, unlike in FragmentContainerBinding.inflate, because it becomes both
    // the inflation target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so afterwards they are
    // descendants of parent and bind can find them from there; the returned view is not kept.
    inflater.inflate(LayoutIds.merchantPage, parent);
    return bind(parent);
  }

  @NonNull
  public static MerchantPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The twelve lookups run in this order and the first null stops them; for example, with the
    // map view and tab layout both missing, id still holds ActionIds.mapView when the break fires,
    // so only the map view is named.
    missingId: {
      id = ActionIds.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ActionIds.firstDeliveryItem;
      DeliveryItemViewSmall firstDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDeliveryItem == null) {
        break missingId;
      }

      id = ActionIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ActionIds.secondDeliveryItem;
      DeliveryItemViewSmall secondDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDeliveryItem == null) {
        break missingId;
      }

      id = ActionIds.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ActionIds.thirdDeliveryItem;
      DeliveryItemViewSmall thirdDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdDeliveryItem == null) {
        break missingId;
      }

      id = ActionIds.mapView;
      FlavorMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The field is titleText but the id constant is deliveryTitleText; a rename of either side
      // must keep this pairing.
      id = ActionIds.deliveryTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.fourthDeliveryItem;
      DeliveryItemViewSmall fourthDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthDeliveryItem == null) {
        break missingId;
      }

      id = ActionIds.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = ActionIds.fifthDeliveryItem;
      DeliveryItemViewSmall fifthDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthDeliveryItem == null) {
        break missingId;
      }

      id = ActionIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is passed without a cast, so this constructor call cannot throw
      // ClassCastException.
      return new MerchantPageBinding(rootView, cardView, firstDeliveryItem, contentLayout,
          secondDeliveryItem, firstGroup, thirdDeliveryItem, mapView, titleText,
          fourthDeliveryItem, secondGroup, fifthDeliveryItem, tabLayout);
    }
    // Reached only through a break; getResourceName turns the failing int id into its
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
