/*
 * Injection contract in which a Factory builds the component from VoucherDependencies, and the
 * component then injects a VoucherFragment.
 */
package com.obnerel.albevo.voucher.di

import com.obnerel.albevo.voucher.presentation.VoucherFragment

interface VoucherComponent {
    fun inject(target: VoucherFragment)

    fun interface Factory {
        fun create(dependencies: VoucherDependencies): VoucherComponent
    }
}
