package com.renvato.go.common.util

import java.io.File

object FileHelper {

    /**
     * The entries under dir (dir itself included) whose path matches regex as a whole. Only
     * matching directories are walked into, so a pattern that matches each level down to the
     * files it wants (as DeviceUtils' mmc pattern does) never walks a whole tree.
     */
    fun getFiles(dir: String, regex: String): List<File> {
        val files = ArrayList<File>()
        collect(File(dir), Regex(regex), files)
        return files
    }

    private fun collect(file: File, regex: Regex, files: MutableList<File>) {
        if (!regex.matches(file.path)) {
            return
        }
        files.add(file)
        if (file.isDirectory) {
            file.listFiles()?.sortedBy { it.name }?.forEach { collect(it, regex, files) }
        }
    }
}
