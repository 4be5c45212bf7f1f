/*
 * Exposes navigation sections by delegating straight to the repository's load, with no caching or
 * transformation.
 */
package superapp

import app.cart.items.SuperAppNavigationRepository
import app.catalog3.Section

class SuperAppNavigationUseCase(
  private val superAppNavigationRepository: SuperAppNavigationRepository
) {

  suspend fun fetchNavigationItems(): List<Section> {
    return superAppNavigationRepository.load()
  }
}
