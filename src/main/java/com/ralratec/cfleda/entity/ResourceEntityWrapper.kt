/*
 * A total and a list of resources, as getResourceList returns them.
 */
package com.ralratec.cfleda.entity

data class ResourceEntityWrapper(val total: Int? = null, val list: List<ResourceEntity>? = null)
