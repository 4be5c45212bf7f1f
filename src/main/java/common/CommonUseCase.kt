package common

/**
 * The shared module's common use case, handed to the forefront screens through
 * ForefrontDependencies.commonUseCase.
 */
class CommonUseCase
