package app.ads

/**
 * Throwable carrying an [errorMessage] and an [errorCode].
 */
class CodedException(
    val errorMessage: String,
    val errorCode: Int
) : Throwable()
