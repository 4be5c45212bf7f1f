/*
 * Wraps a FrameLayout root that holds two included layouts and exposes each one as a nested
 * binding object. bind finds the list container first and the shimmer container second, and it
 * throws at the first one it cannot find.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids2.LayoutIds;

public final class ContainerBinding implements ViewBinding
{
	@NonNull
	private final FrameLayout rootLayout;

	@NonNull
	public final ProblemListBinding listBinding;

	@NonNull
	public final ShimmerListBinding emptyBinding;

	private ContainerBinding(@NonNull FrameLayout rootLayout, @NonNull ProblemListBinding listBinding,
		@NonNull ShimmerListBinding emptyBinding)
	{
		this.rootLayout = rootLayout;
		this.listBinding = listBinding;
		this.emptyBinding = emptyBinding;
	}

	@NonNull
	public static ContainerBinding bind(@NonNull View viewRoot)
	{
		// Both children are included layouts bound through their own bindings
		int viewId = LayoutIds.problemListContainer;
		View viewA = ViewBindings.findChildViewById(viewRoot, viewId);
		if (viewA != null)
		{
			// The first include is bound before the second is looked up, so a view missing inside
			// it throws from that binding, with that binding's own ID in the message.
			ProblemListBinding viewB = ProblemListBinding.bind(viewA);
			viewId = LayoutIds.shimmerListContainer;
			View viewC = ViewBindings.findChildViewById(viewRoot, viewId);
			if (viewC != null)
			{
				ShimmerListBinding viewD = ShimmerListBinding.bind(viewC);
				return new ContainerBinding((FrameLayout) viewRoot, viewB, viewD);
			}
		}
		// viewId still holds the ID of the lookup that returned null, so the message names the
		// missing container.
		String missingId = viewRoot.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public FrameLayout getRoot()
	{
		return rootLayout;
	}
}
