/*
 * A Dagger factory for CashbackRepository. create wraps the repository provider. Each get() takes
 * a LoyaltyProgramRepository from that provider and hands it to newInstance, which builds a new
 * CashbackRepository every time; nothing is cached here.
 */
package cashback;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.LoyaltyProgramRepository;

public final class CashbackRepository_Factory implements Factory<CashbackRepository> {
   private final Provider<LoyaltyProgramRepository> loyaltyProgramRepositoryProvider;

   public CashbackRepository_Factory(Provider<LoyaltyProgramRepository> loyaltyProgramRepositoryProvider) {
      this.loyaltyProgramRepositoryProvider = loyaltyProgramRepositoryProvider;
   }

   @Override
   public CashbackRepository get() {
      // The provider is asked again on each call, so the repository it returns at that moment is
      // the one used.
      return newInstance(loyaltyProgramRepositoryProvider.get());
   }

   public static CashbackRepository_Factory create(Provider<LoyaltyProgramRepository> loyaltyProgramRepositoryProvider) {
      return new CashbackRepository_Factory(loyaltyProgramRepositoryProvider);
   }

   public static CashbackRepository newInstance(LoyaltyProgramRepository loyaltyProgramRepository) {
      return new CashbackRepository(loyaltyProgramRepository);
   }
}
