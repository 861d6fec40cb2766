/*
 * Shows one text from XML with up to two substrings made bold, recoloured and clickable. The
 * constructors read the discoloration attributes into fields, applyAttributes checks that they are
 * usable, and applySpans builds a SpannableStringBuilder and sets it as the text. Taps on the
 * first substring call userClickCallback and taps on the second call privateClickCallback. Both
 * are read when the tap happens, so they can be assigned after inflation.
 */
package com.ralratec.cfleda.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralratec.cfleda.R

class DiscolorationTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(attrs)
    }

    /**
     * Stays 0, which equals Color.TRANSPARENT, when attrs is null, so applyAttributes then returns
     * before adding any span; from XML the default is white.
     */
    private var discolorationColor: Int = 0
    private var colorText1: String? = null
    private var colorText2: String? = null
    private var allText: String? = null
    var userClickCallback: () -> Unit = {}
    var privateClickCallback: () -> Unit = {}

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.DiscolorationTextView)
            discolorationColor =
                array.getColor(R.styleable.DiscolorationTextView_discoloration_color, Color.WHITE)
            colorText1 = array.getString(R.styleable.DiscolorationTextView_discoloration_color_text1)
            colorText2 = array.getString(R.styleable.DiscolorationTextView_discoloration_color_text2)
            allText = array.getString(R.styleable.DiscolorationTextView_discoloration_all_text)
            array.recycle()
        }
        // Copied into locals so the null checks below smart-cast them for the call to applySpans.
        val allText = allText
        val linkText1 = colorText1
        val linkText2 = colorText2
        if (allText.isNullOrEmpty()) return
        if (linkText1.isNullOrEmpty() && linkText2.isNullOrEmpty()) return
        if (discolorationColor == Color.TRANSPARENT) return
        applySpans(allText, linkText1, linkText2, discolorationColor)
    }

    fun applySpans(text: String, linkText1: String?, linkText2: String?, rgb: Int) {
        // A substring that the text does not contain is treated as empty.
        val linkText1 = linkText1?.takeIf { text.contains(it) }
        val linkText2 = linkText2?.takeIf { text.contains(it) }
        val span = SpannableStringBuilder(text)
        // Only the first occurrence of each substring is marked: for the text "Read Terms and
        // Policy" with linkText1 "Terms", the range is 5 to 10. An empty substring gives indexOf 0
        // and a zero-length range at the start.
        val endIndex1 = text.indexOf(linkText1.orEmpty()) + linkText1.orEmpty().length
        val endIndex2 = text.indexOf(linkText2.orEmpty()) + linkText2.orEmpty().length
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@DiscolorationTextView.userClickCallback.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Draws the clickable range in the paint's link colour and without the underline
                // that a ClickableSpan gets by default.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, text.indexOf(linkText1.orEmpty()), endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@DiscolorationTextView.privateClickCallback.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, text.indexOf(linkText2.orEmpty()), endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick.
        movementMethod = LinkMovementMethod.getInstance()

        // Colour spans are added only for non-empty substrings, while the clickable and bold spans
        // are set either way.
        if (!TextUtils.isEmpty(linkText1.orEmpty())) {
            span.setSpan(
                ForegroundColorSpan(rgb),
                text.indexOf(linkText1.orEmpty()),
                endIndex1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (!TextUtils.isEmpty(linkText2.orEmpty())) {
            span.setSpan(
                ForegroundColorSpan(rgb),
                text.indexOf(linkText2.orEmpty()),
                endIndex2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        span.setSpan(
            StyleSpan(Typeface.BOLD), text.indexOf(linkText1.orEmpty()), endIndex1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            StyleSpan(Typeface.BOLD), text.indexOf(linkText2.orEmpty()), endIndex2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = span
    }
}
