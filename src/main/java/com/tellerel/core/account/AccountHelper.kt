/*
 * Shows a claimed gift account in a dialog. showAccount inflates the dialog binding, fills the
 * game line and the account and password texts, and wires the copy click. It then builds and shows
 * the dialog in one step.
 */
package com.tellerel.core.account

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.tellerel.core.binding.AccountContentDialogBinding
import com.tellerel.core.http.bean.GiftAccount

object AccountHelper {
    /** Shows a claimed gift account in a dialog; fuzhi1 copies account and password to the clipboard. */
    fun showAccount(activity: Activity, account: GiftAccount, gameName: String) {
        val binding = AccountContentDialogBinding.inflate(activity.layoutInflater)
        binding.secondText.text = "游戏：$gameName"
        binding.adminName.text = account.account
        binding.pwdNameText.text = account.password
        binding.copyText.setOnClickListener {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Account and password go into one plain-text clip, so a single paste yields both.
            clipboard.setPrimaryClip(ClipData.newPlainText("account", "账号：${account.account} 密码：${account.password}"))
            Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show()
        }
        AlertDialog.Builder(activity).setView(binding.root).show()
    }
}
