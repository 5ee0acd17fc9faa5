// Stand-in for the Kotlin Android Extensions properties of fragment_news (that plugin exists only
// for Gradle): each property looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_news

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellerel.core.R

val Fragment.hotRv: RecyclerView get() = requireView().findViewById(R.id.hotRv)
val Fragment.newsRv: RecyclerView get() = requireView().findViewById(R.id.newsRv)
val Fragment.tingRv: RecyclerView get() = requireView().findViewById(R.id.tingRv)
val Fragment.jockRv: RecyclerView get() = requireView().findViewById(R.id.jockRv)
val Fragment.root: SmartRefreshLayout get() = requireView().findViewById(R.id.root)
