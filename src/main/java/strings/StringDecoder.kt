package strings

/**
 * The SDK decodes its hidden strings here. No decoder is written: the text comes back unchanged.
 */
object StringDecoder {
    fun decode(text: String, key: String): String = text
}
