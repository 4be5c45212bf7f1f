/*
 * Assembles the stories feature's dependency graph from a StoryDependencies object and injects
 * StoryFragment instances. builder() gives a factory whose create() rejects a null dependencies
 * object and builds the component. init chains an analytics provider into a StoryViewModelCreator,
 * and that into a provider of StoryArgsContract, which inject() reads to fill the fragment.
 */
package com.calleria.feature_stories.di;

import com.calleria.feature_stories.presentation.StoryArgsContract;
import com.calleria.feature_stories.presentation.StoryFragment;
import com.calleria.feature_stories.presentation.StoryFragmentInjector;
import com.calleria.feature_stories.presentation.StoryViewModelCreator;
import com.calleria.feature_stories.presentation.StoryViewModelFactoryImpl;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerStoriesComponent {

  /**
   * Private and empty: the class is reached only through the static builder().
   */
  private DaggerStoriesComponent() {
  }

  public static StoryComponent.Factory builder() {
    return new StoriesComponentBuilderImpl();
  }

  private static final class StoriesComponentImpl implements StoryComponent {
    private final StoriesComponentImpl self = this;

    private Provider<AnalyticsSender> analyticsProvider;

    private StoryViewModelCreator storyViewModelCreator;

    private Provider<StoryArgsContract> storyViewModelFactoryProvider;

    private StoriesComponentImpl(StoryDependencies storyDependenciesParam) {
      init(storyDependenciesParam);
    }

    /**
     * These three assignments must stay in this order, since each one reads the field set just
     * before it. Swapping them would pass a null provider or creator along.
     */
    private void init(final StoryDependencies storyDependenciesParam) {
      this.analyticsProvider = new AnalyticsProvider2(storyDependenciesParam);
      this.storyViewModelCreator = StoryViewModelCreator.create(analyticsProvider);
      this.storyViewModelFactoryProvider = StoryViewModelFactoryImpl.create(storyViewModelCreator);
    }

    @Override
    public void inject(StoryFragment fragment) {
      injectStoryFragment(fragment);
    }

    private StoryFragment injectStoryFragment(StoryFragment instance) {
      // The provider wraps a single factory, so every injected fragment receives the same
      // StoryViewModelFactoryImpl.
      StoryFragmentInjector.injectStoryViewModelFactory(instance, storyViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Reads analytics from the dependencies lazily, on each get(), and throws a
     * NullPointerException if getAnalytics() returns null.
     */
    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final StoryDependencies storyDependencies;

      AnalyticsProvider2(StoryDependencies storyDependencies) {
        this.storyDependencies = storyDependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(storyDependencies.getAnalytics());
      }
    }
  }

  private static final class StoriesComponentBuilderImpl implements StoryComponent.Factory {
    @Override
    public StoryComponent create(StoryDependencies storyDependencies) {
      // Throws a NullPointerException for a null argument before any wiring happens.
      Preconditions.checkNotNull(storyDependencies);
      return new StoriesComponentImpl(storyDependencies);
    }
  }
}
