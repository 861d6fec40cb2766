/*
 * Stand-in for net.lucode.hackware.magicindicator.MagicIndicator, the tab indicator view of the
 * MagicIndicator library, which no registry serves here. For now a plain FrameLayout.
 */
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
