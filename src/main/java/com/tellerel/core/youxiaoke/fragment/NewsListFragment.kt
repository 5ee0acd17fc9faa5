/*
 * Shows the news list and pages through it. onCreateView wires an empty IntroAdapter and a
 * load-more listener, then loads page 1. Each reply records the page it answered and the total,
 * appends its items and ends the running load-more.
 */
package com.tellerel.core.youxiaoke.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellerel.core.R
import com.tellerel.core.base.BaseFragment
import com.tellerel.core.binding.FragmentGameNewsBinding
import com.tellerel.core.requests.ke.KeRequest
import com.tellerel.core.youxiaoke.activity.KeIntroActivity

/** The news list, six items a page; load-more appends the next page until the last. */
class NewsListFragment : BaseFragment() {
    /**
     * Page of the last reply; with totalPage it decides whether load-more asks for another page.
     */
    private var currentPage = 1
    private var totalPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGameNewsBinding.inflate(inflater, container, false)
        val adapter = KeIntroActivity.IntroAdapter(R.layout.item_introduction_ke, ArrayList())
        binding.tingRv.layoutManager = LinearLayoutManager(requireContext())
        binding.tingRv.adapter = adapter
        val loadPage = { page: Int ->
            KeRequest.getIntroductions(6, 6, page) {
                currentPage = data.page
                totalPage = data.totalPage
                adapter.addData(data.list)
                binding.refreshLayout.finishLoadMore()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // E.g. after a reply with page 2 of 3, load-more asks for page 3; after page 3 of 3 it
            // ends with no more data and sends nothing.
            if (currentPage < totalPage) loadPage(currentPage + 1) else it.finishLoadMoreWithNoMoreData()
        }
        loadPage(1)
        return binding.root
    }
}
