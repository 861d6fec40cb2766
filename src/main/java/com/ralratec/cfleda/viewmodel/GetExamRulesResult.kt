/*
 * Puts received exam rules into the view model's exam-rule holder, replacing the previous list.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ExamRuleEntity

/**
 * 考试规则接收数据
 */
class GetExamRulesResult(private val viewModel: ExerciseViewModel) {
    suspend operator fun invoke(data: MutableList<ExamRuleEntity>) {
        viewModel.examRules.setValue(data)
    }
}
