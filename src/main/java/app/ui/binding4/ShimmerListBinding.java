/*
 * Binds a LinearLayout root to a ConstraintLayout content area, an icon, two text views, a shimmer
 * layout and a list, and exposes them as public fields. bind checks the six IDs in order and
 * throws at the first one that is missing. ContainerBinding calls it on its included shimmer list
 * container.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ids2.LayoutIds;

public final class ShimmerListBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ShimmerFrameLayout loadingShimmer;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final RecyclerView itemsList;

	private ShimmerListBinding(
		@NonNull LinearLayout rootLayout,
		@NonNull ConstraintLayout contentLayout,
		@NonNull ImageView iconImage,
		@NonNull TextView titleText,
		@NonNull ShimmerFrameLayout loadingShimmer,
		@NonNull TextView subtitleText,
		@NonNull RecyclerView itemsList)
	{
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.loadingShimmer = loadingShimmer;
		this.subtitleText = subtitleText;
		this.itemsList = itemsList;
	}

	@NonNull
	public static ShimmerListBinding bind(@NonNull View viewRoot)
	{
		// Each lookup runs only after the previous one succeeds, so viewId at the throw names the
		// first missing view. For example, if the content layout is found but the icon is not, the
		// message names shimmerIconImage.
		int viewId = LayoutIds.shimmerContentLayout;
		ConstraintLayout viewA = ViewBindings.findChildViewById(viewRoot, viewId);
		if (viewA != null)
		{
			viewId = LayoutIds.shimmerIconImage;
			ImageView viewB = ViewBindings.findChildViewById(viewRoot, viewId);
			if (viewB != null)
			{
				// listTitleText, listLoadingShimmer and listSecondaryText are also looked up by
				// ProblemListBinding. The search stays within viewRoot, so the views found here
				// come from this layout's subtree.
				viewId = LayoutIds.listTitleText;
				TextView viewC = ViewBindings.findChildViewById(viewRoot, viewId);
				if (viewC != null)
				{
					viewId = LayoutIds.listLoadingShimmer;
					ShimmerFrameLayout viewD = ViewBindings.findChildViewById(viewRoot, viewId);
					if (viewD != null)
					{
						viewId = LayoutIds.listSecondaryText;
						TextView viewE = ViewBindings.findChildViewById(viewRoot, viewId);
						if (viewE != null)
						{
							viewId = LayoutIds.shimmerItemsList;
							RecyclerView viewF = ViewBindings.findChildViewById(viewRoot, viewId);
							if (viewF != null)
							{
								// The root is cast only after all six children are found.
								return new ShimmerListBinding(
									(LinearLayout) viewRoot,
									viewA,
									viewB,
									viewC,
									viewD,
									viewE,
									viewF);
							}
						}
					}
				}
			}
		}
		// Maps the failed ID to its resource name for the exception message.
		String missingId = viewRoot.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		return rootLayout;
	}
}
