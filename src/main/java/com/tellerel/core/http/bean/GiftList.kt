/*
 * A gift of the game's gift list: id, name and content.
 */
package com.tellerel.core.http.bean

class GiftList(val id: String, val giftbagName: String, val giftbagContent: String)
