package com.tellerel.core.http.bean

/** A list reply: the game's gifts, the user's claimed accounts, the user's orders. */
class ListBean<T>(val list: ArrayList<T>)

class GameDetail(
    val gameStaticIcon: String,
    val gameName: String,
    val gameGeneralize: String,
    val genreNameFirst: String,
    val genreNameSencord: String,
    val thumbnail: String
)

/** A gift account handed out by a claim. */
class GiftAccount(val gameName: String, val account: String, val password: String)

class GiftReceive(val account: GiftAccount)

class UserInfo(val uid: String, val phone: String, val verified: Boolean)

class OrderBean(
    val id: String,
    val goodsName: String,
    val price: String,
    val status: String,
    val createTime: String
)
