/*
 * Wraps another OkHttp request body and reports upload progress while it is written. Length and
 * media type come straight from the wrapped body. writeTo sends the wrapped body's bytes through a
 * counting sink, which calls the callback's onLoading with the total length and the bytes sent so
 * far.
 */
package com.renvato.go.common.callback

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

import com.renvato.go.common.util.log.Logger

class FileRequestBody<T>(private val requestBody: RequestBody, private val callback: RetrofitCallback<T>): RequestBody() {
    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        Logger.log("writeTo", "1")
        val bufferedSink = Okio.buffer(sink(sink))
        requestBody.writeTo(bufferedSink)
        // Flushing pushes any bytes still held in the buffer through the counting sink, so the
        // last progress call is made.
        bufferedSink.flush()
    }

    private fun sink(delegate: Sink): Sink {
        return object : ForwardingSink(delegate) {
            private var bytesWritten = 0L
            private var totalLength = 0L
            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // The total is read on the first write. A length of 0 is read again on each write,
                // while -1 (unknown) is kept and passed to onLoading as is.
                if (totalLength == 0L) {
                    totalLength = contentLength()
                }
                bytesWritten += byteCount
                callback.onLoading(totalLength, bytesWritten)
            }
        }
    }
}
