package com.ObsaTec.mathchallenge.n

import android.os.Looper
import com.ObsaTec.mathchallenge.n.network.RetrofitClient
import gameserver.GameServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** The stand-in game server that every test's app talks to, on a loopback port, with a clock that tests set. */
object TestServer {
    @Volatile
    var nowMillis = System.currentTimeMillis()
    var server = GameServer(clock = { nowMillis })
    private val port = server.port

    init {
        System.setProperty("mathchallenge.server.url", "http://127.0.0.1:$port/")
    }

    /** The app's own API client, made only once the server's address is set. */
    val api by lazy { RetrofitClient.instance }

    /** Runs [block] while the server is down, then brings up a fresh one on the same port. */
    fun whileDown(block: () -> Unit) {
        server.stop()
        try {
            block()
        } finally {
            server = GameServer(port, clock = { nowMillis })
        }
    }
}

/** Runs the main looper (and its clock, by [advance]) until [condition] holds, for work done on IO. */
fun waitFor(advance: Duration = Duration.ZERO, condition: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    looper.idleFor(advance)
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        looper.idle()
    }
}

/** Runs [block] as on a slow network: every Dispatchers.IO thread is busy, so the app's requests wait until it returns. */
fun whileNetworkSlow(block: () -> Unit) {
    val threads = maxOf(64, Runtime.getRuntime().availableProcessors())
    val busy = CountDownLatch(threads)
    val release = CountDownLatch(1)
    repeat(threads) { CoroutineScope(Dispatchers.IO).launch { busy.countDown(); release.await() } }
    busy.await()
    try {
        block()
    } finally {
        release.countDown()
    }
}
