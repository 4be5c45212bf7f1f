/*
 * A card view that shows a titled list of merchant cards with a "see all" action. In init, XML
 * attributes set the title, list type, see-all flag and corner style. The list type decides
 * between a horizontal linear list and a non-scrolling three-column grid, each with its own
 * decoration and margins. bindState turns a Result2 into loading placeholders with a shimmer, real
 * merchant items with header texts, or a hidden view. See-all clicks only reach the callback once
 * a Success state has stored a subcategory.
 */
package com.calleria.merchant.presentation.ui.merchantCard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.merchant.cards.GridSpacingItemDecoration
import app.merchant.cards.MerchantCardAdapter
import app.merchant.cards.SpanWidthItemDecoration
import nfv.category.model.NfvSubcategory
import com.calleria.clearItemDecorations
import com.calleria.layoutInflaterOf
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.category.grid.MerchantStoreListType
import com.calleria.utils.lazyNone
import com.calleria.utils.setInvisibleOrGone
import com.calleria.utils.show
import app.binding3.MerchantListBinding2
import logging.ErrorLogger
import merchant.MerchantStoreData
import res.AttrIds
import res.DimenResources
import res.DrawableRes
import app.result2.Result2

class MerchantStoreView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = MerchantListBinding2.inflate(layoutInflaterOf(), this)

    private var seeAllEnabled = false
    /**
     * Holds the first list type only until init reads the XML type attribute.
     */
    private var listType: MerchantStoreListType = MerchantStoreListType.entries[0]
    /**
     * Stays null until a Success state arrives. Loading does not clear it, so after a reload the
     * previous subcategory is kept.
     */
    private var selectedSubcategory: Subcategory? = null

    // Do we need it?
    private var cornerType: MerchantStoreCornerType = MerchantStoreCornerType.entries[0]

    /**
     * The adapter is created on first use, which is the line in init that attaches it to the
     * RecyclerView.
     */
    private val contentAdapter by lazyNone { MerchantCardAdapter() }
    /**
     * Both callbacks start as no-ops, so clicks before setClickListeners are dropped silently.
     */
    private var onSeeAllClick: (Subcategory) -> Unit = {}
    private var onItemClick: (Int, NfvSubcategory?, NfvMerchantItem) -> Unit =
        { _, _, _ -> }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, AttrIds.MerchantStoreView)
        try {
            with(typedArray) {
                val title = getString(AttrIds.MerchantStoreView_3)
                val type = getInt(AttrIds.MerchantStoreView_2, 0)
                seeAllEnabled = getBoolean(AttrIds.MerchantStoreView_1, false)
                // The attribute integer is used directly as the position in
                // MerchantStoreCornerType. For example, 2 selects ALL, and a value of 4 or more
                // throws IndexOutOfBoundsException.
                setCornerType(MerchantStoreCornerType.entries[getInt(AttrIds.MerchantStoreView_0, 0)])

                title?.let { setTitle(it) }
                // The type attribute defaults to 0, which picks the first MerchantStoreListType.
                // Setting the type also installs the layout manager and decorations.
                setType(MerchantStoreListType.entries[type])
                setSeeAllVisible(seeAllEnabled)
            }
        } finally {
            // In finally, so the TypedArray is recycled even if reading an attribute or indexing
            // into entries throws.
            typedArray.recycle()
        }

        binding.rvMerchantStore.adapter = contentAdapter
        // The see-all text routes through the same dispatch as the adapter's see-all item, so both
        // paths share the null-subcategory check.
        binding.tvSeeAll.setOnClickListener { dispatchSeeAllClick() }
    }

    fun setTitle(title: String) {
        binding.statusText.text = title
    }

    fun setSeeAllVisible(visible: Boolean) {
        binding.tvSeeAll.isVisible = visible
    }

    /**
     * The adapter callbacks go through the dispatch methods, which read the stored fields. Calling
     * this again replaces the targets for both the header and the adapter.
     */
    fun setClickListeners(
        onItemClick: (Int, NfvSubcategory?, NfvMerchantItem) -> Unit,
        onSeeAllClick: (Subcategory) -> Unit = {}
    ) {
        this.onSeeAllClick = onSeeAllClick
        this.onItemClick = onItemClick

        with(contentAdapter) {
            setOnItemClick { position, subcategory, item -> dispatchItemClick(position, subcategory, item) }
            setOnSeeAllClick { dispatchSeeAllClick() }
        }
    }

    /**
     * A null merchant is logged and never forwarded, so onItemClick always gets a non-null item.
     */
    private fun dispatchItemClick(position: Int, subcategory: NfvSubcategory?, item: NfvMerchantItem?) {
        if (item != null) {
            onItemClick(position, subcategory, item)
        } else ErrorLogger.Logger2.error(message = "NfvMerchantItem is null")
    }

    private fun dispatchSeeAllClick() {
        if (selectedSubcategory != null) onSeeAllClick(selectedSubcategory!!)
        else ErrorLogger.Logger2.error(message = "Subcategory is null")
    }

    /**
     * For a null state or any Result2 other than Loading and Success, the whole view is hidden.
     */
    fun bindState(state: Result2<MerchantStoreData>?) {
        when (state) {
            is Result2.Loading -> {
                // Each list type sets its own placeholder count. A loadingItemCount of 3 submits
                // three LoadingState entries.
                val stubList = List(listType.loadingItemCount) { MerchantStoreState.LoadingState }
                submitItems(stubList)

                binding.apply {
                    shimmerLayout.isVisible = true
                    // isInvisible keeps the header views' layout space during loading, so the card
                    // does not change height when data arrives.
                    statusText.isInvisible = true
                    tvSeeAll.isInvisible = true
                    tvMerchantCount.isInvisible = true
                    tvStoreDescription.isInvisible = true
                }
            }

            is Result2.Success<MerchantStoreData> -> state.data.run {
                selectedSubcategory = subcategory
                submitItems(merchants)
                // Runs after the items are submitted and overrides any earlier setSeeAllVisible
                // call for this state.
                updateSeeAllVisibility(merchants.size)

                binding.apply {
                    shimmerLayout.isVisible = false
                    statusText.isVisible = true
                    // The count view is shown only when merchantCount is non-null. The description
                    // is shown only when subcategoryTitle has text.
                    tvMerchantCount.isVisible = merchantCount != null
                    tvStoreDescription.isVisible = !subcategoryTitle.isNullOrEmpty()

                    statusText.text = subcategoryName
                    tvMerchantCount.text = merchantCount.toString()
                    tvStoreDescription.text = subcategoryTitle
                }
            }

            else -> visibility = View.GONE
        }
    }

    private fun submitItems(items: List<MerchantStoreState>) {
        contentAdapter.submitList(items)
        // Makes the binding root visible each time items are submitted, whether placeholders or
        // real data.
        binding.root.isVisible = true
    }

    private fun setType(type: MerchantStoreListType) {
        listType = type
        applyListLayout(binding.rvMerchantStore, listType)
    }

    private fun applyListLayout(contentList: RecyclerView, listType: MerchantStoreListType) {
        val layoutManager: RecyclerView.LayoutManager

        // Both horizontal types get a scrolling linear list with wider side margins. Every other
        // type gets a three-column grid that cannot scroll and shows all of its rows inline.
        if (listType == MerchantStoreListType.HORIZONTAL || listType == MerchantStoreListType.HORIZONTAL_FAVORITES) {
            applyItemMargins(DimenResources.horizontal_list_margin)
            setHorizontalItemDecorator(contentList)
            layoutManager = CustomLinearLayoutManager(contentList.context, RecyclerView.HORIZONTAL, false).apply {
                N1(true)
                Q2(listType.maxItemCount)
            }
        } else {
            applyItemMargins(DimenResources.border_size)
            setVerticalItemDecorator(contentList)
            layoutManager = CustomGridLayoutManager(contentList.context, 3, RecyclerView.VERTICAL, false).apply {
                N1(true)
                Q2(listType.maxItemCount)
            }
        }

        contentList.layoutManager = layoutManager
    }

    private fun setVerticalItemDecorator(recyclerView: RecyclerView) {
        // Clearing first keeps repeated layout changes from stacking decorations. The span count
        // of 3 must match the grid's span count in applyListLayout.
        recyclerView.clearItemDecorations()
        val borderSize = recyclerView.resources.getDimension(DimenResources.border_size).toInt()
        val vertical = recyclerView.resources.getDimension(DimenResources.vertical_spacing).toInt()

        val spanCount = 3

        recyclerView.apply {
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    borderSize,
                    vertical,
                    true
                )
            )
        }
    }

    private fun setHorizontalItemDecorator(recyclerView: RecyclerView) {
        recyclerView.clearItemDecorations()
        val borderSize = recyclerView.resources.getDimension(DimenResources.border_size).toInt()
        val vertical = recyclerView.resources.getDimension(DimenResources.vertical_spacing).toInt()

        val numberOfItem = 3
        // The decoration is given the full screen width in pixels and three items, with the
        // vertical spacing passed twice.
        val displayWidth = recyclerView.resources.displayMetrics.widthPixels

        recyclerView.apply {
            addItemDecoration(
                SpanWidthItemDecoration(
                    numberOfItem,
                    borderSize,
                    vertical,
                    vertical,
                    displayWidth
                )
            )
        }
    }

    private fun applyItemMargins(@DimenRes res: Int) {
        val params = binding.rvMerchantStore.layoutParams as ConstraintLayout.LayoutParams
        val margin = resources.getDimension(res).toInt()

        with(params) {
            marginStart = margin
            marginEnd = margin
        }

        // Assigning the params back makes the RecyclerView lay out again with the new start and
        // end margins.
        binding.rvMerchantStore.layoutParams = params
    }

    /**
     * For HORIZONTAL_FAVORITES, see-all appears only when the list is full. With a maxItemCount of
     * 10, nine merchants hide it and ten show it. Every other type follows the XML seeAllEnabled
     * flag.
     */
    private fun updateSeeAllVisibility(upSize: Int) {
        val visibilityCondition: Boolean
        if (listType == MerchantStoreListType.HORIZONTAL_FAVORITES) {
            visibilityCondition = upSize >= listType.maxItemCount
        } else {
            visibilityCondition = seeAllEnabled
        }

        binding.tvSeeAll.isVisible = visibilityCondition
    }

    private fun setCornerType(type: MerchantStoreCornerType) {
        cornerType = type
        applyCornerType(type)
    }

    private fun applyCornerType(type: MerchantStoreCornerType) = with(type) {
        when (this) {
            MerchantStoreCornerType.ALL -> {
                binding.container.setBackgroundResource(DrawableRes.merchant_store_include_bg)
                binding.grayTopSpace.show()
            }

            MerchantStoreCornerType.BOTTOM -> {
                binding.container.setBackgroundResource(DrawableRes.merchant_store_bottoms_bg)
                binding.grayTopSpace.setInvisibleOrGone()
            }

            MerchantStoreCornerType.TOP -> {
                binding.container.setBackgroundResource(DrawableRes.merchant_store_tops_bg)
                binding.grayTopSpace.show()
            }

            // Only NONE clears the root background. The other styles change just the container, so
            // any root background stays. The gray top space is shown only for ALL and TOP.
            MerchantStoreCornerType.NONE -> {
                binding.root.background = null
                binding.container.background = null
                binding.grayTopSpace.setInvisibleOrGone()
            }
        }
    }

    /**
     * Sharing one pool between several of these views lets card views from one list be reused by
     * another.
     */
    fun setSharedPool(sharedPool: RecyclerView.RecycledViewPool) {
        binding.rvMerchantStore.setRecycledViewPool(sharedPool)
    }
}
