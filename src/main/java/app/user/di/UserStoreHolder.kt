package app.user.di

import com.calleria.store.UserStore

/**
 * Keeps a UserStore reference; no members expose it.
 */
class UserStoreHolder(
    private val userStore: UserStore
)
