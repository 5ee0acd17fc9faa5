/*
 * Signs the user in by phone number. The button takes the trimmed entry and answers an empty one
 * with a toast, leaving the screen open. Otherwise GameRepository.login posts it, and only a
 * successful reply saves the returned user and closes the screen.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.tellerel.core.R
import com.tellerel.core.net.api.GameRepository
import com.tellerel.core.net.user.info.UserManager

/** Stand-in for the sign-in service: signs in by phone number at the app's server. */
class PhoneLoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_login)
        val phoneEdit = findViewById<EditText>(R.id.phoneEdit)
        findViewById<Button>(R.id.loginButton).setOnClickListener {
            // Trimming makes an entry of only spaces count as empty.
            val phone = phoneEdit.text.toString().trim()
            if (phone.isEmpty()) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            } else {
                GameRepository.login(phone) {
                    UserManager.save(data)
                    finish()
                }
            }
        }
    }
}
