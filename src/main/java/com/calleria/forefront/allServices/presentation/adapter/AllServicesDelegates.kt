/*
 * Renders SuperAppBlocks as cards in the all-services list through two adapter delegates, one for
 * grid cards and one for slider cards. Each delegate reads the card's inflated shape once per view
 * holder, then on every bind reshapes it from the block's ordinal so stacked cards join. It then
 * shows or hides the title and a coloured label, and fills the card with the block's boxes. Click
 * callbacks come from the caller and receive the tapped box, or the whole block for the slider's
 * see-all action.
 */
package com.calleria.forefront.allServices.presentation.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.NavIds
import com.calleria.forefront.homepage.domain.entity.Ordinal
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.forefront.homepage.presentation.adapter.ServicesBoxAdapter
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppBoxItem
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppCategoriesSection
import com.calleria.ui.components.expandable_grid.ExpandableGridView
import com.calleria.utils.setOnSafeClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding6.ExpandableGridBinding
import app.ui.binding6.NestedCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calleria.forefront.homepage.presentation.adapter.items.ServicesBoxItem
import logging.ErrorLogger

object AllServicesDelegates {

    fun gridCardTypeDelegate(
        onItemClicked: (item: SuperAppBox) -> Unit
    ) =
        adapterDelegateViewBinding<AllServicesItem.GridCardItem, AllServicesItem, ExpandableGridBinding>(
            { inflater, container -> ExpandableGridBinding.inflate(inflater, container, false) }
        ) {
            // This is read once, when the view holder is created and before any bind changes the
            // card, so every bind starts from the inflated shape. If it were read inside bind, a
            // recycled card would keep corners that an earlier bind had already zeroed.
            val baseShape = binding.card.shapeAppearanceModel
            bind {
                val block = item.data
                // shape
                val shape = when (block.ordinal) {
                    Ordinal.FIRST ->
                        baseShape.toBuilder()
                            .setBottomLeftCornerSize(0f)
                            .setBottomRightCornerSize(0f)
                            .build()
                    // Middle blocks get the card's original shape back, so a view recycled from a
                    // first or last row is reset.
                    Ordinal.ANOTHER -> baseShape
                    Ordinal.LAST ->
                        baseShape.toBuilder()
                            .setTopLeftCornerSize(0f)
                            .setTopRightCornerSize(0f)
                            .build()
                }
                // First and last blocks flatten the two corners that meet the neighbouring card.
                if (shape != null) {
                    binding.card.shapeAppearanceModel = shape
                }
                // name
                if (!block.name.isNullOrEmpty()) {
                    binding.titleText.text = block.name
                    binding.titleText.visibility = View.VISIBLE
                } else binding.titleText.visibility = View.GONE
                // label
                if (block.label != null) {
                    val label = block.label!!
                    // A label with blank text stays hidden even when both colours parse.
                    var visible = label.text.isNotBlank()
                    // Color.parseColor throws on an unrecognised colour string. The catch reports
                    // the error and hides the label instead of failing the whole bind, though a
                    // text colour that parsed before the failure stays applied.
                    try {
                        binding.footerText.setTextColor(Color.parseColor(label.textColor))
                        binding.footerText.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(label.backgroundColor))
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        ErrorLogger.d(e)
                        visible = false
                    }
                    binding.footerText.text = label.text
                    binding.footerText.visibility = if (visible) View.VISIBLE else View.GONE
                } else binding.footerText.visibility = View.GONE
                // boxes
                val categoryItems = block.items.map { SuperAppBoxItem(it) }
                val section: SuperAppCategoriesSection =
                    SuperAppCategoriesSection.SuperAppCategoriesSectionImpl(
                        categories = categoryItems
                    )
                val gridView = binding.gridView as ExpandableGridView<SuperAppBox>
                with(gridView) {
                    if (section.categories.isNotEmpty()) {
                        // The block's layoutType value is passed through, or null when the block
                        // has none.
                        setItems(
                            section.categories,
                            -1,
                            block.layoutType?.value
                        )
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                // The listener is set again on every bind, so a recycled grid reports clicks
                // through this delegate's callback.
                gridView.setOnItemClickListener(onItemClicked)
            }
        }

    /**
     * The slider variant lists the block's boxes through a ServicesBoxAdapter in the card header
     * and adds a see-all action that receives the whole block.
     */
    fun sliderCardTypeDelegate(
        onItemClicked: (SuperAppBox) -> Unit,
        onSeeAllClicked: (SuperAppBlock) -> Unit
    ) = adapterDelegateViewBinding<AllServicesItem.SliderCardItem, AllServicesItem, NestedCardBinding>(
        { layoutInflater, root -> NestedCardBinding.inflate(layoutInflater, root, false) }
    ) {
        // One adapter is created and attached per view holder. Each bind only replaces its items,
        // so recycling never rebuilds the list's adapter.
        val servicesBoxAdapter = ServicesBoxAdapter()
        binding.header.itemsList.adapter = servicesBoxAdapter
        val baseShape = binding.card.shapeAppearanceModel
        bind {
            val block = item.data
            // shape
            val shape = when (block.ordinal) {
                Ordinal.FIRST ->
                    baseShape.toBuilder()
                        .setBottomLeftCornerSize(0f)
                        .setBottomRightCornerSize(0f)
                        .build()
                Ordinal.ANOTHER -> baseShape
                Ordinal.LAST ->
                    baseShape.toBuilder()
                        .setTopLeftCornerSize(0f)
                        .setTopRightCornerSize(0f)
                        .build()
            }
            if (shape != null) {
                binding.card.shapeAppearanceModel = shape
            }
            // name
            if (!block.name.isNullOrEmpty()) {
                // The set is cloned from the header layout before it is changed, so applying it
                // back keeps every other constraint and only centres NavIds.boxName horizontally.
                ConstraintSet()
                    .run {
                        clone(binding.header.contentLayout)
                        setHorizontalBias(NavIds.boxName, 0.5f)
                        applyTo(binding.header.contentLayout)
                    }
                binding.header.headingText.text = block.name
                binding.header.headingText.visibility = View.VISIBLE
            } else binding.header.headingText.visibility = View.GONE
            // label

            if (block.label != null) {
                val label = block.label!!
                var visible = label.text.isNotBlank()
                try {
                    // The text appearance is applied before the parsed colours, because
                    // setTextAppearance can set a text colour from the style and would otherwise
                    // override the label's colour.
                    binding.header.countText.setTextAppearance(DialogStyles.labelText)
                    binding.header.countText.setTextColor(Color.parseColor(label.textColor))
                    binding.header.countText.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(label.backgroundColor))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ErrorLogger.d(e)
                    visible = false
                }
                binding.header.countText.text = label.text
                binding.header.countText.visibility = if (visible) View.VISIBLE else View.GONE
            } else binding.header.countText.visibility = View.GONE

            // Each box item carries the click callback, so taps report the SuperAppBox itself.
            val boxes = block.items.map { ServicesBoxItem(it, onItemClicked) }
            servicesBoxAdapter.replaceItems(boxes)
            // The listener reads item.data when it is clicked, so it passes the block currently
            // bound to this holder, even after the view has been recycled.
            binding.header.emptyText.setOnSafeClickListener {
                onSeeAllClicked(item.data)
            }
        }

    }
}
