package study.guide

/**
 * The texts of the home screen's exam guides, in the order of their titles (zx_title1..7).
 */
object ExamGuide {
    const val ZX_INFO_1 = "报考人员须具有中华人民共和国国籍，遵守宪法和法律，热爱教育事业，具有良好的思想品德，并符合相应学段的学历要求。在校大学生可凭学校证明报考。"
    const val ZX_INFO_2 = "笔试科目按学段设置：幼儿园考综合素质和保教知识与能力；小学考综合素质和教育教学知识与能力；中学另加学科知识与教学能力。"
    const val ZX_INFO_3 = "网上注册并填写报名信息，上传照片，选择考区和科目，在规定时间内完成网上缴费，考前一周打印准考证。"
    const val ZX_INFO_4 = "笔试每年上半年和下半年各举行一次，面试在笔试合格后报名参加。具体日期以当地考试机构公告为准。"
    const val ZX_INFO_5 = "考试结束后约一个月可在网上查询成绩。笔试单科成绩两年内有效，各科合格后方可报名面试。"
    const val ZX_INFO_6 = "面试采用结构化面试和情境模拟，包括抽题、备课、回答规定问题、试讲或演示和答辩等环节，请携带准考证和身份证件按时到场。"
    const val ZX_INFO_7 = "面试合格后获得考试合格证明，在有效期内向户籍或工作所在地的认定机构申请教师资格认定，经审核后颁发证书。"
}
