/*
 * Binds a LinearLayout row root to fifteen required children, ten text views and five image views,
 * and exposes them as public fields. bind looks up each ID in a fixed order, and each lookup runs
 * only if the one before it succeeded. When all fifteen are found, it casts the root and passes
 * every view to the private constructor. The first lookup that returns null sends control to a
 * single throw naming that ID.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids2.LayoutIds;

public final class RowSummaryBinding implements ViewBinding
{
	/**
	 * The root is private and is exposed only through getRoot as a LinearLayout.
	 */
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView dateText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final ImageView arrowImage;

	@NonNull
	public final ImageView badgeImage;

	@NonNull
	public final TextView amountText;

	@NonNull
	public final TextView noteText;

	@NonNull
	public final ImageView photoImage;

	@NonNull
	public final ImageView avatarImage;

	@NonNull
	public final TextView labelText;

	@NonNull
	public final TextView detailText;

	@NonNull
	public final TextView footerText;

	/**
	 * The constructor is private, so every instance comes from bind with all fifteen views
	 * present.
	 */
	private RowSummaryBinding(
		@NonNull LinearLayout rootLayout,
		@NonNull TextView titleText,
		@NonNull TextView subtitleText,
		@NonNull TextView dateText,
		@NonNull ImageView iconImage,
		@NonNull TextView priceText,
		@NonNull TextView statusText,
		@NonNull ImageView arrowImage,
		@NonNull ImageView badgeImage,
		@NonNull TextView amountText,
		@NonNull TextView noteText,
		@NonNull ImageView photoImage,
		@NonNull ImageView avatarImage,
		@NonNull TextView labelText,
		@NonNull TextView detailText,
		@NonNull TextView footerText)
	{
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.dateText = dateText;
		this.iconImage = iconImage;
		this.priceText = priceText;
		this.statusText = statusText;
		this.arrowImage = arrowImage;
		this.badgeImage = badgeImage;
		this.amountText = amountText;
		this.noteText = noteText;
		this.photoImage = photoImage;
		this.avatarImage = avatarImage;
		this.labelText = labelText;
		this.detailText = detailText;
		this.footerText = footerText;
	}

	@NonNull
	public static RowSummaryBinding bind(@NonNull View viewRoot)
	{
		// viewId always holds the ID of the most recent lookup, so at the throw it is the first
		// one that was missing. For example, if the first nine IDs resolve but summaryNoteText
		// does not, the message names summaryNoteText and the last five lookups are skipped. Each
		// lookup is a generic call, so a view of a different class at an ID fails with
		// ClassCastException at the assignment, not with the missing-view error.
		int viewId = LayoutIds.summaryTitleText;
		TextView viewA = ViewBindings.findChildViewById(viewRoot, viewId);
		if (viewA != null)
		{
			viewId = LayoutIds.summarySubtitleText;
			TextView viewB = ViewBindings.findChildViewById(viewRoot, viewId);
			if (viewB != null)
			{
				viewId = LayoutIds.summaryDateText;
				TextView viewC = ViewBindings.findChildViewById(viewRoot, viewId);
				if (viewC != null)
				{
					viewId = LayoutIds.summaryIconImage;
					ImageView viewD = ViewBindings.findChildViewById(viewRoot, viewId);
					if (viewD != null)
					{
						viewId = LayoutIds.summaryPriceText;
						TextView viewE = ViewBindings.findChildViewById(viewRoot, viewId);
						if (viewE != null)
						{
							viewId = LayoutIds.summaryStatusText;
							TextView viewF = ViewBindings.findChildViewById(viewRoot, viewId);
							if (viewF != null)
							{
								viewId = LayoutIds.summaryArrowImage;
								ImageView viewG = ViewBindings.findChildViewById(viewRoot, viewId);
								if (viewG != null)
								{
									viewId = LayoutIds.summaryBadgeImage;
									ImageView viewH = ViewBindings.findChildViewById(viewRoot, viewId);
									if (viewH != null)
									{
										viewId = LayoutIds.summaryAmountText;
										TextView viewI = ViewBindings.findChildViewById(viewRoot, viewId);
										if (viewI != null)
										{
											viewId = LayoutIds.summaryNoteText;
											TextView viewJ = ViewBindings.findChildViewById(viewRoot, viewId);
											if (viewJ != null)
											{
												viewId = LayoutIds.summaryPhotoImage;
												ImageView viewK = ViewBindings.findChildViewById(viewRoot, viewId);
												if (viewK != null)
												{
													viewId = LayoutIds.summaryAvatarImage;
													ImageView viewL = ViewBindings.findChildViewById(viewRoot, viewId);
													if (viewL != null)
													{
														viewId = LayoutIds.summaryLabelText;
														TextView viewM = ViewBindings.findChildViewById(viewRoot, viewId);
														if (viewM != null)
														{
															viewId = LayoutIds.summaryDetailText;
															TextView viewN = ViewBindings.findChildViewById(viewRoot, viewId);
															if (viewN != null)
															{
																viewId = LayoutIds.summaryFooterText;
																TextView viewO = ViewBindings.findChildViewById(viewRoot, viewId);
																if (viewO != null)
																{
																	// The root is cast only after all children are
																	// found, so a root of the wrong type fails with
																	// ClassCastException only at this point.
																	return new RowSummaryBinding(
																		(LinearLayout) viewRoot,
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
																		viewN,
																		viewO);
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
		// The numeric ID is turned into its resource name for the message, and the call throws
		// Resources.NotFoundException if no resource has that ID.
		String missingId = viewRoot.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		// Returns the root that was stored when bind succeeded.
		return rootLayout;
	}
}
