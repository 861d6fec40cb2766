/*
 * Sorts option items by index; compareValues places items with a null index first.
 */
package com.ralratec.cfleda.ui.exercise

import com.ralratec.cfleda.entity.ExerciseItemEntity

// 按 A->Z 排序的比较器，确保输出 [A, B, C, D]
class AnswerIndexComparator : Comparator<ExerciseItemEntity> {
    override fun compare(p1: ExerciseItemEntity, p2: ExerciseItemEntity): Int {
        return compareValues(p1.index, p2.index)
    }
}
