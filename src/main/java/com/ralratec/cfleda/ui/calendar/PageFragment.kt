/*
 * Builds a page whose whole view is a TextView showing its own position. newInstance stores the
 * position in the arguments bundle and onCreateView reads it back with requireArguments, so the
 * fragment must be created through newInstance.
 */
package com.ralratec.cfleda.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ralratec.cfleda.R

class PageFragment : Fragment() {

    companion object {
        fun newInstance(position: Int) = PageFragment().apply {
            arguments = bundleOf("position" to position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val position = requireArguments().getInt("position")
        // The cast requires the root view of fragment_page to be a TextView.
        return (inflater.inflate(R.layout.fragment_page, container, false) as TextView).apply {
            text = position.toString()
        }
    }
}
