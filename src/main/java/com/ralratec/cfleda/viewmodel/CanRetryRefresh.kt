/*
 * Answers false for every ApiException passed in, ignoring everything the exception holds.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiException

private fun canRetryRefresh(e: ApiException): Boolean {
    return false;
}
