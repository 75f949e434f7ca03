/*
 * Sums the bytes under the app's internal cache directory and, when external storage is mounted,
 * its external cache directory, then renders the total as megabytes. calculateCacheSize calls
 * getFolderSize on each directory, which recurses into subdirectories and adds getFileSize for
 * each file, and finally passes the total to formatFileSize.
 */
package com.renvato.go.common.util

import android.content.Context
import android.os.Environment

import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat

object CacheUtils {

    /**
     * @return 得到整个app的缓存，或文件的大小
     */
    fun calculateCacheSize(context: Context): String {
        // 内部缓存目录
        var cacheSize: Long = 0
        try {
            cacheSize += getFolderSize(context.cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each directory has its own try, so an exception in one adds nothing for that directory
        // while the other's total is kept.
        try {
            // 外部存储已挂载时，加上外部缓存目录
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                cacheSize += getFolderSize(context.externalCacheDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return formatFileSize(cacheSize)
    }


    /**
     * 转换文件大小，小于1MB时显示为0MB
     */
    fun formatFileSize(fileSizeLong: Long): String {
        val df = DecimalFormat("0.00")
        // For example, 1572864 bytes gives "1.50MB", while 524288 bytes gives "0.50", which is
        // below 1 and so returns "0MB".
        val fileSizeString: String = df.format(fileSizeLong.toFloat() / (1024 * 1024))

        if (df.parse(fileSizeString).toFloat() < 1) {
            return "0MB"
        }
        return fileSizeString + "MB"
    }


    /**
     * @param dir 要计算大小
     * @return 返回文件的大小
     * @throws Exception
     */
    @Throws(Exception::class)
    fun getFolderSize(dir: File?): Long {
        var size: Long = 0

        if (dir != null) {
            // listFiles returns null for a non-directory, so !! then throws and the caller's catch
            // handles it.
            val fileList = dir.listFiles()!!
            for (file in fileList) {
                //如果下面还有文件
                if (file.isDirectory) {
                    size += getFolderSize(file)
                } else {
                    size += getFileSize(file)
                }
            }
        }

        return size
    }

    /**
     * 获取文件的大小
     *
     * @return 文件不存在时返回0
     */
    @Throws(Exception::class)
    private fun getFileSize(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            val stream = FileInputStream(file)
            // The size is the byte count that the freshly opened stream reports as available.
            size = stream.available().toLong()
            stream.close()
        }
        return size
    }

}
