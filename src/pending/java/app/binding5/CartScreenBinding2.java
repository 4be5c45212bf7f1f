/*
 * Binds the cart screen layout: inflate creates the layout from LayoutIds.cartScreen, optionally
 * adds it to a parent and hands the root to bind. bind looks up twenty-seven required views in a
 * fixed order; four of them are roots of nested layouts, whose bindings are built from the found
 * view and stored in its place. If any lookup returns null, no binding is created and a
 * NullPointerException names the resource of the first missing ID. The root must be a FrameLayout,
 * which getRoot returns.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.obnerel.albevo.cart_panel.ui.CartPanel;

import common.IncludedViewBinding;
import resources.ActionIds;
import resources.LayoutIds;

/**
 * A view binding class for the cart screen layout.
 *
 * <p>Provides direct access to the views that have an ID in the layout.
 */
public final class CartScreenBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final MaterialButton checkoutButton;

  /**
   * Holds the binding built from the view found under ActionIds.includedView, not that view
   * itself.
   */
  @NonNull
  public final IncludedViewBinding includedView;

  @NonNull
  public final CartPanel cartPanel;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView orderCartList;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final LinearLayout sectionsLayout;

  /**
   * Like infoSection and statusSection, holds a binding built from a section root found by ID
   * rather than the root view.
   */
  @NonNull
  public final HeaderSectionBinding headerSection;

  @NonNull
  public final InfoSectionBinding infoSection;

  @NonNull
  public final StatusSectionBinding statusSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View statusBarSpacer;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes each argument only after its lookup has returned
   * non-null.
   */
  private CartScreenBinding2(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton backButton, @NonNull View bottomSpacer,
      @NonNull MaterialButton checkoutButton, @NonNull IncludedViewBinding includedView,
      @NonNull CartPanel cartPanel, @NonNull View headerDivider,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView orderCartList,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout headerContainer,
      @NonNull AppCompatImageView headerImage, @NonNull LinearLayout sectionsLayout,
      @NonNull HeaderSectionBinding headerSection, @NonNull InfoSectionBinding infoSection,
      @NonNull StatusSectionBinding statusSection, @NonNull ProgressBar progressBar,
      @NonNull ImageButton searchButton, @NonNull View shadowView, @NonNull View statusBarSpacer,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView descriptionText,
      @NonNull ImageButton infoButton, @NonNull TextView toolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.bottomSpacer = bottomSpacer;
    this.checkoutButton = checkoutButton;
    this.includedView = includedView;
    this.cartPanel = cartPanel;
    this.headerDivider = headerDivider;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.orderCartList = orderCartList;
    this.coordinatorLayout = coordinatorLayout;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.sectionsLayout = sectionsLayout;
    this.headerSection = headerSection;
    this.infoSection = infoSection;
    this.statusSection = statusSection;
    this.progressBar = progressBar;
    this.searchButton = searchButton;
    this.shadowView = shadowView;
    this.statusBarSpacer = statusBarSpacer;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.infoButton = infoButton;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static CartScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params taken
    // from parent without adding it. Adding is done separately below, so the same root is bound
    // either way.
    View root = inflater.inflate(LayoutIds.cartScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartScreenBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block ends in the return or in a break. After a break, id holds the ID of the
    // failed lookup, because each assignment precedes its lookup.
    missingId: {
      id = ActionIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ActionIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ActionIds.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = ActionIds.checkoutButton;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      // For a nested layout, only the presence of its root is checked here. The root's own binding
      // is built before any later lookup, so a missing included root is reported under
      // ActionIds.includedView instead of being passed on as null.
      id = ActionIds.includedView;
      View includedViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (includedViewRoot == null) {
        break missingId;
      }
      IncludedViewBinding includedView = IncludedViewBinding.bind(includedViewRoot);

      id = ActionIds.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      id = ActionIds.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = ActionIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ActionIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ActionIds.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The list is found by ActionIds.recyclerView but stored as orderCartList; a rename of
      // either side must keep this lookup in step.
      id = ActionIds.recyclerView;
      RecyclerView orderCartList = ViewBindings.findChildViewById(rootView, id);
      if (orderCartList == null) {
        break missingId;
      }

      id = ActionIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ActionIds.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ActionIds.headerImage;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ActionIds.sectionsLayout;
      LinearLayout sectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionsLayout == null) {
        break missingId;
      }

      // The three section roots follow the same check-then-bind pattern, in the order header,
      // info, status, and all of them are bound before progressBar is looked up.
      id = ActionIds.headerSection;
      View headerSectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionRoot == null) {
        break missingId;
      }
      HeaderSectionBinding headerSection = HeaderSectionBinding.bind(headerSectionRoot);

      id = ActionIds.infoSection;
      View infoSectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoSectionRoot == null) {
        break missingId;
      }
      InfoSectionBinding infoSection = InfoSectionBinding.bind(infoSectionRoot);

      id = ActionIds.statusSection;
      View statusSectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (statusSectionRoot == null) {
        break missingId;
      }
      StatusSectionBinding statusSection = StatusSectionBinding.bind(statusSectionRoot);

      id = ActionIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ActionIds.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ActionIds.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ActionIds.statusBarSpacer;
      View statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacer == null) {
        break missingId;
      }

      id = ActionIds.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ActionIds.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ActionIds.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // toolbarTitle is filled from ActionIds.titleText, not from an ID named after the field.
      id = ActionIds.titleText;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = ActionIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException, raised
      // only after all twenty-seven lookups have succeeded.
      return new CartScreenBinding2((FrameLayout) rootView, appBar, backButton, bottomSpacer,
          checkoutButton, includedView, cartPanel, headerDivider, collapsingToolbar,
          contentLayout, fragmentContainer, orderCartList, coordinatorLayout, headerContainer,
          headerImage, sectionsLayout, headerSection, infoSection, statusSection, progressBar,
          searchButton, shadowView, statusBarSpacer, nameText, descriptionText, infoButton,
          toolbarTitle, toolbar);
    }
    // For example, if every view up to checkoutButton is found but the included root is absent, id
    // still holds ActionIds.includedView, and its package:type/entry name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
