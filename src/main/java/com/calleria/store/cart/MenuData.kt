/*
 * Holds one menu item as read from JSON through the Gson field names, plus cart-side state such as
 * chosen addons, special request, list position and quantity. Equality treats two entries as the
 * same line when their product, prices, options, addons, bundle contents and replacement state
 * match. The product is matched by productId when both sides have one, and by id otherwise, and
 * hashCode leaves both identifiers out so it stays consistent with equals. Parcelling is written
 * by hand, so writeToParcel and MenuDataCreator.createFromParcel must handle the same fields in
 * the same order, with a 0/1 flag int before every nullable value and nested list. position and
 * quantity are outside that format and come back as 0 and 1 after unparcelling.
 */
package com.calleria.store.cart

import android.os.Parcel
import android.os.Parcelable
import app.cart.util.hasSameBundleItems
import app.cart2.ProductIds
import com.calleria.store.ProductVertical
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

/**
 * Properties with defaults may be left out when built by hand, but productId, productVertical and
 * both marketplace category lists must always be passed. The var properties can be changed after
 * creation, and equals and hashCode read their current values, so changing addons or
 * specialRequest while the item sits in a hashed collection changes where it belongs.
 */
data class MenuData(
        @field:SerializedName("id")
        val id: Int, //ID of item
        @field:SerializedName("name")
        val name: String, //Name
        @field:SerializedName("englishName")
        val englishName: String?,
        @field:SerializedName("description")
        val description: String?, //Description
        @field:SerializedName("price")
        val price: Double, //Price of item WITH discounts
        @field:SerializedName("priceOld")
        val priceOld: Double?,
        @field:SerializedName("priceOldWithAddons")
        var priceOldWithAddons: Double? = null,
        @field:SerializedName("minPrice")
        val minPrice: Double, //Min price of item with selected Additional
        @field:SerializedName("basePrice")
        val basePrice: Double,
        @field:SerializedName("discount")
        val discount: Double, //How much percent of discount
        @field:SerializedName("categoryId")
        val categoryId: Int, //Category ID
        @field:SerializedName("menuId")
        val menuId: Int, //Menu ID
        @field:SerializedName("images")
        val images: List<String>,
        @field:SerializedName("merchantId")
        val merchantId: Int,
        @field:SerializedName("promoted")
        val promoted: Int, //Is item promoted?
        @field:SerializedName("additionalRequired")
        val additionalRequired: Int, //Is required
        @field:SerializedName("stockCount")
        var stockCount: Int?, //Count of product left
        @field:SerializedName("hasInventory")
        val hasInventory: Int, //Has inventory or not
        @field:SerializedName("addons")
        var addons: List<AdditionalData>? = emptyList(), //List of selected Additionals
        @field:SerializedName("specialRequest")
        var specialRequest: String? = null, //Special request for cooks
        @field:SerializedName("canAdd")
        var canAdd: Boolean = true,
        @field:SerializedName("merchantName")
        var merchantName: String? = null,
        @field:SerializedName("merchantEnglishName")
        var merchantEnglishName: String? = null,
        @field:SerializedName("brandId")
        var brandId: String? = null,
        @field:SerializedName("optionalOptionNames")
        var optionalOptionNames: List<String> = emptyList(),
        @field:SerializedName("requiredOptionNames")
        var requiredOptionNames: List<String> = emptyList(),
        @field:SerializedName("deleted")
        val deleted:Boolean = false,
        @field:SerializedName("isInstock")
        val isInstock:Boolean = true,
        @field:SerializedName("sourceType")
        var sourceType: String? = null,
        @field:SerializedName("is_food_merchant")
        var isFoodMerchant: Boolean? = null,
        @field:SerializedName("business_unit_main_category_id")
        var businessUnitMainCategoryId: String? = null,
        @field:SerializedName("product_id")
        var productId: String?,
        @field:SerializedName("product_vertical")
        val productVertical: Int?,
        @field:SerializedName("has_buy_one_get_one")
        val hasBuyOneGetOne: Boolean = false,
        @field:SerializedName("product_order_limit")
        val productOrderLimit: Int = 0,
        @field:SerializedName("bundle_object_items")
        val bundleObjectItems: List<BundleMenuData>? = null,
        @field:SerializedName("marketplace_main_categories")
        val marketplaceMainCategories : List<String>?,
        @field:SerializedName("marketplace_sub_categories")
        val marketplaceSubCategories : List<String>?,
        @field:SerializedName("replacement_status")
        var replacementStatus: Int? = 0,
        @field:SerializedName("replacement_product_id")
        var replacementProductId: String? = null


) : Parcelable {

       /*
        * Position on current list
        */
        var position:Int = 0

       /*
        * Units this entry stands for: 1 in the cart (one entry per unit); a changed or unavailable
        * line from the server carries its line quantity
        */
        var quantity: Int = 1

        // Pairs the numeric id with the optional productId in one value, so callers carry both
        // identifiers whichever one equals ends up comparing.
        val productKey: ProductIds
                get() = ProductIds(id, productId)

        // Returns productId as it stands, which may be null or empty; it does not fall back to id.
        val productIdText: String?
                get() = productId

        // A null productVertical, or a null result from fromVerticalValue, resolves to GENERIC, so
        // callers always get a vertical.
        fun resolveProductVertical(): ProductVertical = productVertical?.let(ProductVertical::fromVerticalValue)
                ?: ProductVertical.GENERIC

        // A null list and an empty list both count as having no bundle items.
        fun hasBundleItems(): Boolean = bundleObjectItems?.isNotEmpty() == true

        // Name, descriptions, images, minPrice, priceOldWithAddons, stock fields, canAdd, merchant
        // names, brandId, position and quantity are not compared. Two entries that differ only in
        // those fields are therefore equal.
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Exact class match, so an instance of a subclass is never equal to a plain
                // MenuData.
                if (javaClass != other?.javaClass) return false

                other as MenuData

                // Compare by product id when both have one, otherwise by item id
                when {
                        // Example: id 5 and id 7, both with productId "p1", pass this step. id 5
                        // with a null productId against id 5 with "p1" falls through to the id
                        // check and also passes.
                        !productId.isNullOrEmpty() && !other.productId.isNullOrEmpty() -> if (productId != other.productId) return false
                        id != other.id -> return false
                }
                if (price != other.price) return false
                if (priceOld != other.priceOld) return false
                if (basePrice != other.basePrice) return false
                if (discount != other.discount) return false
                if (categoryId != other.categoryId) return false
                if (menuId != other.menuId) return false
                if (merchantId != other.merchantId) return false
                if (addons != other.addons) return false
                // A null request and an empty one compare equal here, and hashCode applies the
                // same orEmpty rule.
                if (specialRequest.orEmpty() != other.specialRequest.orEmpty()) return false
                if (optionalOptionNames != other.optionalOptionNames) return false
                if (requiredOptionNames != other.requiredOptionNames) return false
                if (deleted != other.deleted) return false
                if (isInstock != other.isInstock) return false

                // Sizes are compared on the nullable lists first, so a null bundle list (size
                // null) and an empty one (size 0) make the items unequal, even though the next
                // step maps null to empty.
                val bundleSize = bundleObjectItems?.size
                val otherBundleSize = other.bundleObjectItems?.size
                if (bundleSize != otherBundleSize) return false

                // Reached only when both lists have the same size. Null has already been replaced
                // by an empty list on each side before hasSameBundleItems is called.
                if (!(bundleObjectItems.orEmpty()
                                .hasSameBundleItems(other.bundleObjectItems ?: emptyList()))
                ) return false

                if (replacementStatus != other.replacementStatus) return false
                if (replacementProductId != other.replacementProductId) return false


                return true
        }

        // Mixes, with the usual 31 multiplier, only fields that equals also compares, so equal
        // entries get equal hashes. Bundle items are left out as well, which can only add
        // collisions, not break consistency.
        override fun hashCode(): Int {
                // Neither id nor productId seeds the hash: equals compares productId when both are
                // non-empty and id otherwise, so either may differ between equal items.
                var result = 0
                result = 31 * result + price.hashCode()
                result = 31 * result + (priceOld?.hashCode() ?: 0)
                result = 31 * result + basePrice.hashCode()
                result = 31 * result + discount.hashCode()
                result = 31 * result + categoryId
                result = 31 * result + menuId
                result = 31 * result + merchantId
                // Null addons hash to 0, while an empty list hashes to 1. This matches equals,
                // which also treats null and an empty list as different.
                result = 31 * result + (addons?.hashCode() ?: 0)
                result = 31 * result + specialRequest.orEmpty().hashCode()
                result = 31 * result + optionalOptionNames.hashCode()
                result = 31 * result + requiredOptionNames.hashCode()
                result = 31 * result + deleted.hashCode()
                result = 31 * result + isInstock.hashCode()
                result = 31*result + (replacementStatus?.hashCode() ?: 0)
                result = 31*result  + (replacementProductId?.hashCode() ?: 0)
                return result
        }

        // Rebuilds a MenuData from the exact sequence written by writeToParcel. Each read must
        // stay in step with the matching write, or every later field is read from the wrong bytes.
        class MenuDataCreator : Parcelable.Creator<MenuData> {
                override fun createFromParcel(parcel: Parcel): MenuData {
                        val itemId = parcel.readInt()
                        // name is written with writeString from a non-null property, so the
                        // non-null assertion in the constructor call expects a string here.
                        val productName = parcel.readString()
                        val englishName = parcel.readString()
                        val description = parcel.readString()

                        val price = parcel.readDouble()

                        // Flag-then-value pattern: priceOld 12.5 is written as 1 followed by 12.5
                        // and read back as 12.5. A null priceOld is written as a single 0, and no
                        // double follows.
                        val priceOld =
                          if (parcel.readInt() == 0)
                                  null
                          else
                                  parcel.readDouble()

                        val priceOldWithAddons =
                          if (parcel.readInt() == 0)
                                  null
                          else
                                  parcel.readDouble()

                        val minPrice = parcel.readDouble()
                        val basePrice = parcel.readDouble()
                        val discount = parcel.readDouble()
                        val categoryId = parcel.readInt()
                        val menuId = parcel.readInt()
                        // Reads the list written by writeStringList in the same slot of
                        // writeToParcel.
                        val images = parcel.createStringArrayList()
                        val merchantId = parcel.readInt()
                        val promoted = parcel.readInt()
                        val additionalRequired = parcel.readInt()

                        val stockCount =
                          if (parcel.readInt() == 0)
                                  null
                          else
                                  parcel.readInt()

                        val hasInventory = parcel.readInt()

                        // Three parts: a presence flag, then the count, then each addon parcelled
                        // inline. A 0 flag means null, which stays distinct from an empty list
                        // written as 1 followed by 0.
                        val addons =
                          if (parcel.readInt() == 0)
                                  null
                          else {
                                  val addonsCount = parcel.readInt()
                                  val mAddonsList = arrayListOf<AdditionalData>()
                                  repeat(addonsCount) {
                                          // Addons are written without a class name, so the
                                          // AdditionalData creator is looked up by type through
                                          // kotlinx.parcelize and used directly.
                                          mAddonsList.add(parcelableCreator<AdditionalData>().createFromParcel(parcel))
                                  }
                                  mAddonsList
                          }

                        val specialRequest = parcel.readString()
                        val canAdd = parcel.readInt() != 0
                        val merchantName = parcel.readString()
                        val merchantEnglishName = parcel.readString()
                        val brandId = parcel.readString()
                        val optionalOptionNames = parcel.createStringArrayList()
                        val requiredOptionNames = parcel.createStringArrayList()
                        val deleted = parcel.readInt() != 0
                        val isInstock = parcel.readInt() != 0

                        val sourceType = parcel.readString()

                        // Takes two ints when present, the flag and then the boolean as 0/1. For
                        // example, true arrives as 1,1 and null as a lone 0.
                        val isFoodMerchant =
                          if (parcel.readInt() == 0)
                                  null
                          else (parcel.readInt() != 0)

                        val businessUnitMainCategoryId = parcel.readString()
                        val productId = parcel.readString()
                        // Same presence flag as in writeToParcel, so a real vertical value of 0
                        // survives as 0 and is not read as null.
                        val productVertical =
                          when (parcel.readInt()) {
                                  0 -> null
                                  else -> parcel.readInt()
                          }

                        val hasBuyOneGetOne = parcel.readInt() != 0
                        val productOrderLimit = parcel.readInt()

                        val bundleObjectItems =
                          when (parcel.readInt()) {
                                  0 -> null
                                  else -> {
                                          val count = parcel.readInt()
                                          val items = arrayListOf<BundleMenuData>()
                                          // Inserting at idx is the same as appending, because idx
                                          // always equals the list's current size.
                                          repeat(count) { idx ->
                                                  items.add(idx, parcelableCreator<BundleMenuData>().createFromParcel(parcel))
                                          }
                                          items
                                  }
                          }

                        val marketplaceMainCategories = parcel.createStringArrayList()
                        val marketplaceSubCategories = parcel.createStringArrayList()
                        val replacementStatus =
                          when (parcel.readInt()) {
                                  0 -> null
                                  else -> parcel.readInt()
                          }
                        val replacementProductId = parcel.readString()

                        // Arguments are positional and must follow the primary constructor's
                        // order. position and quantity are not part of the parcel, so they take
                        // their defaults of 0 and 1.
                        return MenuData(
                          itemId,
                          productName!!,
                          englishName,
                          description,
                          price,
                          priceOld,
                          priceOldWithAddons,
                          minPrice,
                          basePrice,
                          discount,
                          categoryId,
                          menuId,
                          images,
                          merchantId,
                          promoted,
                          additionalRequired,
                          stockCount,
                          hasInventory,
                          addons,
                          specialRequest,
                          canAdd,
                          merchantName,
                          merchantEnglishName,
                          brandId,
                          optionalOptionNames,
                          requiredOptionNames,
                          deleted,
                          isInstock,
                          sourceType,
                          isFoodMerchant,
                          businessUnitMainCategoryId,
                          productId,
                          productVertical,
                          hasBuyOneGetOne,
                          productOrderLimit,
                          bundleObjectItems,
                          marketplaceMainCategories,
                          marketplaceSubCategories,
                          replacementStatus,
                          replacementProductId
                        )
                }

                /**
                 * Required by Parcelable.Creator for building typed arrays; the slots start as
                 * null.
                 */
                override fun newArray(size: Int): Array<MenuData?> {
                        return arrayOfNulls(size)
                }
        }

        // Zero means the parcel carries no file descriptors.
        override fun describeContents(): Int {
                return 0
        }

        // Lists every constructor property, labelling businessUnitMainCategoryId as mainCategoryId
        // and bundleObjectItems as bundleItems. position and quantity are not shown.
        override fun toString(): String {
                return "MenuData(id=$id, name=$name, englishName=$englishName, description=$description, price=$price, priceOld=$priceOld, priceOldWithAddons=$priceOldWithAddons, minPrice=$minPrice, basePrice=$basePrice, discount=$discount, categoryId=$categoryId, menuId=$menuId, images=$images, merchantId=$merchantId, promoted=$promoted, additionalRequired=$additionalRequired, stockCount=$stockCount, hasInventory=$hasInventory, addons=$addons, specialRequest=$specialRequest, canAdd=$canAdd, merchantName=$merchantName, merchantEnglishName=$merchantEnglishName, brandId=$brandId, optionalOptionNames=$optionalOptionNames, requiredOptionNames=$requiredOptionNames, deleted=$deleted, isInstock=$isInstock, sourceType=$sourceType, isFoodMerchant=$isFoodMerchant, mainCategoryId=$businessUnitMainCategoryId, productId=$productId, productVertical=$productVertical, hasBuyOneGetOne=$hasBuyOneGetOne, productOrderLimit=$productOrderLimit, bundleItems=$bundleObjectItems, marketplaceMainCategories=$marketplaceMainCategories, marketplaceSubCategories=$marketplaceSubCategories, replacementStatus=$replacementStatus, replacementProductId=$replacementProductId)"
        }


        // Defines the wire order that createFromParcel reads back. A new field must go in the same
        // position in both methods, and every nullable one needs its 0/1 flag first.
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeInt(id)
                writeString(name)
                writeString(englishName)
                writeString(description)
                writeDouble(price)

                // priceOld is a val, so it smart-casts after the null check. priceOldWithAddons
                // below is a var and needs an explicit non-null assertion.
                if (priceOld == null) writeInt(0)
                else {
                        writeInt(1)
                        writeDouble(priceOld)
                }

                if (priceOldWithAddons == null) writeInt(0)
                else {
                        writeInt(1)
                        writeDouble(priceOldWithAddons!!)
                }

                writeDouble(minPrice)
                writeDouble(basePrice)
                writeDouble(discount)
                writeInt(categoryId)
                writeInt(menuId)
                writeStringList(images)
                writeInt(merchantId)
                writeInt(promoted)
                writeInt(additionalRequired)
                if (stockCount == null) writeInt(0) else {
                        writeInt(1)
                        writeInt(stockCount!!)
                }
                writeInt(hasInventory)

                // Writes a presence flag, then the size, then each addon via its own
                // writeToParcel. This is the layout createFromParcel expects.
                if (addons == null) writeInt(0) else {
                        writeInt(1)
                        writeInt(addons!!.size)
                        addons?.forEach { addon -> addon.writeToParcel(this, flags) }
                }

                writeString(specialRequest)
                writeInt(if (canAdd) 1 else 0)
                writeString(merchantName)
                writeString(merchantEnglishName)
                writeString(brandId)
                writeStringList(optionalOptionNames)
                writeStringList(requiredOptionNames)
                writeInt(if (deleted) 1 else 0)
                writeInt(if (isInstock) 1 else 0)
                writeString(sourceType)

                // Writes the flag and then the value, so a nullable Boolean takes two ints when
                // set and one when null.
                if (isFoodMerchant == null) writeInt(0) else {
                        writeInt(1)
                        writeInt(if (isFoodMerchant!!) 1 else 0)
                }

                writeString(businessUnitMainCategoryId)
                writeString(productId)

                // productVertical is a val, so the Int smart-casts after the null check.
                if (productVertical == null) writeInt(0) else {
                        writeInt(1)
                        writeInt(productVertical)
                }

                writeInt(if (hasBuyOneGetOne) 1 else 0)
                writeInt(productOrderLimit)

                // Same flag, size and inline items layout as addons. Each BundleMenuData writes
                // itself with the flags passed in.
                if (bundleObjectItems == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(bundleObjectItems.size)
                        bundleObjectItems.forEach { item -> item.writeToParcel(this, flags) }
                }

                writeStringList(marketplaceMainCategories)
                writeStringList(marketplaceSubCategories)
                // The default 0 and null are kept apart on the wire. A status of 0 writes 1 then
                // 0, while null writes a single 0.
                if (replacementStatus == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(replacementStatus!!)
                }

                // Last field written, matching the final read in createFromParcel. Anything
                // appended later must be read after replacementProductId.
                writeString(replacementProductId)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MenuData> = MenuDataCreator()
        }
}
