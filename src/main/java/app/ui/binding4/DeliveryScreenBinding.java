/*
 * Binds a ConstraintLayout screen root to fifteen required descendants and exposes them as public
 * final fields. One of them is an included header, held as a ListBinding instead of a plain view.
 * bind looks up each ID in a fixed order, and each next lookup runs only inside the previous one's
 * success. Only when all fifteen are found does it call the private constructor. If any lookup
 * fails, control drops through the nesting to a single throw that names the ID that failed.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.feature_delivery.presentation.views.deliveryFooter.DeliveryFooterComponent;
import com.calleria.ui.components.TooltipView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import app.ids2.LayoutIds;

public final class DeliveryScreenBinding implements ViewBinding
{
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final TooltipView tooltipView;

	@NonNull
	public final MaterialCardView cardView;

	@NonNull
	public final RecyclerView itemsList;

	@NonNull
	public final ShimmerFrameLayout loadingShimmer;

	@NonNull
	public final DeliveryFooterComponent footerComponent;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final ComposeView composeView;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final ImageView closeImage;

	@NonNull
	public final ListBinding headerBinding;

	@NonNull
	public final ImageView actionImage;

	@NonNull
	public final RecyclerView listView;

	@NonNull
	public final ShimmerFrameLayout secondaryShimmer;

	@NonNull
	public final MaterialToolbar toolbar;

	/**
	 * The constructor is private, so instances come only from bind, and bind passes it only views
	 * it has actually found.
	 */
	private DeliveryScreenBinding(
		@NonNull ConstraintLayout rootLayout,
		@NonNull TooltipView tooltipView,
		@NonNull MaterialCardView cardView,
		@NonNull RecyclerView itemsList,
		@NonNull ShimmerFrameLayout loadingShimmer,
		@NonNull DeliveryFooterComponent footerComponent,
		@NonNull TextView titleText,
		@NonNull ImageView iconImage,
		@NonNull ComposeView composeView,
		@NonNull TextView subtitleText,
		@NonNull ImageView closeImage,
		@NonNull ListBinding headerBinding,
		@NonNull ImageView actionImage,
		@NonNull RecyclerView listView,
		@NonNull ShimmerFrameLayout secondaryShimmer,
		@NonNull MaterialToolbar toolbar)
	{
		this.rootLayout = rootLayout;
		this.tooltipView = tooltipView;
		this.cardView = cardView;
		this.itemsList = itemsList;
		this.loadingShimmer = loadingShimmer;
		this.footerComponent = footerComponent;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.composeView = composeView;
		this.subtitleText = subtitleText;
		this.closeImage = closeImage;
		this.headerBinding = headerBinding;
		this.actionImage = actionImage;
		this.listView = listView;
		this.secondaryShimmer = secondaryShimmer;
		this.toolbar = toolbar;
	}

	@NonNull
	public static DeliveryScreenBinding bind(@NonNull View viewRoot)
	{
		// viewId is reassigned before every lookup, so at the throw it holds the first ID that
		// returned null. For example, if the tooltip and the card are found but deliveryItemsList
		// is not, the throw names deliveryItemsList and no later lookups run. Each lookup is a
		// generic call, so a view whose class differs from the declared variable type fails with
		// ClassCastException at the assignment, not with the missing-view error.
		int viewId = LayoutIds.tooltipView;
		TooltipView viewA = ViewBindings.findChildViewById(viewRoot, viewId);
		if (viewA != null)
		{
			viewId = LayoutIds.tooltipCard;
			MaterialCardView viewB = ViewBindings.findChildViewById(viewRoot, viewId);
			if (viewB != null)
			{
				viewId = LayoutIds.deliveryItemsList;
				RecyclerView viewC = ViewBindings.findChildViewById(viewRoot, viewId);
				if (viewC != null)
				{
					viewId = LayoutIds.deliveryLoadingShimmer;
					ShimmerFrameLayout viewD = ViewBindings.findChildViewById(viewRoot, viewId);
					if (viewD != null)
					{
						viewId = LayoutIds.deliveryFooter;
						DeliveryFooterComponent viewE = ViewBindings.findChildViewById(viewRoot, viewId);
						if (viewE != null)
						{
							viewId = LayoutIds.deliveryTitleText;
							TextView viewF = ViewBindings.findChildViewById(viewRoot, viewId);
							if (viewF != null)
							{
								viewId = LayoutIds.deliveryIconImage;
								ImageView viewG = ViewBindings.findChildViewById(viewRoot, viewId);
								if (viewG != null)
								{
									viewId = LayoutIds.composeView;
									ComposeView viewH = ViewBindings.findChildViewById(viewRoot, viewId);
									if (viewH != null)
									{
										viewId = LayoutIds.deliverySubtitleText;
										TextView viewI = ViewBindings.findChildViewById(viewRoot, viewId);
										if (viewI != null)
										{
											viewId = LayoutIds.closeImage;
											ImageView viewJ = ViewBindings.findChildViewById(viewRoot, viewId);
											if (viewJ != null)
											{
												viewId = LayoutIds.deliveryHeader;
												View viewK = ViewBindings.findChildViewById(viewRoot, viewId);
												if (viewK != null)
												{
													// The header is an included layout with its own binding
													ListBinding viewL = ListBinding.bind(viewK);
													viewId = LayoutIds.actionImage;
													ImageView viewM = ViewBindings.findChildViewById(viewRoot, viewId);
													if (viewM != null)
													{
														viewId = LayoutIds.deliveryList;
														RecyclerView viewN = ViewBindings.findChildViewById(viewRoot, viewId);
														if (viewN != null)
														{
															viewId = LayoutIds.deliverySecondaryShimmer;
															ShimmerFrameLayout viewO = ViewBindings.findChildViewById(viewRoot, viewId);
															if (viewO != null)
															{
																viewId = LayoutIds.toolbar;
																MaterialToolbar viewP = ViewBindings.findChildViewById(viewRoot, viewId);
																if (viewP != null)
																{
																	// The root is cast only after all fifteen lookups
																	// succeed, so a root that is not a ConstraintLayout
																	// fails with ClassCastException only after every
																	// child check has passed.
																	return new DeliveryScreenBinding(
																		(ConstraintLayout) viewRoot,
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
																		viewL,
																		viewM,
																		viewN,
																		viewO,
																		viewP);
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
		}
		// getResourceName turns the numeric ID into its resource name for the message. If the ID
		// has no resource entry, it throws Resources.NotFoundException instead.
		String missingId = viewRoot.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		// Returns the same root instance that was cast and stored when bind ran.
		return rootLayout;
	}
}
