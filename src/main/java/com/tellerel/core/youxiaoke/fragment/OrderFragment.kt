/*
 * Shows the signed-in user's orders of one status. create stores the status in the arguments;
 * onCreateView reads it and asks GameRepository for those orders. Only the successful reply builds
 * the adapter, whose rows show name, price, status name and time.
 */
package com.tellerel.core.youxiaoke.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.base.BaseFragment
import com.tellerel.core.binding.GameOrderBinding
import com.tellerel.core.http.bean.OrderBean
import com.tellerel.core.net.api.GameRepository

/** The signed-in user's orders of one status: " " all, "2" pending payment, "3" completed, "4" cancelled. */
class OrderFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GameOrderBinding.inflate(inflater, container, false)
        binding.orderList.layoutManager = LinearLayoutManager(requireContext())
        // The status argument must be set, as create does; a fragment built otherwise throws here.
        GameRepository.getOrders(requireArguments().getString("status")!!) {
            val adapter = OrderAdapter(data.list)
            binding.orderList.adapter = adapter
            adapter.isUseEmpty = true
            // An empty list shows the empty layout instead of rows.
            adapter.setEmptyView(R.layout.empty)
        }
        return binding.root
    }

    class OrderAdapter(beans: ArrayList<OrderBean>) :
        BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order, beans) {
        override fun convert(holder: BaseViewHolder, item: OrderBean) {
            // Price gets a "￥" prefix, e.g. "12.00" shows as "￥12.00"; a status not in
            // STATUS_NAMES, such as "1", shows as it is.
            holder.setText(R.id.orderName, item.goodsName).setText(R.id.orderPrice, "￥" + item.price)
                .setText(R.id.orderStatus, STATUS_NAMES[item.status] ?: item.status)
                .setText(R.id.orderTime, item.createTime)
        }
    }

    companion object {
        private val STATUS_NAMES = mapOf("2" to "待付款", "3" to "已完成", "4" to "已取消")

        /**
         * Builds the fragment for one status, e.g. create("3") for completed orders.
         */
        fun create(status: String): OrderFragment {
            val fragment = OrderFragment()
            fragment.arguments = Bundle().apply { putString("status", status) }
            return fragment
        }
    }
}
