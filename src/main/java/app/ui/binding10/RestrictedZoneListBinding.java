/*
 * Binds a screen rooted at a CoordinatorLayout to typed fields. These cover navigation and action
 * buttons, a restricted-zone banner, a search field, a list, header, info and status texts, a
 * constraint Group and a loading bar. bind looks up nineteen child views in a fixed order, throws
 * with the resource name of the first one missing, and reuses the root itself as contentLayout.
 * Several fields read IDs named differently from the field, so the field name is not a reliable
 * guide to the ID in the layout.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.albevo.core.fenterix.RestrictedZoneBannerView;

import res.ViewIds;

public final class RestrictedZoneListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RestrictedZoneBannerView zoneBanner;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Not looked up: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView headerTitleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Found by ID like the other children, so the Group must sit in the view hierarchy below the
   * root.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Parameter order mirrors the field order and must match the call at the end of bind. Many
   * parameters share types such as MaterialButton and AppCompatTextView, so a swap would still
   * compile.
   */
  private RestrictedZoneListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton backButton, @NonNull RestrictedZoneBannerView zoneBanner,
      @NonNull ImageButton closeButton, @NonNull MaterialButton actionButton,
      @NonNull CoordinatorLayout contentLayout, @NonNull MaterialButton primaryButton,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatEditText searchInput,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatTextView headerTitleText, @NonNull RecyclerView itemList,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView emptyText,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView iconImage,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView detailText,
      @NonNull Group contentGroup, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.zoneBanner = zoneBanner;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.logoImage = logoImage;
    this.searchInput = searchInput;
    this.frameContainer = frameContainer;
    this.headerLayout = headerLayout;
    this.headerTitleText = headerTitleText;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.infoLayout = infoLayout;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.detailText = detailText;
    this.contentGroup = contentGroup;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestrictedZoneListBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it still holds the ID that was not found, which
    // the code after the block uses for the message.
    int id;
    missingId: {
      id = ViewIds.backButton;
      // findChildViewById checks only views below the root and returns null when none has the ID.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.restrictedZoneBanner;
      RestrictedZoneBannerView zoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (zoneBanner == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reads ViewIds.actionButton, which SearchFilterBinding binds to its field named
      // searchButton.
      id = ViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing back, banner, close or action view is reported
      // first, but otherwise a root that is not a CoordinatorLayout fails with ClassCastException
      // here, before the remaining lookups run.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = ViewIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // headerLayout is read from ViewIds.contentContainer, the same ID SearchFilterBinding uses
      // for its resultsLayout.
      id = ViewIds.contentContainer;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.headerTitleText;
      AppCompatTextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = ViewIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The subtitle field reads ViewIds.zoneSubtitleText, and iconImage below reads
      // ViewIds.infoIcon, so renaming fields or IDs must keep these pairs matched.
      id = ViewIds.zoneSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.infoIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the earlier cast succeeded;
      // contentLayout and rootView end up as one object.
      return new RestrictedZoneListBinding((CoordinatorLayout) rootView, backButton, zoneBanner,
          closeButton, actionButton, contentLayout, primaryButton, logoImage, searchInput,
          frameContainer, headerLayout, headerTitleText, itemList, subtitleText, emptyText,
          infoLayout, iconImage, statusText, detailText, contentGroup, loadingBar);
    }
    // For example, if the list exists but the emptyText view does not, id equals ViewIds.emptyText
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
