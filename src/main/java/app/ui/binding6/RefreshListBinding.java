/*
 * Binds a pull-to-refresh list screen whose root is a SwipeRefreshLayout, with empty-state text, a
 * list, status text and a progress footer. The bind method requires each child by id. Any missing
 * child ends in a NullPointerException naming it. The footer is wrapped in its own
 * ProgressBarrierBinding.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;

public final class RefreshListBinding implements ViewBinding {
   @NonNull
   private final SwipeRefreshLayout root;

   @NonNull
   public final TextView emptyText;

   @NonNull
   public final RecyclerView list;

   /**
    * Refers to the same object as root; both hold rootView, cast to SwipeRefreshLayout.
    */
   @NonNull
   public final SwipeRefreshLayout refreshLayout;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final ProgressBarrierBinding footer;

   private RefreshListBinding(@NonNull SwipeRefreshLayout root, @NonNull TextView emptyText,
       @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout,
       @NonNull TextView statusText, @NonNull ProgressBarrierBinding footer) {
     this.root = root;
     this.emptyText = emptyText;
     this.list = list;
     this.refreshLayout = refreshLayout;
     this.statusText = statusText;
     this.footer = footer;
   }

   @Override
   @NonNull
   public SwipeRefreshLayout getRoot() {
     return root;
   }

   @NonNull
   public static RefreshListBinding bind(@NonNull View rootView) {
     // Any missing view breaks out with its id for the error below.
     int id;
     missingId: {
       id = NavIds.emptyText;
       TextView emptyText = ViewBindings.findChildViewById(rootView, id);
       if (emptyText == null) {
         break missingId;
       }

       id = NavIds.list;
       RecyclerView list = ViewBindings.findChildViewById(rootView, id);
       if (list == null) {
         break missingId;
       }

       // The refresh layout is the root itself, so it is taken by a cast rather than searched for
       // among the children. The cast comes before the last two lookups, so a root of the wrong
       // type throws ClassCastException before statusText or the footer are checked.
       SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

       // The child with id hintText becomes statusText.
       id = NavIds.hintText;
       TextView statusText = ViewBindings.findChildViewById(rootView, id);
       if (statusText == null) {
         break missingId;
       }

       id = NavIds.progressFooter;
       View footer = ViewBindings.findChildViewById(rootView, id);
       if (footer == null) {
         break missingId;
       }
       ProgressBarrierBinding footerBinding = ProgressBarrierBinding.bind(footer);

       return new RefreshListBinding((SwipeRefreshLayout) rootView, emptyText, list, refreshLayout,
           statusText, footerBinding);
     }
     // Still holds the last id tried, so the message names the view whose lookup returned null.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
