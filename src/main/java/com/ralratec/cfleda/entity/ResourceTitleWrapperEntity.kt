/*
 * The resource tabs that getResourceCategories returns, held under list.
 */
package com.ralratec.cfleda.entity

data class ResourceTitleWrapperEntity(val list: List<ResourceTitleEntity>? = null)
