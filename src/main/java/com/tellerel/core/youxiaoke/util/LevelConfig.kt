/*
 * Builds the fixed layout of each game level: node positions with coordinates between 0 and 1, a
 * map from each node index to the indices it starts linked to, and a time limit.
 */
package com.tellerel.core.youxiaoke.util

import android.graphics.PointF

data class LevelConfig(
    val level: Int,
    val nodePositions: List<PointF>,
    val connections: Map<Int, List<Int>>, // 初始连接配置
    val timeLimit: Long // 关卡时限
) {
    companion object {
        /**
         * Only levels 1 and 2 exist, and any other value throws. Each link is listed from both
         * ends; for example, level 2 has 0 to 2 and also 2 to 0.
         */
        fun forLevel(level: Int): LevelConfig {
            return when(level) {
                1 -> LevelConfig(
                    level = 1,
                    nodePositions = listOf(
                        PointF(0.3f, 0.5f), // 0
                        PointF(0.7f, 0.5f), // 1
                        PointF(0.5f, 0.3f)  // 2
                    ),
                    connections = mapOf(
                        0 to listOf(1, 2),
                        1 to listOf(0, 2),
                        2 to listOf(0, 1)
                    ),
                    timeLimit = 45L
                )
                // Node 2 is a hub linked to all four other nodes, and nodes 3 and 4 are also
                // linked to each other.
                2 -> LevelConfig(
                    level = 2,
                    nodePositions = listOf(
                        PointF(0.2f, 0.2f), // 0
                        PointF(0.8f, 0.2f), // 1
                        PointF(0.5f, 0.5f), // 2
                        PointF(0.2f, 0.8f), // 3
                        PointF(0.8f, 0.8f)  // 4
                    ),
                    connections = mapOf(
                        0 to listOf(2),
                        1 to listOf(2),
                        2 to listOf(0, 1, 3, 4),
                        3 to listOf(2, 4),
                        4 to listOf(2, 3)
                    ),
                    timeLimit = 60L
                )
                else -> throw IllegalArgumentException("Invalid level: $level")
            }
        }
    }
}
