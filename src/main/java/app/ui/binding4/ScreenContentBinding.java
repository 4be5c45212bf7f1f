/*
 * Binds an already-inflated screen layout. bind() looks up 33 child views by ID in a fixed order
 * and passes them, together with the root, to a private constructor that stores them in public
 * final fields. Callers use these fields instead of calling findViewById again. If any lookup
 * returns null, binding stops at that view and throws a NullPointerException naming its resource,
 * so a returned binding has every field set. Unlike the item binding, no inflate() is offered
 * here, so the caller must inflate the layout before calling bind().
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.calleria.ui.components.CashbackTextView;
import com.calleria.ui.components.ProblemView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.albevo.core.ui_kit.switcher.view.SwitchComponentView;

import app.ids2.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only come from bind(), because the constructor is private. Each instance holds the
 * views of one inflated screen.
 */
public final class ScreenContentBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot(). It is private here, but the same object is also
   * exposed publicly as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ProblemView problemView;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Group cashbackGroup;

  @NonNull
  public final CashbackTextView cashbackText;

  /**
   * This field is not looked up by ID. bind() fills it with the cast root, so contentLayout and
   * getRoot() return the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout layoutEight;

  @NonNull
  public final SwitchComponentView switchView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final Group detailsGroupTwo;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final ProgressBar secondaryProgressBar;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final LinearLayoutCompat linearContainer;

  @NonNull
  public final TextView textEight;

  /**
   * The constructor only assigns arguments to fields. All null checks run in bind() before it is
   * called, so the parameter order does not need to match the lookup order.
   */
  private ScreenContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView itemsList, @NonNull ProblemView problemView,
      @NonNull Group detailsGroup, @NonNull MaterialButton detailsButton,
      @NonNull TextView subtitleView, @NonNull Group cashbackGroup,
      @NonNull CashbackTextView cashbackText, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelThree,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout layoutEight,
      @NonNull SwitchComponentView switchView, @NonNull ConstraintLayout innerLayout,
      @NonNull AppCompatImageView iconOne, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageTwo, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelSix, @NonNull Group detailsGroupTwo,
      @NonNull View dividerTwo, @NonNull AppCompatTextView labelOne, @NonNull ImageView imageOne,
      @NonNull RelativeLayout relativeContainer, @NonNull AppCompatTextView labelFive,
      @NonNull View dividerThree, @NonNull TextView textSeven, @NonNull MaterialCardView cardView,
      @NonNull View dividerOne, @NonNull ProgressBar secondaryProgressBar,
      @NonNull View dividerFour, @NonNull LinearLayoutCompat linearContainer,
      @NonNull TextView textEight) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.itemsList = itemsList;
    this.problemView = problemView;
    this.detailsGroup = detailsGroup;
    this.detailsButton = detailsButton;
    this.subtitleView = subtitleView;
    this.cashbackGroup = cashbackGroup;
    this.cashbackText = cashbackText;
    this.contentLayout = contentLayout;
    this.labelFour = labelFour;
    this.labelThree = labelThree;
    this.progressBar = progressBar;
    this.layoutEight = layoutEight;
    this.switchView = switchView;
    this.innerLayout = innerLayout;
    this.iconOne = iconOne;
    this.frameContainer = frameContainer;
    this.imageTwo = imageTwo;
    this.labelTwo = labelTwo;
    this.labelSix = labelSix;
    this.detailsGroupTwo = detailsGroupTwo;
    this.dividerTwo = dividerTwo;
    this.labelOne = labelOne;
    this.imageOne = imageOne;
    this.relativeContainer = relativeContainer;
    this.labelFive = labelFive;
    this.dividerThree = dividerThree;
    this.textSeven = textSeven;
    this.cardView = cardView;
    this.dividerOne = dividerOne;
    this.secondaryProgressBar = secondaryProgressBar;
    this.dividerFour = dividerFour;
    this.linearContainer = linearContainer;
    this.textEight = textEight;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated screen root and a ConstraintLayout. Each field gets one
   * ViewBindings.findChildViewById call that searches beneath it by ID.
   */
  @NonNull
  public static ScreenContentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the error path reads it.
    int id;
    // Each failed check breaks out of this block, skipping the remaining lookups and the return.
    // For example, if cashbackGroup and progressBar are present but titleView is absent, id ends
    // as LayoutIds.titleView and that name goes into the exception.
    missingId: {
      id = LayoutIds.cashbackGroup;
      Group cashbackGroup = ViewBindings.findChildViewById(rootView, id);
      if (cashbackGroup == null) {
        break missingId;
      }

      id = LayoutIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = LayoutIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = LayoutIds.cashbackText;
      // Typed lookups rely on an unchecked generic cast. If a view of the wrong class has this ID,
      // the assignment throws ClassCastException instead of taking the null path.
      CashbackTextView cashbackText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackText == null) {
        break missingId;
      }

      id = LayoutIds.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = LayoutIds.detailsButton;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = LayoutIds.secondaryProgressBar;
      ProgressBar secondaryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgressBar == null) {
        break missingId;
      }

      id = LayoutIds.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any class with this ID is accepted and no cast can
      // fail.
      id = LayoutIds.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = LayoutIds.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = LayoutIds.iconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = LayoutIds.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = LayoutIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = LayoutIds.problemView;
      ProblemView problemView = ViewBindings.findChildViewById(rootView, id);
      if (problemView == null) {
        break missingId;
      }

      id = LayoutIds.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = LayoutIds.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = LayoutIds.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = LayoutIds.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // If rootView is not a ConstraintLayout, the contentLayout cast just above throws
      // ClassCastException before this lookup runs.
      id = LayoutIds.labelFour;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = LayoutIds.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = LayoutIds.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = LayoutIds.relativeContainer;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = LayoutIds.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = LayoutIds.linearContainer;
      LinearLayoutCompat linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = LayoutIds.labelFive;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = LayoutIds.detailsGroupTwo;
      Group detailsGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroupTwo == null) {
        break missingId;
      }

      id = LayoutIds.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = LayoutIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = LayoutIds.labelSix;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = LayoutIds.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = LayoutIds.layoutEight;
      ConstraintLayout layoutEight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      id = LayoutIds.textEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      // This is the last lookup, and the binding is built only once it passes. A missing
      // switchView is therefore still reported even when every earlier view exists.
      id = LayoutIds.switchView;
      SwitchComponentView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, not the lookup order. rootView is passed
      // again here, so the private root and contentLayout hold the same reference.
      return new ScreenContentBinding((ConstraintLayout) rootView, titleView, itemsList, problemView,
          detailsGroup, detailsButton, subtitleView, cashbackGroup, cashbackText, contentLayout,
          labelFour, labelThree, progressBar, layoutEight, switchView, innerLayout, iconOne,
          frameContainer, imageTwo, labelTwo, labelSix, detailsGroupTwo, dividerTwo, labelOne,
          imageOne, relativeContainer, labelFive, dividerThree, textSeven, cardView, dividerOne,
          secondaryProgressBar, dividerFour, linearContainer, textEight);
    }
    // Reached only through a break. getResourceName maps the numeric ID back to its resource name
    // for the message and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind() need no try block. The message names
    // only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
