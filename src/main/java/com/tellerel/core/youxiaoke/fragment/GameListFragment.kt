/*
 * Shows the riddle games as three tiles. onCreateView inflates the binding, points each tile at
 * its game activity and returns the root. Nothing is loaded, so the page has no state to restore.
 */
package com.tellerel.core.youxiaoke.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tellerel.core.base.BaseFragment
import com.tellerel.core.binding.FragmentGameListBinding
import com.tellerel.core.utils.launchActivity
import com.tellerel.core.youxiaoke.activity.PlayGameFiveActivity
import com.tellerel.core.youxiaoke.activity.PlayGameSevenActivity
import com.tellerel.core.youxiaoke.activity.PlayGameSixActivity

/** The riddle games; each tile opens its game as the home tiles do. */
class GameListFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGameListBinding.inflate(inflater, container, false)
        // requireActivity is the context, so launchActivity starts the game without a new task,
        // and it throws if the fragment is detached at tap time.
        binding.naoCai.setOnClickListener { launchActivity(requireActivity(), PlayGameFiveActivity::class.java) }
        binding.ziCai.setOnClickListener { launchActivity(requireActivity(), PlayGameSixActivity::class.java) }
        binding.dengCai.setOnClickListener { launchActivity(requireActivity(), PlayGameSevenActivity::class.java) }
        return binding.root
    }
}
