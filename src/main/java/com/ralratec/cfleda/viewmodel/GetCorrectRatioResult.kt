/*
 * Receives a correct-ratio list and leaves it untouched, so nothing in any view model changes.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.CorrectRatioEntity

class GetCorrectRatioResult {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(data: MutableList<CorrectRatioEntity>) {
        // The result is ignored
    }
}
