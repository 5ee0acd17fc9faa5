package com.tellerel.core.youxiaoke.activity

/** A brain teaser of PlayGameFiveActivity. */
data class Riddle(val question: String, val answer: String)

/** A lantern riddle of PlayGameSixActivity. */
data class RiddleItem(val question: String, val answer: String)

/** A character riddle of PlayGameSevenActivity. */
data class WordRiddle(val question: String, val answer: String)
