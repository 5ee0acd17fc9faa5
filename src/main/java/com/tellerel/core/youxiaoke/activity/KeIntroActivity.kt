/*
 * Shows one news article in a WebView with a list of more articles below it, or shows just one
 * image when opened from a tapped picture. loadNews fills the title and time, configures the
 * WebView and loads the article HTML. Once the page finishes, injected scripts fit images to the
 * page width and make each image call back into ImageBridge. ImageBridge and IntroAdapter both
 * start new instances of this activity, with an "image" extra or a "data" news id, and onCreate
 * uses these extras to pick the mode.
 */
package com.tellerel.core.youxiaoke.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.http.bean.IntroductionBean
import com.tellerel.core.net.api.GameRepository
import com.tellerel.core.uis.ClickListener
import com.tellerel.core.utils.IntentUtils
import kotlinx.android.synthetic.main.activity_introduction_ke.*

class KeIntroActivity : BaseActivity() {

    val styleTag = "<style> " +
            "{font-size:12px;line-height:20px;}" +
            "p {color:#FFFFFF;}" +
            "</style>"
    // Set from the "data" extra in onCreate before loadNews reads it.
    var newsId=""
    private fun loadNews(){
        GameRepository.getNewsDetail(newsId) {
            gameTitle.text=data.newsConsultationTitle
            gameTime.text="发布："+data.createTime
            // The scripts run in onPageFinished so the img elements already exist; images are
            // resized first, then given click handlers, then the body text is set to black at
            // 12px.
            newsConsultationContent.webViewClient=object : WebViewClient(){
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    scaleImages()
                    injectImageClickListener()

                    view?.loadUrl("javascript:(function(){document.body.style.color='black';document.body.style.fontSize='12px'})()")
                }}
            // The name imagelistner must match window.imagelistner in the script from
            // injectImageClickListener, or image taps find no object to call.
            newsConsultationContent.addJavascriptInterface(ImageBridge(this@KeIntroActivity),"imagelistner")

            newsConsultationContent.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // JavaScript must be on for the javascript: URLs injected after load to run; all
            // settings are applied before loadData so the first render uses them.
            newsConsultationContent.settings.javaScriptEnabled = true
            //用于设置webview放大、缩小的，
            newsConsultationContent.settings.builtInZoomControls = true
            newsConsultationContent.settings.setSupportZoom(true)

            newsConsultationContent.settings.javaScriptEnabled=true
            // The charset goes in the MIME type and the encoding argument is null, so the HTML is
            // not decoded as base64.
            newsConsultationContent.loadData(data.newsConsultationContent , "text/html; charset=UTF-8", null)
        }
        // Rows are built only when the list response arrives; each row opens another copy of this
        // screen.
        GameRepository.getNewsList(6,6,1) {
            newsRv.layoutManager= LinearLayoutManager(this@KeIntroActivity,OrientationHelper.VERTICAL,false)
            newsRv.adapter=IntroAdapter(R.layout.item_introduction_ke,data.list)


        }
    }


    // Caps each image at the page width and lets the height follow, which keeps its aspect ratio.
    private fun scaleImages() {
        newsConsultationContent.loadUrl(
            "javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" + "var img = objs[i]; " +
                    "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()"
        )
    }

    // Each image's click passes its own src to ImageBridge.openImage.
    private fun injectImageClickListener() {
        newsConsultationContent.loadUrl(
            "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    objs[i].onclick=function()" +
                    "      {" +
                    "          window.imagelistner.openImage(this.src);" +
                    "      }  " +
                    "}" +
                    "})()"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_introduction_ke)
        // A tapped image comes with "image" and no "data", and is shown on its own without asking
        // for news.
        val image = intent.getStringExtra("image")
        if (image != null) {
            newsConsultationContent.loadUrl(image)
        } else {
            newsId=intent.getStringExtra("data").toString()
            loadNews()
        }

    }

    // Methods called from page JavaScript must carry @JavascriptInterface to be visible to it;
    // openImage starts a new KeIntroActivity that shows only the tapped image URL.
    class ImageBridge(private val context: Context) {
        @JavascriptInterface
        fun openImage(img: String?) {
            val intent = Intent()
            intent.putExtra("image", img)
            intent.setClass(context, KeIntroActivity::class.java)
            context.startActivity(intent)
        }
    }


    class IntroAdapter(layoutResId: Int, beans:ArrayList<IntroductionBean>):
        BaseQuickAdapter<IntroductionBean, BaseViewHolder>(layoutResId, beans){
        override fun convert(holder: BaseViewHolder, item: IntroductionBean) {
            // The listener is set on every bind, so a recycled row always opens the item it
            // currently shows.
            holder.itemView.setOnClickListener(object :ClickListener(){
                override fun onClicked(v: View?) {
                    IntentUtils.startActivity(context,KeIntroActivity::class.java,"data" to item.id)
                }
            })
            holder.setText(R.id.gameTitle,item.newsConsultationTitle).setText(R.id.createTime,"发布："+item.createTime)
            // Loads the item's picture into the row's gameImg view through Glide, using the
            // adapter's context.
            Glide.with(context).load(item.newsConsultationPicture).into(holder.getView<ImageView>(R.id.gameImg))

        }
    }
}
