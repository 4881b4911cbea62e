/*
 * Holds a Category and, when invoked, passes it to the model's categoryRepository for updating.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.Category

internal class UpdateCategory(
    private val model: HomeViewModel,
    private val category: Category
) {
    operator fun invoke() {
        model.categoryRepository.updateCategory(category)
    }
}
