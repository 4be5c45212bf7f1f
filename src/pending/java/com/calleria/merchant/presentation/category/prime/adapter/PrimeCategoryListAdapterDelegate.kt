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
import com.calleria.core.merchant.ui.MerchantCardBinder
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
import menu.items.MenuItem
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

class PrimeCategoryListAdapterDelegate {

    // Carousel adapter of the merchant row where a product was last interacted with.
    var carouselAdapter: ListDelegationAdapter<List<ProductEntry>>? = null
        private set

    fun getBrimeDexAdapter(
        onClick: (PrimeProduct) -> Unit
    ): AdapterDelegate<List<MenuItem>> = A6.d_2(
        ::inflateBrimeDex,
        { item, _, _: Int -> item is MenuItem.BrimeDexItem },
        { bindBrimeDex(onClick) },
        { parent ->
            LayoutInflater.from(parent.context)
        },
    )

    private fun inflateBrimeDex(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = CardListBinding.inflate(inflater, parent, false)

    private fun AdapterDelegateViewBindingViewHolder<CardListBinding, MenuItem.BrimeDexItem>.bindBrimeDex(
        onClick: (PrimeProduct) -> Unit,
    ) {
        // This adapter is built outside the a { } block, so one instance per created row is reused
        // by every later call of that block.
        val adapter = ListDelegationAdapter(getSecretItemsAdapter(onClick))
        b().recyclerView.adapter = adapter

        a {
            val data = f().data
            b().titleText.text = data.title
            adapter.g(data.products)
        }
    }

    private fun getSecretItemsAdapter(
        onClick: (PrimeProduct) -> Unit
    ): AdapterDelegate<List<PrimeProduct>> = A6.d_2(
        ::inflateSecretItem,
        { item, _, _: Int -> item is PrimeProduct },
        { bindSecretItem(onClick) },
        { parent ->
            LayoutInflater.from(parent.context)
        },
    )

    private fun inflateSecretItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = RoundedItemBinding.inflate(inflater, parent, false)

    private fun AdapterDelegateViewBindingViewHolder<RoundedItemBinding, PrimeProduct>.bindSecretItem(
        onClick: (PrimeProduct) -> Unit,
    ) {
        // The listener is set once, but f() is read when the click happens, so it reports the item
        // bound at that moment and not the first one bound.
        b().root.setOnSafeClickListener {
            onClick(f())
        }
        a {
            val item = f()
            Glide.with(b().firstImage)
                .load(item.images.firstOrNull())
                .diskCacheStrategy(DiskCacheStrategy.c)
                .f0(DrawableIds.placeholder)
                .m(DrawableIds.placeholder)
                .into(b().firstImage)

            b().titleText.text = item.name
            b().priceText.text = NumberFormatUtil.formatPriceDecimal(item.price, d())

            Glide.with(b().secondImage)
                .load(item.menuId)
                .diskCacheStrategy(DiskCacheStrategy.c)
                .f0(DrawableIds.placeholder)
                .m(DrawableIds.placeholder)
                .into(b().secondImage)

            b().subtitleText.text = item.englishName
        }
    }

    fun getMerchantProductsAdapter(
        onMerchantClick: (Merchant) -> Unit,
        carouselListener: PrimeCategoryCartOps,
    ): AdapterDelegate<List<MenuItem>> = A6.d_2(
        ::inflateCarousel,
        { item, _, _: Int -> item is MenuItem.MerchantProducts },
        { bindMerchantProducts(carouselListener, onMerchantClick) },
        { parent ->
            LayoutInflater.from(parent.context)
        },
    )

    private fun inflateCarousel(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = RecyclerContainerBinding.inflate(inflater, parent, false)

    private fun AdapterDelegateViewBindingViewHolder<RecyclerContainerBinding, MenuItem.MerchantProducts>.bindMerchantProducts(
        carouselListener: PrimeCategoryCartOps,
        onMerchantClick: (Merchant) -> Unit,
    ) {
        val carouselRecyclerView = b().carouselRecyclerView

        // Each merchant row gets its own manager and carousel adapter. Product cards and the
        // trailing "see all" entry are told apart by ProductEntry.Product versus
        // ProductEntry.Empty.
        val delegatesManager = AdapterDelegatesManager<List<ProductEntry>>()
        val carouselAdapter = ListDelegationAdapter(delegatesManager)

        // The row is passed as a lambda rather than a value, so click handlers evaluate f() per
        // click and always see the merchant row currently bound, even after the holder is
        // recycled.
        delegatesManager.c(getProductsAdapter({ f() }, {
            // This records which row's carousel adapter was touched last. Every handler calls it
            // before notifying the listener, so the listener can read carouselAdapter already
            // pointing at the clicked row.
            this@PrimeCategoryListAdapterDelegate.carouselAdapter =
                carouselAdapter
        }, carouselListener))

        delegatesManager.c(getProductsSeeAllAdapter() {
            onMerchantClick(f().items)
        })

        // The decoration sets item spacing of 8dp and 16dp, converted to pixels.
        carouselRecyclerView.addItemDecoration(ItemSpacingDecoration(8.dpToPxInt, 16.dpToPxInt))
        // With no item animator, the full notifyDataSetChanged refresh in bindCarousel redraws the
        // cards without change animations.
        carouselRecyclerView.itemAnimator = null
        carouselRecyclerView.adapter = carouselAdapter

        with(b().layoutMerchant) {
            // These colors do not depend on the bound item, so they are applied once here instead
            // of on every bind.
            primaryText.setTextColor(this@bindMerchantProducts.c(ColorIds.primaryContent))
            avatar.imageTintList =
                ColorStateList.valueOf(this@bindMerchantProducts.c(ColorIds.primaryContent))
            label.setTextColor(this@bindMerchantProducts.c(ColorIds.secondaryContent))
            secondaryText.setTextColor(this@bindMerchantProducts.c(ColorIds.secondaryContent))
        }

        a {
            // f() is read inside a { }, so each call uses the row bound at that point.
            bindCarousel(carouselAdapter, carouselRecyclerView, onMerchantClick)
        }
    }

    private fun getProductsAdapter(
        itemProduct: () -> MenuItem.MerchantProducts,
        selectLastProductAdapter: () -> Unit,
        listener: PrimeCategoryCartOps
    ): AdapterDelegate<List<ProductEntry>> =
        adapterDelegate(
            LayoutIds.productCard,
            { item, _, _ -> item is ProductEntry.Product },
            {
                bindProductItem(
                    listener, itemProduct, selectLastProductAdapter,
                    this
                )
            },
            { parent, layout ->
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            },
        )

    private fun bindProductItem(
        listener: PrimeCategoryCartOps,
        itemProduct: () -> MenuItem.MerchantProducts,
        selectLastProductAdapter: () -> Unit,
        thisAdapterDelegate: AdapterDelegateViewHolder<ProductEntry.Product>,
    ) {
        val itemView = thisAdapterDelegate.itemView
        // One ProductCard is built per created card view and reused by every bind of that holder.
        val productCardBinder =
            ProductCard(
                view = itemView,
                cardWidth = 120.dpToPxInt,
            )
        thisAdapterDelegate.a {
            bindProductCard(
                productCardBinder,
                thisAdapterDelegate,
                listener,
                itemProduct,
                cardWidth = 2,
                selectLastProductAdapter
            )
        }
    }

    private fun bindProductCard(
        productCardBinder: ProductCard,
        thisAdapterDelegate: AdapterDelegateViewHolder<ProductEntry.Product>,
        listener: PrimeCategoryCartOps,
        itemProduct: () -> MenuItem.MerchantProducts,
        cardWidth: Int,
        selectLastProductAdapter: () -> Unit
    ) {
        productCardBinder.bind(
            data = thisAdapterDelegate.e().product.menuData,
            onClick = { item ->
                handleProductClick(
                    itemProduct,
                    selectLastProductAdapter,
                    listener,
                    item
                )
            },
            onPrimaryActionClick = { data ->
                handleProductPrimaryAction(
                    itemProduct,
                    selectLastProductAdapter,
                    listener,
                    thisAdapterDelegate, data
                )
            },
            onLongClick = { item ->
                handleProductLongClick(
                    itemProduct,
                    selectLastProductAdapter,
                    listener,
                    thisAdapterDelegate,
                    item
                )
            },
            getCartCount = listener::getCountInCart,
            merchantConfig = itemProduct().items.productCardConfig,
            cardWidthDp = cardWidth
        )

        // This runs after bind, so it is applied over whatever colors bind set.
        productCardBinder.applyNeutralColors()
    }

    private fun handleProductClick(
        itemProduct: () -> MenuItem.MerchantProducts,
        selectLastProductAdapter: () -> Unit,
        listener: PrimeCategoryCartOps,
        item: MenuData
    ) {
        val itemProduct = itemProduct()
        // This runs before the listener so carouselAdapter already refers to this row when
        // onProductClick runs.
        selectLastProductAdapter()
        listener.onProductClick(itemProduct.items, item)
    }

    private fun handleProductLongClick(
        itemProduct: () -> MenuItem.MerchantProducts,
        selectLastProductAdapter: () -> Unit,
        listener: PrimeCategoryCartOps,
        thisAdapterDelegate: AdapterDelegateViewHolder<ProductEntry.Product>,
        item: MenuData
    ): Boolean {
        val itemProduct = itemProduct()
        selectLastProductAdapter()
        listener.onProductLongClick(
            merchant = itemProduct.items,
            item = item,
            anchor = itemProduct.merchantInfo,
            index = thisAdapterDelegate.bindingAdapterPosition
        )
        // Returning true marks the long click as handled.
        return true
    }

    private fun handleProductPrimaryAction(
        itemProduct: () -> MenuItem.MerchantProducts,
        selectLastProductAdapter: () -> Unit,
        listener: PrimeCategoryCartOps,
        thisAdapterDelegate: AdapterDelegateViewHolder<ProductEntry.Product>,
        item: MenuData
    ): Boolean {
        val itemProduct = itemProduct()
        selectLastProductAdapter()
        // The listener's result is passed back unchanged to the card binder.
        return listener.onProductPrimaryAction(
            merchant = itemProduct.items,
            clickedItem = item,
            anchor = itemProduct.merchantInfo,
            index = thisAdapterDelegate.bindingAdapterPosition
        )
    }

    private fun getProductsSeeAllAdapter(
        onClick: () -> Unit
    ): AdapterDelegate<List<ProductEntry>> =
        adapterDelegate(
            LayoutIds.productSeeAll,
            { item, _, _ -> item is ProductEntry.Empty },
            { bindSeeAllItem(onClick, this) },
            { parent, layout ->
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            },
        )

    private fun bindSeeAllItem(
        onClick: () -> Unit,
        thisAdapterDelegate: AdapterDelegateViewHolder<ProductEntry.Empty>,
    ) {
        val itemView = thisAdapterDelegate.itemView
        // The click callback is set once per created view. Inside it, f() of the enclosing
        // merchant row is read when the click happens.
        itemView.setOnSafeClickListener {
            onClick()
        }

        with(thisAdapterDelegate.b<TextView>(ActionIds.seeAllLabel)) {
            setTextColor(thisAdapterDelegate.c(ColorIds.seeAllText))
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<RecyclerContainerBinding, MenuItem.MerchantProducts>.bindCarousel(
        carouselAdapter: ListDelegationAdapter<List<ProductEntry>>,
        carouselRecyclerView: RecyclerView,
        onMerchantClick: (Merchant) -> Unit,
    ) {
        carouselAdapter.g(f().index)
        // The whole carousel is refreshed, because the new row's entries can differ completely
        // from the previous row's.
        carouselAdapter.notifyDataSetChanged()

        // An empty list hides the carousel, but the merchant card below is still bound.
        carouselRecyclerView.isVisible = f().index.isNotEmpty()

        with(b().layoutMerchant) {
            MerchantCardBinder.bindMerchantCard(
                binding = this,
                combinedMerchant = this@bindCarousel.f().items,
                isFirst = true,
                onMerchantClick = onMerchantClick,
            )
        }
    }
}
