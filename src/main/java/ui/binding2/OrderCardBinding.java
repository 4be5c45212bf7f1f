/*
 * View binding for the order_card layout, rooted at a MaterialCardView. inflate() inflates the
 * layout and calls bind(), which finds fifteen views by id and wraps the status row in a nested
 * StatusRowBinding. bind() either returns a binding with every field set or throws
 * NullPointerException naming the first missing id, so callers can use the fields without null
 * checks.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.calleria.ui.components.CrossedTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class OrderCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat detailsContainer;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final LinearLayoutCompat actionsContainer;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CrossedTextView strikethroughText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Nested binding for the status row, built from the statusRow view by StatusRowBinding.bind, so
   * its own three views are also present whenever this binding exists.
   */
  @NonNull
  public final StatusRowBinding statusRow;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView quantityText;

  /**
   * Same object as the root: bind() fills it by casting rootView rather than by an id lookup, so
   * getRoot() and cardView return the same card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView dateText;

  private OrderCardBinding(@NonNull MaterialCardView root, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayoutCompat detailsContainer, @NonNull Group detailsGroup,
      @NonNull LinearLayoutCompat actionsContainer, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull AppCompatTextView subtitleText,
      @NonNull CrossedTextView strikethroughText, @NonNull AppCompatTextView priceText,
      @NonNull StatusRowBinding statusRow, @NonNull RecyclerView itemList,
      @NonNull AppCompatTextView quantityText, @NonNull MaterialCardView cardView,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView dateText) {
    this.root = root;
    this.titleText = titleText;
    this.detailsContainer = detailsContainer;
    this.detailsGroup = detailsGroup;
    this.actionsContainer = actionsContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.strikethroughText = strikethroughText;
    this.priceText = priceText;
    this.statusRow = statusRow;
    this.itemList = itemList;
    this.quantityText = quantityText;
    this.cardView = cardView;
    this.noteText = noteText;
    this.totalText = totalText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachment off so it only supplies layout params; the view is then
    // added by hand, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCardBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayoutCompat detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      // Group is a ConstraintLayout helper but is still a View, so it is found by id in the same
      // way.
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.actionsContainer;
      LinearLayoutCompat actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.strikethroughText;
      CrossedTextView strikethroughText = ViewBindings.findChildViewById(rootView, id);
      if (strikethroughText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusRow;
      // Fetched as a plain View because only the row's root is needed here; its typed children are
      // resolved by StatusRowBinding.bind on the next step.
      View statusRow = ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }
      // If a view inside the status row is missing, StatusRowBinding.bind throws its own
      // NullPointerException naming that inner id, and it propagates out of this method without
      // going through the message at the end.
      StatusRowBinding binding_statusRow = StatusRowBinding.bind(statusRow);

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.quantityText;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // The card root itself, taken by cast rather than lookup; if rootView is not a
      // MaterialCardView, a ClassCastException is thrown here, before noteText, totalText and
      // dateText are looked up.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.noteText;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.totalText;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; rootView is cast again for the root field,
      // giving root and cardView the same reference.
      return new OrderCardBinding((MaterialCardView) rootView, titleText, detailsContainer,
          detailsGroup, actionsContainer, primaryButton, secondaryButton, subtitleText,
          strikethroughText, priceText, binding_statusRow, itemList, quantityText, cardView,
          noteText, totalText, dateText);
    }
    // Example: with every view up to priceText present but statusRow absent, id is R.id.statusRow,
    // and the message reads "Missing required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
