/*
 * Hands data's list to resourceCategories; a null data yields null.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ResourceTitleWrapperEntity

fun ExerciseViewModel.getResourceCategoriesSuccess(data: ResourceTitleWrapperEntity?) {
    resourceCategories.value = data?.list
}
