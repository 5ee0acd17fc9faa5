package com.tellerel.core.http.bean

/** One page of news items. */
class InterductionBean(val list: ArrayList<IntroductionBean>, val page: Int, val totalPage: Int)
