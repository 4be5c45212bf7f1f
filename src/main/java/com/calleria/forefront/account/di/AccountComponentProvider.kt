/*
 * Requires holders to return this package's AccountComponent specifically.
 */
package com.calleria.forefront.account.di

interface AccountComponentProvider : ProfileScreenComponentHolder {
    override fun getAccountComponent(): AccountComponent
}
