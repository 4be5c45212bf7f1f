package logging

/** The logging facade under the name some callers import (`logging.Logger`): the same object as ErrorLogger. */
typealias Logger = ErrorLogger
