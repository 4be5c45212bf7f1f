package app.orderquery

import app.chat.model.ChatLaunchParams

interface PagedOrderQuery {
     /**
      * Pays a delivery tip for the order and returns chat launch parameters (payment page or 3DS
      * session); the card id and card token may be null, the gateway token is required.
      */
     suspend fun paySelsaNia(
          orderId: Int,
          tipAmount: Int,
          cardId: Int?,
          cardToken: String?,
          gatewayToken: String
     ): ChatLaunchParams
}
