/*
 * Verifies the signed-in user by name and ID number. Both trimmed entries must be filled, else a
 * toast asks for them and the screen stays. A successful reply saves the returned user, with its
 * verified flag, and closes the screen.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.tellerel.core.R
import com.tellerel.core.net.api.GameRepository
import com.tellerel.core.net.user.info.UserManager

/** Stand-in for the real-name service: verifies the signed-in user by name and ID number. */
class VerifiedActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verified)
        val nameEdit = findViewById<EditText>(R.id.nameEdit)
        val idCardEdit = findViewById<EditText>(R.id.idCardEdit)
        findViewById<Button>(R.id.verifyButton).setOnClickListener {
            val name = nameEdit.text.toString().trim()
            val idCard = idCardEdit.text.toString().trim()
            if (name.isEmpty() || idCard.isEmpty()) {
                Toast.makeText(this, "请填写姓名和身份证号", Toast.LENGTH_SHORT).show()
            } else {
                // verify sends the uid saved by sign-in; a refused or failed request only shows a
                // toast, so the screen stays open.
                GameRepository.verify(name, idCard) {
                    UserManager.save(data)
                    finish()
                }
            }
        }
    }
}
