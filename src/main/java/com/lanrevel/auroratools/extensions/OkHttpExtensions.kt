package com.lanrevel.auroratools.extensions

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import ru.gildor.coroutines.okhttp.await

/**
 * Runs the call and writes the response body to [file] (replacing it), reporting each chunk
 * written: bytes so far and the body's length, -1 when the server does not tell it. A response
 * that is not 2xx, or has no body, throws IOException and leaves the file as it was.
 */
suspend fun Call.downloadAndSaveTo(
    file: File,
    progress: (bytesDownloadedSoFar: Long, totalBytes: Long) -> Unit
): File = withContext(Dispatchers.IO) {
    await().use { response ->
        if (!response.isSuccessful) throw IOException("Download of ${request().url} failed: HTTP ${response.code}")
        val body = response.body ?: throw IOException("Download of ${request().url} failed: no body")
        val totalBytes = body.contentLength()
        var bytesDownloadedSoFar = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    bytesDownloadedSoFar += read
                    progress(bytesDownloadedSoFar, totalBytes)
                }
            }
        }
    }
    file
}
