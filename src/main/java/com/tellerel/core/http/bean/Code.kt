package com.tellerel.core.http.bean

/**
 * A reply of the app's server. Callbacks take it as their receiver and read [data], so it holds no
 * other member that could shadow a name of the caller.
 */
class Code<T>(val code: Int, val msg: String?, val data: T)
