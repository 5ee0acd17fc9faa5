// Stand-in for the Kotlin Android Extensions properties of activity_introduction_ke (that plugin
// exists only for Gradle): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_introduction_ke

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R

val Activity.gameTitle: TextView get() = findViewById(R.id.gameTitle)
val Activity.gameTime: TextView get() = findViewById(R.id.gameTime)
val Activity.newsConsultationContent: WebView get() = findViewById(R.id.newsConsultationContent)
val Activity.newsRv: RecyclerView get() = findViewById(R.id.newsRv)
