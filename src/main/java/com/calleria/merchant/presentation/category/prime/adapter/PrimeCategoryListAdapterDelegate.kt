/*
 * Builds adapter delegates for a category list with two row kinds: a titled row of PrimeProduct
 * cards, and a merchant row holding a horizontal carousel of product cards followed by a see-all
 * entry. The outer list gets its delegates from getBrimeDexAdapter and getMerchantProductsAdapter.
 * Each row view holder builds its own inner ListDelegationAdapter once when it is created, and
 * then refills that adapter on every bind. Carousel card actions go to PrimeCategoryCartOps, and
 * each action first stores the touched row's inner adapter in carouselAdapter.
 */
package com.calleria.merchant.presentation.category.prime.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.binding3.CardListBinding
import app.binding3.RecyclerContainerBinding
import app.binding3.RoundedItemBinding
import app.carousel.ItemSpacingDecoration
import com.calleria.NumberFormatUtil
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.albevo.product_card.ProductCard
import res.ActionIds
import res.ColorIds
import res.DrawableIds
import res.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import menu.items.MenuItem2
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calleria.core.merchant.ui.bindMerchantCard
import menu.items.ProductEntry
import app.fee.PrimeProduct
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * One instance creates the delegates for every merchant row, so carouselAdapter holds whichever
 * row's card was acted on most recently, across all rows.
 */
class PrimeCategoryListAdapterDelegate {

    // Carousel adapter of the merchant row where a product was last interacted with.
    var carouselAdapter: ListDelegationAdapter<List<ProductEntry>>? = null
        private set

