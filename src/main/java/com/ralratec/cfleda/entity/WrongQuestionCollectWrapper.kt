/*
 * A total and a list of wrong-question entries from getWrongQuestionCollectList.
 */
package com.ralratec.cfleda.entity

data class WrongQuestionCollectWrapper(val total: Int? = null, val list: List<WrongQuestionCollectEntity>? = null)
