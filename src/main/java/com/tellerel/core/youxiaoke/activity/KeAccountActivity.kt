/*
 * Lists the gift accounts the signed-in user has claimed. onCreate sets up the list's layout
 * manager and asks GameRepository for the accounts. Only the successful reply builds the adapter,
 * so until then, or after a failed request, the list has none.
 */
package com.tellerel.core.youxiaoke.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.http.bean.GiftAccount
import com.tellerel.core.net.api.GameRepository

/** The gift accounts that the signed-in user has claimed (查看已领礼包). */
class KeAccountActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ke_account)
        val accountRv = findViewById<RecyclerView>(R.id.accountRv)
        accountRv.layoutManager = LinearLayoutManager(this)
        GameRepository.getAccounts {
            val adapter = AccountAdapter(data.list)
            accountRv.adapter = adapter
            // With an empty reply list the adapter shows the empty layout instead of rows.
            adapter.isUseEmpty = true
            adapter.setEmptyView(R.layout.empty)
        }
    }

    class AccountAdapter(beans: ArrayList<GiftAccount>) :
        BaseQuickAdapter<GiftAccount, BaseViewHolder>(R.layout.item_account_list_hw, beans) {
        /**
         * Each row shows game name, account and password of one claimed account.
         */
        override fun convert(holder: BaseViewHolder, item: GiftAccount) {
            holder.setText(R.id.game_name, item.gameName).setText(R.id.adminname, item.account)
                .setText(R.id.msg, item.password)
        }
    }
}
