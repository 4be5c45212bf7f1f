/*
 * Gives typed, non-null access to the child views of an inflated layout whose root is a
 * ConstraintLayout. The static bind method is the only way to get an instance. It looks up each
 * required child by its LayoutIds id in a fixed order and stops at the first one that is absent.
 * When all are present, it passes them to the private constructor, which stores them in final
 * fields. One child is not kept as a plain view but is wrapped in a nested SwitchItemBinding.
 * Callers bind once after inflation and then read the fields; views are never looked up again, so
 * later changes to the hierarchy are not reflected.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids2.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.feature_delivery.presentation.views.deliveryFooter.DeliveryFooterComponent;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public field is final and was non-null when bind checked it, so callers can use them
 * without null checks for the life of the instance.
 */
public final class DeliveryFormBinding implements ViewBinding {

  /**
   * Held privately and exposed only through getRoot. It is the object passed to bind, cast to
   * ConstraintLayout, so it is the same instance the caller inflated.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a descendant found by id, not the root itself, because the child lookup in bind never
   * matches the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Typed as the feature module's own footer component, so a layout that declares a different view
   * class under this id fails with a cast error in bind rather than a null.
   */
  @NonNull
  public final DeliveryFooterComponent footer;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * Declared as AppCompatEditText, unlike the other inputs, which are TextInputEditText. Code that
   * needs TextInputEditText behaviour cannot assume it here.
   */
  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ImageView logoImage;

  /**
   * Typed only as View, so the layout may use any view class under these ids without breaking the
   * lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final RecyclerView noteList;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final AppCompatEditText countryInput;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final ConstraintLayout detailsPanel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextInputLayout statusLayout;

  @NonNull
  public final TextView caption;

  /**
   * Holds a nested binding rather than a View. Reach that sub-layout's children through this
   * object, and its root through its getRoot.
   */
  @NonNull
  public final SwitchItemBinding footerBinding;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so an instance exists only after bind has verified every argument. The argument order
   * must match the call at the end of bind exactly. Several parameters share a type, so a swap
   * would still compile but put views in the wrong fields.
   */
  private DeliveryFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView title,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout,
      @NonNull ImageButton clearButton, @NonNull TextView subtitle,
      @NonNull RecyclerView itemList, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ImageView emptyImage, @NonNull DeliveryFooterComponent footer,
      @NonNull TextView nameLabel, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull AppCompatEditText emailInput,
      @NonNull TextView emailLabel, @NonNull ConstraintLayout contentPanel,
      @NonNull ImageView logoImage, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull TextInputEditText noteInput,
      @NonNull RecyclerView noteList, @NonNull ImageView photoImage,
      @NonNull ImageButton backButton, @NonNull TextView hintText, @NonNull ImageView infoImage,
      @NonNull TextView infoText, @NonNull TextInputEditText codeInput,
      @NonNull TextInputLayout codeLayout, @NonNull TextView helpText,
      @NonNull ImageView helpImage, @NonNull TextInputEditText addressInput,
      @NonNull TextInputLayout addressLayout, @NonNull TextInputEditText zipInput,
      @NonNull TextInputLayout zipLayout, @NonNull AppCompatEditText countryInput,
      @NonNull TextView countryText, @NonNull ConstraintLayout detailsPanel,
      @NonNull TextView priceText, @NonNull TextView footnoteText,
      @NonNull NestedScrollView scrollView, @NonNull TextView notesText,
      @NonNull TextView subtotalText, @NonNull TextInputLayout statusLayout,
      @NonNull TextView caption, @NonNull SwitchItemBinding footerBinding,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.clearButton = clearButton;
    this.subtitle = subtitle;
    this.itemList = itemList;
    this.shimmer = shimmer;
    this.emptyImage = emptyImage;
    this.footer = footer;
    this.nameLabel = nameLabel;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.contentPanel = contentPanel;
    this.logoImage = logoImage;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.noteInput = noteInput;
    this.noteList = noteList;
    this.photoImage = photoImage;
    this.backButton = backButton;
    this.hintText = hintText;
    this.infoImage = infoImage;
    this.infoText = infoText;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.helpText = helpText;
    this.helpImage = helpImage;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.zipInput = zipInput;
    this.zipLayout = zipLayout;
    this.countryInput = countryInput;
    this.countryText = countryText;
    this.detailsPanel = detailsPanel;
    this.priceText = priceText;
    this.footnoteText = footnoteText;
    this.scrollView = scrollView;
    this.notesText = notesText;
    this.subtotalText = subtotalText;
    this.statusLayout = statusLayout;
    this.caption = caption;
    this.footerBinding = footerBinding;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view bind received, now typed as ConstraintLayout, so it can be attached or
   * inspected without a further cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated hierarchy and does not inflate anything itself. Each id is resolved
   * once, in the order below. The first missing id ends the method with a NullPointerException
   * that names that id. A view present with the wrong class fails with a ClassCastException at its
   * assignment instead. A root that is not a ConstraintLayout passes every lookup and then fails
   * at the cast when the binding is built.
   */
  @NonNull
  public static DeliveryFormBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that failed. The
    // error message below relies on this to name the right view.
    int id;
    // Labeled block used as a single exit for every failure. Any break jumps past the return to
    // the shared error code. Only the full success path returns from inside.
    missingId: {
      id = LayoutIds.container;
      // The androidx helper searches the descendants of rootView and returns null when none has
      // the id. The result is cast to the declared local type through generics, so a class
      // mismatch throws here, not later.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      // Only absence is checked. Lookups run in sequence, so if several views are missing, only
      // the first in this order is reported.
      if (container == null) {
        break missingId;
      }

      id = LayoutIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = LayoutIds.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = LayoutIds.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = LayoutIds.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = LayoutIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = LayoutIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = LayoutIds.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = LayoutIds.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = LayoutIds.footer;
      DeliveryFooterComponent footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = LayoutIds.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = LayoutIds.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = LayoutIds.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = LayoutIds.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = LayoutIds.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = LayoutIds.emailInput;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = LayoutIds.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = LayoutIds.contentPanel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = LayoutIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Divider lookups follow the same pattern. Any view class satisfies the View type, so only a
      // missing id can fail here.
      id = LayoutIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = LayoutIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = LayoutIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = LayoutIds.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = LayoutIds.noteInput;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = LayoutIds.noteList;
      RecyclerView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      id = LayoutIds.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = LayoutIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = LayoutIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = LayoutIds.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = LayoutIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = LayoutIds.codeInput;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = LayoutIds.codeLayout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = LayoutIds.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = LayoutIds.helpImage;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = LayoutIds.addressInput;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = LayoutIds.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = LayoutIds.zipInput;
      TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = LayoutIds.zipLayout;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      id = LayoutIds.countryInput;
      AppCompatEditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = LayoutIds.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = LayoutIds.detailsPanel;
      ConstraintLayout detailsPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailsPanel == null) {
        break missingId;
      }