    /**
     * Delegate for MenuItem2.BrimeDexItem rows; onClick is passed down to every PrimeProduct card
     * inside the row's nested list.
     */
    fun getBrimeDexAdapter(
        onClick: (PrimeProduct) -> Unit
    ): AdapterDelegate<List<MenuItem2>> = adapterDelegateViewBinding<MenuItem2.BrimeDexItem, MenuItem2, CardListBinding>(
        viewBinding = ::inflateBrimeDex,
        on = { item, _, _: Int -> item is MenuItem2.BrimeDexItem },
        block = { bindBrimeDex(onClick) },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        },
    )

    private fun inflateBrimeDex(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = CardListBinding.inflate(inflater, parent, false)

    private fun AdapterDelegateViewBindingViewHolder<MenuItem2.BrimeDexItem, CardListBinding>.bindBrimeDex(
        onClick: (PrimeProduct) -> Unit,
    ) {
        // The nested adapter is made once per view holder, not once per bind, so a recycled holder
        // keeps it and only its items are swapped.
        val adapter = ListDelegationAdapter(getSecretItemsAdapter(onClick))
        binding.recyclerView.adapter = adapter

        bind {
            val data = item.data
            binding.vpTitle.text = data.title
            // The whole list is replaced with no diffing, so notifyDataSetChanged redraws every
            // card; an empty products list leaves the nested list blank while the title still
            // shows.
            adapter.items = data.products
            adapter.notifyDataSetChanged()
        }
    }

    private fun getSecretItemsAdapter(
        onClick: (PrimeProduct) -> Unit
    ): AdapterDelegate<List<PrimeProduct>> = adapterDelegateViewBinding<PrimeProduct, PrimeProduct, RoundedItemBinding>(
        viewBinding = ::inflateSecretItem,
        on = { item, _, _: Int -> item is PrimeProduct },
        block = { bindSecretItem(onClick) },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        },
    )

    private fun inflateSecretItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = RoundedItemBinding.inflate(inflater, parent, false)

    private fun AdapterDelegateViewBindingViewHolder<PrimeProduct, RoundedItemBinding>.bindSecretItem(
        onClick: (PrimeProduct) -> Unit,
    ) {
        // The listener is set once, but item is read when the click happens, so it reports the item
        // bound at that moment and not the first one bound.
        binding.root.setOnSafeClickListener {
            onClick(item)
        }
        bind {
            // This local copy means every read in this bind uses the same item value.
            val item = item
            // With no images, firstOrNull gives null, which Glide treats as a failed load, so the
            // placeholder set as the error drawable is shown; DATA caches only the unmodified
            // source data on disk.
            Glide.with(binding.firstImage)
                .load(item.images.firstOrNull())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(DrawableIds.placeholder)
                .error(DrawableIds.placeholder)
                .into(binding.firstImage)

            binding.titleText.text = item.name
            // The price string comes from NumberFormatUtil, which is given the holder's context.
            binding.priceText.text = NumberFormatUtil.formatPriceDecimal(item.price, context)

            Glide.with(binding.secondImage)
                .load(item.menuId)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(DrawableIds.placeholder)
                .error(DrawableIds.placeholder)
                .into(binding.secondImage)

            binding.subtitleText.text = item.englishName
        }
    }

    /**
     * Delegate for MenuItem2.MerchantProductsItem rows; onMerchantClick serves both the merchant
     * card and the see-all entry, and carouselListener receives every cart action from the cards.
     */
    fun getMerchantProductsAdapter(
        onMerchantClick: (Merchant) -> Unit,
        carouselListener: PrimeCategoryCartOps,
    ): AdapterDelegate<List<MenuItem2>> = adapterDelegateViewBinding<MenuItem2.MerchantProductsItem, MenuItem2, RecyclerContainerBinding>(
        viewBinding = ::inflateCarousel,
        on = { item, _, _: Int -> item is MenuItem2.MerchantProductsItem },
        block = { bindMerchantProducts(carouselListener, onMerchantClick) },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        },
    )

    private fun inflateCarousel(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = RecyclerContainerBinding.inflate(inflater, parent, false)

    private fun AdapterDelegateViewBindingViewHolder<MenuItem2.MerchantProductsItem, RecyclerContainerBinding>.bindMerchantProducts(
        carouselListener: PrimeCategoryCartOps,
        onMerchantClick: (Merchant) -> Unit,
    ) {
        val carouselRecyclerView = binding.recyclerViewCategories

        // Each merchant row holder gets its own manager and adapter, so carousels in different
        // rows never share items.
        val delegatesManager = AdapterDelegatesManager<List<ProductEntry>>()
        val carouselAdapter = ListDelegationAdapter(delegatesManager)

        // The row is passed as a lambda rather than a value, so click handlers evaluate item per
        // click and always see the merchant row currently bound, even after the holder is
        // recycled.
        delegatesManager.addDelegate(getProductsAdapter({ item }, {
            // Only the outer property is assigned here; the local adapter of this holder becomes
            // the recorded last-touched carousel.
            this@PrimeCategoryListAdapterDelegate.carouselAdapter =
                carouselAdapter
        }, carouselListener))

        // The trailing Empty entry calls onMerchantClick with the merchantInfo of the row bound at
        // click time.
        delegatesManager.addDelegate(getProductsSeeAllAdapter() {
            onMerchantClick(item.merchantInfo)
        })

        // This runs once per holder in the creation block; if it ran in bind, each rebind would
        // stack one more decoration and widen the gaps. The 8 and 16 dp values are converted to
        // pixels first.
        carouselRecyclerView.addItemDecoration(ItemSpacingDecoration(8.dpToPxInt(), 16.dpToPxInt()))
        // With no item animator, the notifyDataSetChanged in bindCarousel redraws the cards
        // without change animations.
        carouselRecyclerView.itemAnimator = null
        carouselRecyclerView.adapter = carouselAdapter

        // These colours do not depend on the bound row, so they are set once when the holder is
        // created instead of on every bind.
        with(binding.contentLayout) {
            primaryText.setTextColor(this@bindMerchantProducts.getColor(ColorIds.primaryContent))
            avatar.imageTintList =
                ColorStateList.valueOf(this@bindMerchantProducts.getColor(ColorIds.primaryContent))
            label.setTextColor(this@bindMerchantProducts.getColor(ColorIds.secondaryContent))
            secondaryText.setTextColor(this@bindMerchantProducts.getColor(ColorIds.secondaryContent))
        }

        bind {
            // item is read inside a { }, so each call uses the row bound at that point.
            bindCarousel(carouselAdapter, carouselRecyclerView, onMerchantClick)
        }
    }

    /**
     * Delegate for ProductEntry.Product cards; the row lambda, the adapter-recording lambda and
     * the listener are passed unchanged to every click handler.
     */
    private fun getProductsAdapter(
        itemProduct: () -> MenuItem2.MerchantProductsItem,
        selectLastProductAdapter: () -> Unit,
        listener: PrimeCategoryCartOps
    ): AdapterDelegate<List<ProductEntry>> =
        adapterDelegate<ProductEntry.Product, ProductEntry>(
            layout = LayoutIds.productCard,
            on = { item, _, _ -> item is ProductEntry.Product },
            block = {
                bindProductItem(
                    listener, itemProduct, selectLastProductAdapter,
                    this
                )
            },
            layoutInflater = { parent, layout ->
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            },
        )

    private fun bindProductItem(
        listener: PrimeCategoryCartOps,
        itemProduct: () -> MenuItem2.MerchantProductsItem,
        selectLastProductAdapter: () -> Unit,
        holder: AdapterDelegateViewHolder<ProductEntry.Product>,
    ) {
        val itemView = holder.itemView
        // One ProductCard, 120 dp wide, is created per card holder and reused on every bind of
        // that holder.
        val productCardBinder =
            ProductCard(
                parentView = itemView,
                width = 120.dpToPxInt(),
            )
        holder.bind {
            bindProductCard(
                productCardBinder,
                holder,
                listener,
                itemProduct,
                cardWidth = 2,
                selectLastProductAdapter
            )
        }
    }

    private fun bindProductCard(
        productCardBinder: ProductCard,
        holder: AdapterDelegateViewHolder<ProductEntry.Product>,
        listener: PrimeCategoryCartOps,
        itemProduct: () -> MenuItem2.MerchantProductsItem,
        cardWidth: Int,
        selectLastProductAdapter: () -> Unit
    ) {
        // showCounter is read from the merchant row when this card binds, not when it is clicked,
        // so a row whose isOpenForOrders is false binds its cards with showCounter false.
        // countInit is given listener::getCartQuantity.
        productCardBinder.bind(
            menuData = holder.item.product.menuData,
            onClick = { item ->
                handleProductClick(
                    itemProduct,
                    selectLastProductAdapter,
                    listener,
                    item
                )
            },
            onAdd = { data ->
                handleProductPrimaryAction(
                    itemProduct,
                    selectLastProductAdapter,
                    listener,
                    holder, data
                )
            },
            onRemove = { item ->
                handleProductLongClick(
                    itemProduct,
                    selectLastProductAdapter,
                    listener,
                    holder,
                    item
                )
            },
            countInit = listener::getCartQuantity,
            showCounter = itemProduct().merchantInfo.isOpenForOrders,
            badgeMaxLines = cardWidth
        )

        // This runs after bind on every bind, so its colours are applied last.
        productCardBinder.applyNeutralColors()
    }

    /**
     * All three handlers follow the same order: resolve the current row, record this carousel's
     * adapter, then call the listener. Because of that order, carouselAdapter already names this
     * row's adapter while the listener runs.
     */
    private fun handleProductClick(
        itemProduct: () -> MenuItem2.MerchantProductsItem,
        selectLastProductAdapter: () -> Unit,
        listener: PrimeCategoryCartOps,
        item: MenuData
    ) {
        val itemProduct = itemProduct()
        selectLastProductAdapter()
        listener.openProductPage(itemProduct.merchantInfo, item)
    }

    /**
     * Wired as the card's onRemove action; it always returns true after asking the listener to
     * remove the menu item for the row's merchant.
     */
    private fun handleProductLongClick(
        itemProduct: () -> MenuItem2.MerchantProductsItem,
        selectLastProductAdapter: () -> Unit,
        listener: PrimeCategoryCartOps,
        holder: AdapterDelegateViewHolder<ProductEntry.Product>,
        item: MenuData
    ): Boolean {
        val itemProduct = itemProduct()
        selectLastProductAdapter()
        listener.removeFromCart(
            merchant = itemProduct.merchantInfo,
            menuData = item
        )
        return true
    }

    /**
     * The result of canAddToCart goes back to ProductCard as the onAdd result. The row's index and
     * the card's position in the carousel are both passed, so the third card of a row gives
     * position 2. The position is RecyclerView.NO_POSITION (-1) if the holder is no longer bound
     * to the adapter.
     */
    private fun handleProductPrimaryAction(
        itemProduct: () -> MenuItem2.MerchantProductsItem,
        selectLastProductAdapter: () -> Unit,
        listener: PrimeCategoryCartOps,
        holder: AdapterDelegateViewHolder<ProductEntry.Product>,
        item: MenuData
    ): Boolean {
        val itemProduct = itemProduct()
        selectLastProductAdapter()
        return listener.canAddToCart(
            itemProduct.merchantInfo,
            item,
            itemProduct.index,
            holder.bindingAdapterPosition
        )
    }

    /**
     * Delegate for ProductEntry.Empty entries, inflated from the productSeeAll layout.
     */
    private fun getProductsSeeAllAdapter(
        onClick: () -> Unit
    ): AdapterDelegate<List<ProductEntry>> =
        adapterDelegate<ProductEntry.Empty, ProductEntry>(
            layout = LayoutIds.productSeeAll,
            on = { item, _, _ -> item is ProductEntry.Empty },
            block = { bindSeeAllItem(onClick, this) },
            layoutInflater = { parent, layout ->
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            },
        )

    private fun bindSeeAllItem(
        onClick: () -> Unit,
        holder: AdapterDelegateViewHolder<ProductEntry.Empty>,
    ) {
        val itemView = holder.itemView
        // The click callback is set once per created view. Inside it, item of the enclosing
        // merchant row is read when the click happens.
        itemView.setOnSafeClickListener {
            onClick()
        }

        // The label is looked up by id once per created view, and its colour is fixed there rather
        // than on each bind.
        with(holder.findViewById<TextView>(ActionIds.seeAllLabel)) {
            setTextColor(holder.getColor(ColorIds.seeAllText))
        }
    }

    /**
     * Runs on every bind of a merchant row and refreshes both the carousel items and the merchant
     * card.
     */
    private fun AdapterDelegateViewBindingViewHolder<MenuItem2.MerchantProductsItem, RecyclerContainerBinding>.bindCarousel(
        carouselAdapter: ListDelegationAdapter<List<ProductEntry>>,
        carouselRecyclerView: RecyclerView,
        onMerchantClick: (Merchant) -> Unit,
    ) {
        carouselAdapter.items = item.items
        carouselAdapter.notifyDataSetChanged()

        // The carousel is hidden only when the row has no entries at all; a row holding just the
        // Empty entry still shows it. The merchant card below is bound either way.
        carouselRecyclerView.isVisible = item.items.isNotEmpty()

        with(binding.contentLayout) {
            // isAvailable is passed as true for every row, whatever the value of isOpenForOrders.
            bindMerchantCard(
                merchant = this@bindCarousel.item.merchantInfo,
                isAvailable = true,
                onClick = onMerchantClick,
            )
        }
    }
}
