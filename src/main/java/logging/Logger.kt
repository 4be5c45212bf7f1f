package logging

/**
 * The name some callers give the logging facade: the same object as [ErrorLogger].
 */
typealias Logger = ErrorLogger
