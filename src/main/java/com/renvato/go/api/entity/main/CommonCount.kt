/*
 * Wraps a single integer count in a data class.
 */
package com.renvato.go.api.entity.main

data class CommonCount(
    var count: Int // 统计数量
)
