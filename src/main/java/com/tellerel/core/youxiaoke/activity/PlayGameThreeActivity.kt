package com.tellerel.core.youxiaoke.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity

import kotlin.random.Random

/**
 * Number-guessing screen: one target per activity instance, drawn in onCreate, with the attempt
 * count kept alongside it.
 */
class PlayGameThreeActivity : BaseActivity() {

    private lateinit var numberEditText: EditText
    private lateinit var guessButton: Button
    private lateinit var resultTextView: TextView
    /**
     * Range is 1 to 100 inclusive, since the upper bound 101 passed to nextInt is exclusive.
     */
    private var targetNumber: Int = 0
    private var guessCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_game_three)

        // Initialize views
        numberEditText = findViewById(R.id.numberEditText)
        guessButton = findViewById(R.id.guessButton)
        resultTextView = findViewById(R.id.resultTextView)

        // Generate a random number between 1 and 100
        targetNumber = Random.nextInt(1, 101)

        // Set guess button click listener
        guessButton.setOnClickListener {
            val guessedNumber = numberEditText.text.toString().toIntOrNull()
            if (guessedNumber != null) {
                // Only input that reads as a whole number is counted, and the count rises before
                // checkGuess, so the winning guess is included. A hit on the third try reports 3.
                guessCount++
                checkGuess(guessedNumber)
            } else {
                Toast.makeText(this, "请输入一个数字", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun checkGuess(guessedNumber: Int) {
        when {
            guessedNumber < targetNumber -> {
                resultTextView.text = "猜的数字太小了，再试试！"
            }
            guessedNumber > targetNumber -> {
                resultTextView.text = "猜的数字太大了，再试试！"
            }
            else -> {
                resultTextView.text = "恭喜你，猜对了！你用了 $guessCount 次尝试。"
                // Disabling the button ends the round. No new target is drawn.
                guessButton.isEnabled = false
            }
        }
    }
}
