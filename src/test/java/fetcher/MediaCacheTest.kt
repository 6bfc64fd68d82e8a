/*
 * Robolectric tests of MediaCache downloads against a local HttpServer that answers every path
 * with the same 50,000-byte body. The server honours open-ended "bytes=N-" ranges. The failing
 * flag switches it to bare 500 answers, and rangesIgnored makes it always send the full body with
 * 200. Each test reads a Rx stream through test().awaitDone, where progress events come first and
 * a DownloadSuccess carrying the file comes last. The resume tests first put a partial file into
 * filesDir under the URL's last path segment, and the assertions expect the cache to pick it up.
 * The last test drives a two-file batch through SessionComponentCache.
 */
package fetcher

import android.app.Application
import app.config.SessionComponentBuilder
import app.session.SessionComponentCache
import com.sun.net.httpserver.HttpServer
import fetcher.DownloadResult.DownloadProgressEvent
import fetcher.DownloadResult.DownloadSuccess
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import workout.preload.SessionToken
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaCacheTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Byte values cycle through 0..250, so data copied from the wrong offset does not match the
     * body in assertArrayEquals.
     */
    private val body = ByteArray(50_000) { (it % 251).toByte() }
    /**
     * Every request appends its Range header here, or null when it has none.
     */
    private val ranges = mutableListOf<String?>()
    private var failing = false
    private var rangesIgnored = false

    // A media server answering every path with body, from the requested byte on.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val range = ex.requestHeaders.getFirst("Range").also { ranges += it }
            // With a "bytes=20000-" header, from is 20000. With no header, or with rangesIgnored
            // set, from is 0.
            val from = if (rangesIgnored) 0 else range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            if (from > 0) ex.responseHeaders.add("Content-Range", "bytes $from-${body.size - 1}/${body.size}")
            // For from 20000, the answer is 206 with "Content-Range: bytes 20000-49999/50000" and
            // a length of 30000. For a failing answer, the length -1 means no body follows.
            ex.sendResponseHeaders(if (failing) 500 else if (from > 0) 206 else 200, if (failing) -1 else (body.size - from).toLong())
            // use closes the stream, which ends the exchange even when nothing is written.
            ex.responseBody.use { if (!failing) it.write(body, from, body.size - from) }
        }
        start()
    }

    /**
     * Port 0 was bound when the server was created, so the actual port is read back from its
     * address.
     */
    private fun entity(name: String) = ConfigEntity.ofUrl("http://127.0.0.1:${server.address.port}/$name")

    @After
    fun stop() = server.stop(0)

    @Test
    fun downloadLandsTheFileWithProgressAndJournalsIt() {
        val video = entity("video.mp4")
        val events = MediaCache.getInstance(context).getFile(video).test().awaitDone(10, SECONDS).assertComplete().values()

        // More than two progress events must come before the final success, and every one of them
        // must be a progress event.
        assertTrue(events.dropLast(1).size > 2 && events.dropLast(1).all { it is DownloadProgressEvent })
        assertArrayEquals(body, (events.last() as DownloadSuccess).result.readBytes())
        // A new cache reads the journal back and finds the file complete.
        assertTrue(MediaCache.getInstance(context).cache.isCached(video))
    }

    @Test
    fun downloadResumesFromAPartialFile() {
        // 20,000 of the 50,000 bytes are already on disk under the name the URL ends with.
        File(context.filesDir, "resumed.mp4").writeBytes(body.copyOf(20_000))
        val events = MediaCache.getInstance(context).getFile(entity("resumed.mp4")).test().awaitDone(10, SECONDS).values()

        // A single request was made, and it asked only for the missing tail.
        assertEquals(listOf("bytes=20000-"), ranges)
        // The first progress counts the bytes already on disk: 20000 / 50000 = 0.4.
        assertEquals(0.4f, (events.first() as DownloadProgressEvent).progress)
        assertArrayEquals(body, (events.last() as DownloadSuccess).result.readBytes())
    }

    @Test
    fun fullAnswerToARangeReplacesThePartialFile() {
        File(context.filesDir, "replaced.mp4").writeBytes(body.copyOf(20_000))
        // The server now answers the range with a full 200 body. The result must equal the body
        // rather than 20,000 bytes followed by the whole body again.
        rangesIgnored = true
        val events = MediaCache.getInstance(context).getFile(entity("replaced.mp4")).test().awaitDone(10, SECONDS).values()

        assertArrayEquals(body, (events.last() as DownloadSuccess).result.readBytes())
    }

    @Test
    fun failingServerGivesAnErrorAndALaterFetchCompletes() {
        val cache = MediaCache.getInstance(context)
        failing = true
        // A 500 answer reaches the subscriber as an IOException.
        cache.getFile(entity("failed.mp4")).test().awaitDone(10, SECONDS).assertError(IOException::class.java)

        failing = false
        // The same cache instance and the same URL succeed once the server recovers, so a failed
        // fetch does not block a later one.
        cache.getFile(entity("failed.mp4")).test().awaitDone(10, SECONDS).assertComplete()
    }

    @Test
    fun sessionBatchReportsCombinedProgressAndCompletes() {
        // The shadowed StatFs for filesDir reports 1000 total, free and available blocks, so space
        // queries on it are not zero.
        ShadowStatFs.registerStats(context.filesDir, 1000, 1000, 1000)
        val entities = listOf(entity("a.mp4"), entity("b.mp4"))
        val batch = SessionComponentCache(SessionComponentBuilder(MediaCache.getInstance(context)))
            .getOrCreateEntryPoint(SessionToken(), entities)

        val results = batch.downloadFlow.test().awaitDone(10, SECONDS).assertComplete().values()
        assertTrue(results.all { it.items.size == 2 })
        // The first emission's progress values add up to less than 2, so the two downloads have
        // not both finished when reporting starts.
        assertTrue(results.first().items.sumOf { it.progress.toDouble() } < 2.0)
        // The last emission has both items at 1 and both files equal to the served body.
        assertTrue(results.last().items.all { it.progress == 1f && it.file!!.readBytes().contentEquals(body) })
    }
}
