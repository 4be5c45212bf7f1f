/*
 * Declares an empty final class with no members of its own.
 */
package injection;

public final class InjectionHelper {}
