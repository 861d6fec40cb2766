package ext

import android.widget.TextView
import com.ralratec.cfleda.utils.TextSpanBuilder

/** Sets the text built by the block. */
fun TextView.textSpan(block: TextSpanBuilder.() -> Unit) {
    text = TextSpanBuilder(context).apply(block).text
}
