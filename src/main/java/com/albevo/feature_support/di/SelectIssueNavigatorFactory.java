/*
 * Dagger factory for the issue-selection NavigationEvents: create() returns one shared stateless
 * instance, and every get() delegates to SupportModule.Companion.provideSelectIssueNavigator with
 * a null check.
 */
package com.albevo.feature_support.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_support.presentation.selectIssue.SelectIssueEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectIssueNavigatorFactory implements Factory<NavigationEvents<SelectIssueEvent>> {
  @Override
  public NavigationEvents<SelectIssueEvent> get() {
    return provideSelectIssueNavigator();
  }

  public static SelectIssueNavigatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationEvents<SelectIssueEvent> provideSelectIssueNavigator() {
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideSelectIssueNavigator());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on first access through create(), without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final SelectIssueNavigatorFactory INSTANCE = new SelectIssueNavigatorFactory();
  }
}
