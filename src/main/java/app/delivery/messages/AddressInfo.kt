package app.delivery.messages

/**
 * A message shown with a cart or a sub-cart about its delivery (fee, free delivery, own delivery,
 * schedule, limit reached). The API sends each as a JSON object that the info-message mappers turn
 * into one of the implementations.
 */
interface AddressInfo
