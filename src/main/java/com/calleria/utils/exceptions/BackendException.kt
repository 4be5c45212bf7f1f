package com.calleria.utils.exceptions

/**
 * Custom exception for backend errors.
 *
 * This class is used to wrap backend errors, including a short error
 * description (if available). Without a description a generic message is used.
 *
 * @param errorMessage is short description of an error on backend side
 */
class BackendException(val errorMessage: String?): Exception(errorMessage ?: "Unknown backend error")
