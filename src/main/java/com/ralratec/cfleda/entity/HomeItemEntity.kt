package com.ralratec.cfleda.entity

/** A home tile: its label and its icon (a drawable id). */
data class HomeItemEntity(val text: String, val icon: Int)
