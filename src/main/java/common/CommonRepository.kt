package common

/**
 * The shared module's common data holder (one per app), handed to the forefront screens through
 * ForefrontDependencies.commonRepository.
 */
class CommonRepository
