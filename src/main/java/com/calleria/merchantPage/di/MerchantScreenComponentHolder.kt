package com.calleria.merchantPage.di

/** The merchant page screens' name for the host that holds their component. */
typealias MerchantScreenComponentHolder = MerchantPageComponentProvider
