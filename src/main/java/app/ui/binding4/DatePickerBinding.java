/*
 * Binds a date-picker section whose root is a ConstraintLayout to nine required child views,
 * including a DateWheelPickerViewV2 and a ProblemView. Only bind is offered, so callers must
 * supply an already inflated root. The lookups stop at the first missing child and throw with that
 * child's resource name; otherwise every field is non-null.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.ProblemView;
import com.calleria.ui.components.wheelpicker.v2.DateWheelPickerViewV2;

import app.ids2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatePickerBinding implements ViewBinding {
    /**
     * This field is kept private and exposed through getRoot, which returns the ConstraintLayout
     * type rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final DateWheelPickerViewV2 datePicker;
    @NonNull
    public final View divider;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProblemView problemView;
    @NonNull
    public final TextView errorText;

    /**
     * The constructor is private, so bind is the only way to build one, and that is what
     * guarantees no field is null.
     */
    private DatePickerBinding(@NonNull ConstraintLayout root,
        @NonNull TextView title,
        @NonNull Barrier barrier,
        @NonNull LottieAnimationView animation,
        @NonNull DateWheelPickerViewV2 datePicker,
        @NonNull View divider,
        @NonNull ShimmerFrameLayout shimmerLayout,
        @NonNull FrameLayout container,
        @NonNull ProblemView problemView,
        @NonNull TextView errorText) {
      this.root = root;
      this.title = title;
      this.barrier = barrier;
      this.animation = animation;
      this.datePicker = datePicker;
      this.divider = divider;
      this.shimmerLayout = shimmerLayout;
      this.container = container;
      this.problemView = problemView;
      this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
      // id tracks the child being looked up, and each null result breaks out of the labelled block
      // with id still set to that child's ID.
      int id;
        missingId:
        {
          id = LayoutIds.titleText;
          TextView title = ViewBindings.findChildViewById(rootView, id);
          if (title == null) {
            break missingId;
          }
          id = LayoutIds.barrier;
          Barrier barrier = ViewBindings.findChildViewById(rootView, id);
          if (barrier == null) {
            break missingId;
          }
          id = LayoutIds.animationView;
          LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
          if (animation == null) {
            break missingId;
          }
          id = LayoutIds.datePicker;
          DateWheelPickerViewV2 datePicker = ViewBindings.findChildViewById(rootView, id);
          if (datePicker == null) {
            break missingId;
          }
          // The divider is a plain View, so any view type with this ID satisfies the lookup. The
          // typed lookups around it throw ClassCastException when the view found has the wrong
          // type.
          id = LayoutIds.pickerDivider;
          View divider = ViewBindings.findChildViewById(rootView, id);
          if (divider == null) {
            break missingId;
          }
          id = LayoutIds.pickerShimmer;
          ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
          if (shimmerLayout == null) {
            break missingId;
          }
          id = LayoutIds.pickerContainer;
          FrameLayout container = ViewBindings.findChildViewById(rootView, id);
          if (container == null) {
            break missingId;
          }
          id = LayoutIds.problemView;
          ProblemView problemView = ViewBindings.findChildViewById(rootView, id);
          if (problemView == null) {
            break missingId;
          }
          id = LayoutIds.bottomText;
          TextView errorText = ViewBindings.findChildViewById(rootView, id);
          if (errorText == null) {
            break missingId;
          }
          // With all nine children found, the root cast is the last check: a root that is not a
          // ConstraintLayout throws ClassCastException instead of the missing-view error.
          return new DatePickerBinding((ConstraintLayout) rootView, title, barrier, animation,
              datePicker, divider, shimmerLayout, container, problemView, errorText);
        }
        // For example, if the title, barrier and animation are found but no datePicker is, id
        // equals LayoutIds.datePicker and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