      id = LayoutIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = LayoutIds.footnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = LayoutIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = LayoutIds.notesText;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = LayoutIds.subtotalText;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = LayoutIds.statusLayout;
      TextInputLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = LayoutIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included sub-layout, not a widget used
      // directly.
      id = LayoutIds.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the toolbar is checked. Its lookups therefore
      // happen even if the toolbar later turns out to be missing. Whatever that call does on
      // failure happens here, ahead of this method's own error path.
      SwitchItemBinding binding_footerBinding = SwitchItemBinding.bind(footerBinding);

      // Last lookup. A missing toolbar is reported only after every earlier view and the nested
      // binding have succeeded.
      id = LayoutIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups, which is why a wrong
      // root type surfaces late rather than up front.
      return new DeliveryFormBinding((ConstraintLayout) rootView, container, title, searchInput,
          searchLayout, clearButton, subtitle, itemList, shimmer, emptyImage, footer, nameLabel,
          nameInput, nameLayout, phoneInput, phoneLayout, emailInput, emailLabel, contentPanel,
          logoImage, divider1, divider2, divider3, divider4, noteInput, noteList, photoImage,
          backButton, hintText, infoImage, infoText, codeInput, codeLayout, helpText, helpImage,
          addressInput, addressLayout, zipInput, zipLayout, countryInput, countryText, detailsPanel,
          priceText, footnoteText, scrollView, notesText, subtotalText, statusLayout, caption,
          binding_footerBinding, toolbar);
    }
    // Turns the numeric id into its full resource name for the message. If the id is not a known
    // resource, Resources throws NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds a looked-up id that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
