/*
 * Builds the component that injects BottomReasonCancellationFragment from CartDependencies.
 * Creating the component only stores deps. Nothing is looked up until inject runs; it then reads
 * the analytics sender from deps and sets it on the fragment.
 */
package com.calleria.feature_order.orderTracking.di;

import app.cart.di2.CartDependencies;
import com.calleria.feature_order.orderTracking.presentation.BottomReasonCancellationFragment;
import com.calleria.feature_order.orderTracking.presentation.BottomReasonCancellationFragmentMembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBottomReasonCancellationComponent {
  private DaggerBottomReasonCancellationComponent() {
  }

  public static BottomReasonCancellationComponent.Factory builder() {
    return new Factory();
  }

  private static final class Factory implements BottomReasonCancellationComponent.Factory {
    @Override
    public BottomReasonCancellationComponent createComponent(CartDependencies deps) {
      // Rejects a null deps at creation, because every later inject call dereferences it.
      Preconditions.checkNotNull(deps);
      return new OrderTrackingComponentImpl(deps);
    }
  }

  private static final class OrderTrackingComponentImpl implements BottomReasonCancellationComponent {
    private final CartDependencies deps;

    private final OrderTrackingComponentImpl self = this;

    private OrderTrackingComponentImpl(CartDependencies deps) {


      this.deps = deps;
    }

    @Override
    public void inject(BottomReasonCancellationFragment fragment) {
      injectBottomReasonCancellationFragment(fragment);
    }

    private BottomReasonCancellationFragment injectBottomReasonCancellationFragment(
        BottomReasonCancellationFragment instance) {
      // Fetches analytics from deps on every inject call without caching. A null result throws
      // NullPointerException before the fragment's field is set.
      BottomReasonCancellationFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(deps.getAnalytics()));
      return instance;
    }
  }
}
