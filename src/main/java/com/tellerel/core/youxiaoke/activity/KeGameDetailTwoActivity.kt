/*
 * Shows one game's detail page. It fetches the game info and its gift list from GameRepository
 * into the header views and a vertical list, then wires the claim button according to login and
 * verification state. The game name from the detail response is kept in currentGameName so the
 * claim callback can pass it to AccountHelper.showAccount. The button wiring runs from onCreate
 * through loadGameDetail and again in every onResume, so it reflects a login or verification done
 * in another screen. Claiming reads the game id from manifest meta-data through readMetaDataOf.
 */
package com.tellerel.core.youxiaoke.activity

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.listeners.DataCallback
import com.tellerel.core.R
import com.tellerel.core.account.AccountHelper
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.PhoneLoginActivity
import com.tellerel.core.activities.VerifiedActivity
import com.tellerel.core.http.bean.GiftList
import com.tellerel.core.net.api.GameRepository
import com.tellerel.core.net.user.info.UserManager
import com.tellerel.core.utils.IntentUtils
import com.tellerel.core.utils.LoginUtils
import kotlinx.android.synthetic.main.activity_game_detail_two.*

class KeGameDetailTwoActivity : BaseActivity(), DataCallback{

    // Empty until the game detail response arrives; a claim tapped before then passes this initial
    // value to showAccount.
    var currentGameName=""

    // Holds the activity so the repository callbacks below can pass it to Glide and the layout
    // manager as a context.
    var activity=this

    private fun loadGameDetail(){
        GameRepository.getGameDetail(this) {
            Glide.with(activity).load(data.gameStaticIcon).into(gameIcon)
            gameName.text=data.gameName
            currentGameName=data.gameName
            gameGeneralize.text=data.gameGeneralize
            // Joins the first and second genre names with one space, e.g. "RPG Card".
            desc.text="${data.genreNameFirst} ${data.genreNameSencord}"
            Glide.with(activity).load(data.thumbnail).into(videoRv)
        }
        GameRepository.getGiftList(1) {
            // The layout manager and adapter are created only when the gift list arrives, so the
            // list stays blank until then.
            giftRv.layoutManager=LinearLayoutManager(activity,OrientationHelper.VERTICAL,false)
            val adapter= GiftAdapter(R.layout.item_account_gift_two,data.list)
            giftRv.adapter=adapter
            // With the empty view enabled, a response with no gifts shows R.layout.empty instead
            // of a blank list.
            adapter.isUseEmpty = true
            adapter.setEmptyView(R.layout.empty)
        }

        //判断是否登录
        if(LoginUtils.isLoggedIn()){
            //判断是否认证
            if(UserManager.isVerified()){
                // Only a logged-in, verified user gets this check; true means the gifts were
                // already claimed, so the button opens KeAccountActivity instead of claiming
                // again.
                GameRepository.checkGiftReceived {
                    if(data){
                        getAccount.text="查看已领礼包"
                        getAccount.setOnClickListener {
                            IntentUtils.startActivity(this@KeGameDetailTwoActivity,KeAccountActivity::class.java)
                        }

                    }else{
                        getAccount.text="一键领取全部礼包"
                        getAccount.setOnClickListener {
                            //gameId取自meta-data
                            val gameId=readMetaDataOf("UMENG_CHANNEL").toString()
                            // The account in the response is shown together with the game name
                            // loaded earlier by getGameDetail.
                            GameRepository.receiveGiftAccount(13,gameId){
                                AccountHelper.showAccount(this@KeGameDetailTwoActivity,data.account,currentGameName)

                            }

                        }
                    }
                }
            }else{
                // A logged-in but unverified user is sent to VerifiedActivity; the button text is
                // left as it was.
                getAccount.setOnClickListener {
                    IntentUtils.startActivity(this,VerifiedActivity::class.java)
                }
            }
        }else{
            // Logged-out users see the claim label but are sent to phone login first.
            getAccount.text="一键领取全部礼包"
            getAccount.setOnClickListener {
                IntentUtils.startActivity(this,PhoneLoginActivity::class.java)
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_detail_two)
        loadGameDetail()
    }


    // onResume also runs right after onCreate, so on first open the button is wired twice, and the
    // later wiring is the one that stays.
    override fun onResume() {
        super.onResume()
        //判断是否登录
        if(LoginUtils.isLoggedIn()){
            //判断是否认证
            if(UserManager.isVerified()){
                GameRepository.checkGiftReceived {
                    if(data){
                        getAccount.text="查看已领礼包"
                        getAccount.setOnClickListener {
                            IntentUtils.startActivity(this@KeGameDetailTwoActivity,KeAccountActivity::class.java)
                        }

                    }else{
                        getAccount.text="一键领取全部礼包"
                        getAccount.setOnClickListener {
                            //gameId取自meta-data
                            val gameId= readMetaDataOf("UMENG_CHANNEL").toString()
                            GameRepository.receiveGiftAccount(13,gameId){
                                AccountHelper.showAccount(this@KeGameDetailTwoActivity,data.account,currentGameName)

                            }

                        }
                    }
                }
            }else{
                getAccount.setOnClickListener {
                    IntentUtils.startActivity(this,VerifiedActivity::class.java)
                }
            }
        }else{
            getAccount.text="一键领取全部礼包"
            getAccount.setOnClickListener {
                IntentUtils.startActivity(this,PhoneLoginActivity::class.java)
            }
        }
    }

    // Looks up a string entry in this app's manifest meta-data; only a NameNotFoundException for
    // the app's own package yields the empty string.
    private fun readMetaDataOf(name: String): String {
        try {
            val appInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            return appInfo.metaData.getString(name)!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }



    // Binds each gift's name and content into a row of the layout passed in.
    class GiftAdapter(layoutResId: Int, beans : ArrayList<GiftList>) :
        BaseQuickAdapter<GiftList, BaseViewHolder>(layoutResId,beans){
        init {
            // Registers the get_gift view so taps on it are reported through the adapter's
            // child-click listener.
            addChildClickViewIds(R.id.get_gift)
        }
        override fun convert(holder: BaseViewHolder, item: GiftList) {
            holder.setText(R.id.giftName,item.giftbagName).setText(R.id.giftContent,item.giftbagContent)

        }
    }
}
