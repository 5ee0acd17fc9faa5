/*
 * Builds the app's server calls. Each function picks a path, gathers its parameters and names the
 * reply's data type, then hands all three with the caller's callback to KeRequest. The
 * user-specific calls read UserManager.uid at call time, so they send an empty uid while nobody is
 * signed in. The game id comes from the application's manifest meta-data rather than from the
 * caller, except in receiveGiftAccount, which takes it as an argument.
 */
package com.tellerel.core.net.api

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.reflect.TypeToken
import com.tellerel.core.App
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.GameDetail
import com.tellerel.core.http.bean.GiftAccount
import com.tellerel.core.http.bean.GiftList
import com.tellerel.core.http.bean.GiftReceive
import com.tellerel.core.http.bean.InterductionBean
import com.tellerel.core.http.bean.IntroductionBean
import com.tellerel.core.http.bean.ListBean
import com.tellerel.core.http.bean.OrderBean
import com.tellerel.core.http.bean.UserInfo
import com.tellerel.core.net.user.info.UserManager
import com.tellerel.core.requests.ke.KeRequest

/** The app's server calls of the news pages, the game page, sign-in and orders; the user is UserManager's. */
object GameRepository {

    fun getNewsDetail(id: String, callback: Code<IntroductionBean>.() -> Unit) {
        // The news id travels as a query parameter of a GET.
        KeRequest.get("news/detail", mapOf("id" to id), IntroductionBean::class.java, callback)
    }

    fun getNewsList(limit: Int, type: Int, page: Int, callback: Code<InterductionBean>.() -> Unit) {
        KeRequest.getIntroductions(limit, type, page, callback)
    }

    fun getGameDetail(context: Context, callback: Code<GameDetail>.() -> Unit) {
        KeRequest.get("game", mapOf("id" to gameId(context)), GameDetail::class.java, callback)
    }

    fun getGiftList(page: Int, callback: Code<ListBean<GiftList>>.() -> Unit) {
        // Uses App.context for the game id, so a caller needs no context of its own; page is sent
        // as its decimal text.
        KeRequest.get("gifts", mapOf("gameId" to gameId(App.context), "page" to page), listType(GiftList::class.java), callback)
    }

    fun checkGiftReceived(callback: Code<Boolean>.() -> Unit) {
        // The boxed Boolean class is passed because a type argument of Code cannot be the
        // primitive boolean.
        KeRequest.get("gifts/received", mapOf("uid" to UserManager.uid, "gameId" to gameId(App.context)),
            Boolean::class.javaObjectType, callback)
    }

    fun receiveGiftAccount(type: Int, gameId: String, callback: Code<GiftReceive>.() -> Unit) {
        // Unlike the other gift calls, the game id here is the caller's, and the claim is sent as
        // a POST form.
        KeRequest.post("gifts/receive", mapOf("uid" to UserManager.uid, "gameId" to gameId, "type" to type),
            GiftReceive::class.java, callback)
    }

    /** The accounts that the signed-in user has claimed. */
    fun getAccounts(callback: Code<ListBean<GiftAccount>>.() -> Unit) {
        KeRequest.get("accounts", mapOf("uid" to UserManager.uid), listType(GiftAccount::class.java), callback)
    }

    fun login(phone: String, callback: Code<UserInfo>.() -> Unit) {
        KeRequest.post("login", mapOf("phone" to phone), UserInfo::class.java, callback)
    }

    fun verify(name: String, idCard: String, callback: Code<UserInfo>.() -> Unit) {
        KeRequest.post("verify", mapOf("uid" to UserManager.uid, "name" to name, "idCard" to idCard),
            UserInfo::class.java, callback)
    }

    /** The signed-in user's orders of [status]; " " means all. */
    fun getOrders(status: String, callback: Code<ListBean<OrderBean>>.() -> Unit) {
        KeRequest.get("orders", mapOf("uid" to UserManager.uid, "status" to status), listType(OrderBean::class.java), callback)
    }

    /**
     * Builds the type ListBean<itemType>, so Gson fills the list with item objects rather than
     * plain maps.
     */
    private fun listType(itemType: Class<*>) =
        TypeToken.getParameterized(ListBean::class.java, itemType).type

    /** The game id: meta-data UMENG_CHANNEL, as KeGameDetailTwoActivity reads it. */
    private fun gameId(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("UMENG_CHANNEL")!!
}
