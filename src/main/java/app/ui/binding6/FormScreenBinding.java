/*
 * Binds a form screen with name and email fields, a list and a progress footer under a
 * NestedScrollView root. The static bind method looks up nine ids in a fixed order and wraps the
 * footer child in a ProgressBarrierBinding. All values go to the private constructor, so a
 * returned instance has every field set. The first id not found ends the lookup and becomes the
 * named cause of a NullPointerException.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.calleria.ui.components.NestedScrollableHost;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormScreenBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView root;

   @NonNull
   public final MaterialButton button;

   @NonNull
   public final TextInputEditText nameInput;

   @NonNull
   public final TextInputEditText emailInput;

   @NonNull
   public final NestedScrollableHost scrollHost;

   @NonNull
   public final TextInputLayout nameLayout;

   @NonNull
   public final TextInputLayout emailLayout;

   @NonNull
   public final RecyclerView list;

   @NonNull
   public final TextView hint;

   /**
    * Holds a nested binding over the progressFooter child, giving access to that included layout's
    * own views rather than the container alone.
    */
   @NonNull
   public final ProgressBarrierBinding footer;

   /**
    * The parameter order matches bind's lookup order; scrollHost, for instance, comes after both
    * text inputs.
    */
   private FormScreenBinding(@NonNull NestedScrollView root, @NonNull MaterialButton button,
       @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
       @NonNull NestedScrollableHost scrollHost, @NonNull TextInputLayout nameLayout,
       @NonNull TextInputLayout emailLayout, @NonNull RecyclerView list, @NonNull TextView hint,
       @NonNull ProgressBarrierBinding footer) {
     this.root = root;
     this.button = button;
     this.nameInput = nameInput;
     this.emailInput = emailInput;
     this.scrollHost = scrollHost;
     this.nameLayout = nameLayout;
     this.emailLayout = emailLayout;
     this.list = list;
     this.hint = hint;
     this.footer = footer;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
     return root;
   }

   @NonNull
   public static FormScreenBinding bind(@NonNull View rootView) {
     // Any missing view breaks out with its id for the error below.
     int id;
     // Every lookup assigns id first, so the name reported below is the one that failed. If
     // emailLayout is missing but all earlier views exist, the message names NavIds.emailLayout.
     missingId: {
       id = NavIds.submitButton;
       MaterialButton button = ViewBindings.findChildViewById(rootView, id);
       if (button == null) {
         break missingId;
       }

       id = NavIds.nameInput;
       TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
       if (nameInput == null) {
         break missingId;
       }

       // The email field is as mandatory as the name field; a layout without emailInput cannot
       // produce this binding.
       id = NavIds.emailInput;
       TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
       if (emailInput == null) {
         break missingId;
       }

       id = NavIds.scrollHost;
       NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
       if (scrollHost == null) {
         break missingId;
       }

       id = NavIds.nameLayout;
       TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
       if (nameLayout == null) {
         break missingId;
       }

       id = NavIds.emailLayout;
       TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
       if (emailLayout == null) {
         break missingId;
       }

       id = NavIds.list;
       RecyclerView list = ViewBindings.findChildViewById(rootView, id);
       if (list == null) {
         break missingId;
       }

       // The child with id hintText is stored in the hint field.
       id = NavIds.hintText;
       TextView hint = ViewBindings.findChildViewById(rootView, id);
       if (hint == null) {
         break missingId;
       }

       id = NavIds.progressFooter;
       View footer = ViewBindings.findChildViewById(rootView, id);
       if (footer == null) {
         break missingId;
       }
       // This runs before the root is cast, so a footer missing its own views throws from
       // ProgressBarrierBinding first.
       ProgressBarrierBinding footerBinding = ProgressBarrierBinding.bind(footer);

       // The cast throws ClassCastException if rootView is not a NestedScrollView.
       return new FormScreenBinding((NestedScrollView) rootView, button, nameInput, emailInput,
           scrollHost, nameLayout, emailLayout, list, hint, footerBinding);
     }
     // Converts the numeric id into its resource name so the error shows which view was missing.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
