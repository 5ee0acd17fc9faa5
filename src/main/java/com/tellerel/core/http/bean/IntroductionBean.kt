package com.tellerel.core.http.bean

/** A news item; its id travels as the String extra "data". */
class IntroductionBean(
    val id: String,
    val type: Int,
    val newsConsultationTitle: String,
    val newsConsultationPicture: String,
    val newsConsultationContent: String,
    val createTime: String
)
