/*
 * Declares OrderMapperHelpers, a class with no members.
 */
package app.mapper3

class OrderMapperHelpers
