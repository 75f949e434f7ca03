package com.renvato.go.common.util

import java.io.File

object CacheCleaner {
    /** Deletes what the directory holds; the directory stays. */
    fun clear(path: String) {
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }
}
