/*
 * Supplies VoucherMapper instances for Dagger through one shared factory object, and both get and
 * create build a new mapper on every call because the mapper takes no dependencies.
 */
package com.albevo.voucher.data;

import dagger.internal.Factory;

public final class VoucherServiceFactory implements Factory<VoucherMapper> {
	public static VoucherServiceFactory getInstance() {
		return SingletonHolder.getInstance();
	}

	public static VoucherMapper create() {
		return new VoucherMapper();
	}

	@Override
	public VoucherMapper get() {
		return create();
	}

	// Holds the lazily created shared factory instance
	private static final class SingletonHolder {
		private static final VoucherServiceFactory instance = new VoucherServiceFactory();

		static VoucherServiceFactory getInstance() {
			return instance;
		}
	}
}
