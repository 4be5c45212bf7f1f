package home

/**
 * What the home screen needs from the application graph. No screen component names it yet (the
 * homepage component takes ForefrontDependencies), so it declares nothing of its own; the app
 * component implements it and registers it in its dependency map like every other screen's.
 */
interface HomeScreenDependencies
