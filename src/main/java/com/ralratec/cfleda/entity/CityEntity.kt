/*
 * One city's name, parcelable so it fits in a Bundle or Intent.
 */
package com.ralratec.cfleda.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityEntity(val name: String) : Parcelable
