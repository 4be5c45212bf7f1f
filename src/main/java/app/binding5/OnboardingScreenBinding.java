/*
 * Binds a CoordinatorLayout-rooted onboarding screen that combines a list, a cart panel, a banner,
 * a footer and a loading section with a progress bar and two texts. bind looks up ten child views
 * by id in a fixed order and throws naming the first one it cannot find. The root itself is reused
 * as contentLayout rather than looked up. The binding exposes the views as final fields and is
 * created only after every lookup has returned a view.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ActionIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obnerel.albevo.cart_panel.ui.CartPanel;
import com.albevo.core.ui_kit.onboarding_banner.view.OnboardingBannerWithIconView;

public final class OnboardingScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CartPanel cartPanel;

  /**
   * Same object as root: bind assigns the cast rootView to both, so contentLayout is not a
   * separate child.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final OnboardingBannerWithIconView bannerView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  private OnboardingScreenBinding(@NonNull CoordinatorLayout root,
      @NonNull MaterialButton actionButton, @NonNull CartPanel cartPanel,
      @NonNull CoordinatorLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout containerFrame, @NonNull LinearLayout footerLayout,
      @NonNull OnboardingBannerWithIconView bannerView, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText) {
    this.root = root;
    this.actionButton = actionButton;
    this.cartPanel = cartPanel;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.containerFrame = containerFrame;
    this.footerLayout = footerLayout;
    this.bannerView = bannerView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The ten lookups run in order, with id updated before each; for example, if loadingLayout is
    // missing, the first six succeed, id is ActionIds.loadingLayout at the break, and the progress
    // bar and texts are never looked up.
    missingId: {
      // Some id constants carry a screen prefix (onboardingActionButton, onboardingRecyclerView)
      // while the fields do not; cartPanel and progressBar reuse constants that CartScreenBinding
      // and LoadingStateBinding also look up.
      id = ActionIds.onboardingActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ActionIds.cartPanel;
      CartPanel cartPanel = ViewBindings.findChildViewById(rootView, id);
      if (cartPanel == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this step cannot fail with a missing id,
      // only with ClassCastException when the root is not a CoordinatorLayout. Its place between
      // the cart panel and list lookups does not change which id is reported.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
      id = ActionIds.onboardingRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.containerFrame;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = ActionIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ActionIds.bannerView;
      OnboardingBannerWithIconView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ActionIds.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ActionIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ActionIds.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ActionIds.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new OnboardingScreenBinding((CoordinatorLayout) rootView, actionButton, cartPanel,
          contentLayout, recyclerView, containerFrame, footerLayout, bannerView, loadingLayout,
          progressBar, primaryText, secondaryText);
    }
    // Naming the view through getResourceName makes a layout change that drops or renames an id
    // fail here at bind time, with the id in the message, instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
