package ext

import java.text.Normalizer

/** The text in Unicode composed form (NFC), so a file name's characters compare and print as typed. */
fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC)
