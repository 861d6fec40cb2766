/*
 * Measures and draws custom views from inflated layouts to check how they size and paint
 * themselves: aspect-ratio views, a question list with a height cap, and a round progress view.
 * measureWidth fixes the width exactly and leaves the height unspecified unless a spec is passed,
 * so the measured height is what the view works out by itself. Native graphics mode lets draw fill
 * a real bitmap for pixel checks.
 */
package com.ralratec.cfleda

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogSelectQuestionBinding
import app.binding.DownloadDbBinding
import app.binding.SharePicItemBinding
import app.binding.UploadResourceBinding
import com.ralratec.cfleda.widget.AspectRatioImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetTest {

    private val inflater get() = LayoutInflater.from(appContext)

    private fun View.measureWidth(width: Int, height: Int = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)) {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height)
    }

    @Test
    fun aspectRatioViewsTakeTheirHeightFromTheirRatio() {
        val upload = UploadResourceBinding.inflate(inflater).layoutUpload
        upload.measureWidth(400)
        // Width 400 gives height 200, a 2:1 ratio for the upload area.
        assertEquals(200, upload.measuredHeight)

        val picture = SharePicItemBinding.inflate(inflater, null, false).root
        picture.measureWidth(150)
        // Width 150 gives height 150, so the share picture item is square.
        assertEquals(150, picture.measuredHeight)

        val image = AspectRatioImageView(appContext)
        image.setRatio(4, 3)
        image.measureWidth(800)
        // With setRatio(4, 3), width 800 gives 800 × 3 / 4 = 600.
        assertEquals(600, image.measuredHeight)
    }

    @Test
    fun theQuestionGridStopsAtItsMaximumHeight() {
        val list = DialogSelectQuestionBinding.inflate(inflater, null, false).recyclerView
        list.layoutManager = LinearLayoutManager(appContext)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply { height = 100 }) {}
            override fun getItemCount() = 50
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Fifty 100-pixel rows need 5000 px, which an AT_MOST limit of 10 000 would allow. A
        // height equal to maxSize therefore shows the list's own cap at work.
        list.measureWidth(300, MeasureSpec.makeMeasureSpec(10_000, MeasureSpec.AT_MOST))
        assertEquals(list.maxSize, list.measuredHeight)
        // This rules out the equality above passing only because both values are 0.
        assertTrue(list.maxSize > 0)
    }

    @Test
    fun theRoundProgressDrawsItsShareOfTheCircle() {
        val progress = DownloadDbBinding.inflate(inflater).progressView
        progress.measureWidth(100, MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        // Layout gives the view its bounds before drawing, so it paints within a 100 × 100 box.
        progress.layout(0, 0, 100, 100)
        progress.progress = 25
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        progress.draw(Canvas(bitmap))
        // A quarter from the top, clockwise: the upper right is drawn, the lower left is not.
        assertNotEquals(0, bitmap.getPixel(84, 16))
        // (84, 16) lies near the edge in the upper right and (16, 84) is its mirror in the lower
        // left, both inside the ring's reach.
        assertEquals(0, bitmap.getPixel(16, 84))
    }
}
