/*
 * Binds a LinearLayout list root to fourteen required descendants and exposes them as public
 * fields: spacers, a results list, a problem view, an overlay, two text views, a shimmer, an empty
 * view, an action row and an overlay container. The root is also stored a second time as
 * contentLayout. bind casts the root before any lookup, then checks each ID in a fixed order, with
 * each next lookup nested inside the previous one's success. It builds the binding only when all
 * fourteen are found and otherwise throws an exception naming the first missing ID.
 * ContainerBinding calls it on its included list container.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.ProblemView;

import app.ids2.LayoutIds;

public final class ProblemListBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final View firstSpacer;

	@NonNull
	public final View secondSpacer;

	@NonNull
	public final View thirdSpacer;

	@NonNull
	public final RecyclerView resultsList;

	@NonNull
	public final ProblemView problemView;

	@NonNull
	public final View overlayView;

	/**
	 * statusText is filled from the listTitleText ID, which ShimmerListBinding also looks up. Each
	 * search stays within the root given to bind, so the two bindings find different views when
	 * they are given different subtrees.
	 */
	@NonNull
	public final TextView statusText;

	@NonNull
	public final View footerSpacer;

	@NonNull
	public final ShimmerFrameLayout loadingShimmer;

	@NonNull
	public final View emptyView;

	@NonNull
	public final LinearLayout actionLayout;

	@NonNull
	public final View bottomSpacer;

	/**
	 * countText is filled from the listSecondaryText ID, which ShimmerListBinding also uses for
	 * its subtitle.
	 */
	@NonNull
	public final TextView countText;

	@NonNull
	public final FrameLayout overlayContainer;

	private ProblemListBinding(
		@NonNull LinearLayout rootLayout,
		@NonNull LinearLayout contentLayout,
		@NonNull View firstSpacer,
		@NonNull View secondSpacer,
		@NonNull View thirdSpacer,
		@NonNull RecyclerView resultsList,
		@NonNull ProblemView problemView,
		@NonNull View overlayView,
		@NonNull TextView statusText,
		@NonNull View footerSpacer,
		@NonNull ShimmerFrameLayout loadingShimmer,
		@NonNull View emptyView,
		@NonNull LinearLayout actionLayout,
		@NonNull View bottomSpacer,
		@NonNull TextView countText,
		@NonNull FrameLayout overlayContainer)
	{
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.firstSpacer = firstSpacer;
		this.secondSpacer = secondSpacer;
		this.thirdSpacer = thirdSpacer;
		this.resultsList = resultsList;
		this.problemView = problemView;
		this.overlayView = overlayView;
		this.statusText = statusText;
		this.footerSpacer = footerSpacer;
		this.loadingShimmer = loadingShimmer;
		this.emptyView = emptyView;
		this.actionLayout = actionLayout;
		this.bottomSpacer = bottomSpacer;
		this.countText = countText;
		this.overlayContainer = overlayContainer;
	}

	@NonNull
	public static ProblemListBinding bind(@NonNull View viewRoot)
	{
		// The root view also serves as the content layout
		LinearLayout rootLayout = (LinearLayout) viewRoot;
		// viewId is updated before every lookup and is read only at the throw. For example, if the
		// three spacers and the results list are found but problemView is not, the throw names
		// problemView and none of the nine lookups after it run.
		int viewId = LayoutIds.firstSpacer;
		View viewA = ViewBindings.findChildViewById(viewRoot, viewId);
		if (viewA != null)
		{
			viewId = LayoutIds.secondSpacer;
			View viewB = ViewBindings.findChildViewById(viewRoot, viewId);
			if (viewB != null)
			{
				viewId = LayoutIds.thirdSpacer;
				View viewC = ViewBindings.findChildViewById(viewRoot, viewId);
				if (viewC != null)
				{
					viewId = LayoutIds.resultsList;
					RecyclerView viewD = ViewBindings.findChildViewById(viewRoot, viewId);
					if (viewD != null)
					{
						viewId = LayoutIds.problemView;
						ProblemView viewE = ViewBindings.findChildViewById(viewRoot, viewId);
						if (viewE != null)
						{
							viewId = LayoutIds.overlayView;
							View viewF = ViewBindings.findChildViewById(viewRoot, viewId);
							if (viewF != null)
							{
								viewId = LayoutIds.listTitleText;
								TextView viewG = ViewBindings.findChildViewById(viewRoot, viewId);
								if (viewG != null)
								{
									viewId = LayoutIds.footerSpacer;
									View viewH = ViewBindings.findChildViewById(viewRoot, viewId);
									if (viewH != null)
									{
										viewId = LayoutIds.listLoadingShimmer;
										ShimmerFrameLayout viewI = ViewBindings.findChildViewById(viewRoot, viewId);
										if (viewI != null)
										{
											viewId = LayoutIds.emptyView;
											View viewJ = ViewBindings.findChildViewById(viewRoot, viewId);
											if (viewJ != null)
											{
												viewId = LayoutIds.actionLayout;
												LinearLayout viewK = ViewBindings.findChildViewById(viewRoot, viewId);
												if (viewK != null)
												{
													viewId = LayoutIds.bottomSpacer;
													View viewL = ViewBindings.findChildViewById(viewRoot, viewId);
													if (viewL != null)
													{
														viewId = LayoutIds.listSecondaryText;
														TextView viewM = ViewBindings.findChildViewById(viewRoot, viewId);
														if (viewM != null)
														{
															viewId = LayoutIds.overlayContainer;
															FrameLayout viewN = ViewBindings.findChildViewById(viewRoot, viewId);
															if (viewN != null)
															{
																// The root goes in twice, once as the private root
																// and once as the public contentLayout.
																return new ProblemListBinding(
																	rootLayout,
																	rootLayout,
																	viewA,
																	viewB,
																	viewC,
																	viewD,
																	viewE,
																	viewF,
																	viewG,
																	viewH,
																	viewI,
																	viewJ,
																	viewK,
																	viewL,
																	viewM,
																	viewN);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName maps the failed ID to its resource name for the message. It throws
		// Resources.NotFoundException if the ID has no resource entry.
		String missingId = viewRoot.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		// Returns the root that was cast at the start of bind.
		return rootLayout;
	}
}
