/*
 * Converts a TargetEntity into a TargetNavigation, moving type into id, legacyLinkId into version,
 * and additionalInfo into parameters.
 */
package app.merchant

import app.catalog3.TargetEntity
import com.calleria.forefront.homepage.domain.entity.TargetNavigation

internal fun TargetEntity.toTargetNavigation(): TargetNavigation {
  return TargetNavigation(
    id = type,
    version = legacyLinkId,
    objectId = objectId,
    name = name,
    parameters = additionalInfo
  )
}
