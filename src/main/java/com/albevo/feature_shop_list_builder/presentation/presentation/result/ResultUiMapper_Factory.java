/*
 * Supplies ResultUiMapper objects that need no dependencies, through a single shared factory
 * instance.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result;

import dagger.internal.Factory;

public final class ResultUiMapper_Factory implements Factory<ResultUiMapper> {
  @Override
  public ResultUiMapper get() {
    return newInstance();
  }

  public static ResultUiMapper_Factory create() {
    // Returns the holder's singleton, created when InstanceHolder is first loaded.
    return InstanceHolder.instance();
  }

  public static ResultUiMapper newInstance() {
    // Both get and newInstance build a new mapper on each call.
    return new ResultUiMapper();
  }

  private static final class InstanceHolder {
    private static final ResultUiMapper_Factory INSTANCE = new ResultUiMapper_Factory();

    static ResultUiMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
