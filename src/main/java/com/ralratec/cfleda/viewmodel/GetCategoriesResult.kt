/*
 * Stores a fetched category list in the view model's category holder, replacing whatever it held.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.SubjectEntity

class GetCategoriesResult(private val viewModel: ExerciseViewModel) {
    suspend operator fun invoke(categories: MutableList<SubjectEntity>) {
        viewModel.categoryList.setValue(categories)
    }
}
