// Stand-in for the Kotlin Android Extensions properties of activity_game_detail_two (that plugin
// exists only for Gradle): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_game_detail_two

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R

val Activity.gameIcon: ImageView get() = findViewById(R.id.gameIcon)
val Activity.gameName: TextView get() = findViewById(R.id.gameName)
val Activity.gameGeneralize: TextView get() = findViewById(R.id.gameGeneralize)
val Activity.desc: TextView get() = findViewById(R.id.desc)
val Activity.videoRv: ImageView get() = findViewById(R.id.videoRv)
val Activity.giftRv: RecyclerView get() = findViewById(R.id.giftRv)
val Activity.getAccount: TextView get() = findViewById(R.id.getAccount)
