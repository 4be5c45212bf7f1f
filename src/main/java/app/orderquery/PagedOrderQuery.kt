package app.orderquery

import app.chat.model.ChatLaunchParams

interface PagedOrderQuery {
     /**
      * Returns chat launch parameters; merchant and status filters may be null, the category is
      * required.
      */
     suspend fun query(
          page: Int,
          pageSize: Int,
          merchantId: Int?,
          orderStatus: String?,
          merchantCategoryId: String
     ): ChatLaunchParams
}
