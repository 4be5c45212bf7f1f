package modallogin

/**
 * What the modal login screen needs from the application graph. No screen component names it yet
 * (the login component takes LoginDependencies and CoreLocationDependencies), so it declares
 * nothing of its own; the app component implements it and registers it in its dependency map.
 */
interface ModalLoginDependencies
