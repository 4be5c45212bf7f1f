package app.user.di

import com.calleria.store.UserStore

/**
 * Keeps a UserStore reference that the merchant page screens read their login checks from.
 */
class UserStoreHolder(
    internal val userStore: UserStore
)
