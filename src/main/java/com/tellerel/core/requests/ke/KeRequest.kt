/*
 * get puts each parameter into the URL query and post puts it into a form body, both in its string
 * form. send enqueues the request on one shared OkHttp client and parses the body as Code of the
 * requested data type on OkHttp's thread. Both outcomes, failure and reply, reach the UI through
 * mainHandler. The callback receives nothing but the reply itself.
 */
package com.tellerel.core.requests.ke

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellerel.core.App
import com.tellerel.core.R
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.InterductionBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * Requests to the app's server at the address setting R.string.server_url. A reply with code 1 is
 * handed to the callback as its receiver on the main thread; a failed request or another code shows
 * its message in a toast.
 */
object KeRequest {
    private val client = OkHttpClient()
    private val gson = Gson()
    /**
     * Posts results to the main thread, since OkHttp runs its callbacks on its own threads and
     * views and toasts must be touched on the main one.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** One page of the news items of [type], [limit] items a page. */
    fun getIntroductions(limit: Int, type: Int, page: Int, callback: Code<InterductionBean>.() -> Unit) {
        get("news", mapOf("limit" to limit, "type" to type, "page" to page), InterductionBean::class.java, callback)
    }

    fun <T> get(path: String, params: Map<String, Any>, dataType: Type, callback: Code<T>.() -> Unit) {
        val url = url(path)
        params.forEach { (name, value) -> url.addQueryParameter(name, value.toString()) }
        send(Request.Builder().url(url.build()).build(), dataType, callback)
    }

    fun <T> post(path: String, params: Map<String, Any>, dataType: Type, callback: Code<T>.() -> Unit) {
        val form = FormBody.Builder()
        params.forEach { (name, value) -> form.add(name, value.toString()) }
        send(Request.Builder().url(url(path).build()).post(form.build()).build(), dataType, callback)
    }

    /**
     * addPathSegments splits at slashes, so "news/detail" becomes two segments after the base
     * address.
     */
    private fun url(path: String) =
        App.context.getString(R.string.server_url).toHttpUrl().newBuilder().addPathSegments(path)

    private fun <T> send(request: Request, dataType: Type, callback: Code<T>.() -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { toast(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Wraps dataType in Code, e.g. Code<ListBean<OrderBean>>, so Gson fills data with
                // the requested type.
                val type = TypeToken.getParameterized(Code::class.java, dataType).type
                // use closes the response once the body has been read; a reply without a body
                // fails on the !!.
                val reply: Code<T> = response.use { gson.fromJson(it.body!!.string(), type) }
                mainHandler.post { if (reply.code == 1) reply.callback() else toast(reply.msg) }
            }
        })
    }

    private fun toast(message: String?) {
        // A failure without a message or a refusal without msg shows the fallback text.
        Toast.makeText(App.context, message ?: "网络错误", Toast.LENGTH_SHORT).show()
    }
}
