package promotions

import app.product.ProductPromotion

/** The promotions' texts as a card shows them as chips (a promotion with no text shows none). */
fun List<ProductPromotion>.toDisplayList(): List<String> = mapNotNull { it.value?.takeIf(String::isNotBlank) }
