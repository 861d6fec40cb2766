package com.ralratec.cfleda.entity.database

/** A level of the bank: type 1 exam, 2 subject, 3 chapter; parentId is the level above. */
data class Categories(val id: Int?, val name: String?, val type: Int, val parentId: Int?)
