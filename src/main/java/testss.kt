/**
 * Pairs a Message with an integer status code in an immutable data class.
 */
data class testss(
    val message: Message,
    val statusCode: Int
)
