/*
 * Stores a fetched suggestion list in suggestList, replacing any previous value.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.SuggestEntity

internal fun UserViewModel.applySuggestList(data: List<SuggestEntity>) {
    this.suggestList.value = data
}
