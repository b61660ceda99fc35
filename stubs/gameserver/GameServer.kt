// Stand-in for the game's server, which is not part of this project: JSON over HTTP on a loopback
// port, its state in memory, one route for each MathApiService call with the app's JSON names.
// Start it alone with: java ... gameserver.GameServerKt [port [blitzPeriodSeconds [blitzLiveSeconds]]]
package gameserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Blitz events follow a schedule: one starts every [periodSeconds] of the clock and is live for
 * [liveSeconds]; its id names its start. The best score sent with an event's id wins [prize].
 */
class GameServer(
    port: Int = 0,
    var periodSeconds: Long = 600,
    var liveSeconds: Long = 90,
    var prize: Double = 100.0,
    var clock: () -> Long = System::currentTimeMillis
) {
    private class User(val nickname: String, val email: String, val password: String, var credits: Int)
    private class Score(val email: String, val nickname: String, val acertos: Int, val tempo: Int, val nivel: Int)
    private class Event(val id: String, val endSeconds: Long, val prize: Double, val scores: MutableList<Score> = mutableListOf()) {
        val best get() = scores.maxBy { it.acertos }
    }

    private val gson = Gson()
    private val users = mutableMapOf<String, User>()
    private val scores = mutableListOf<Score>()
    private val events = mutableMapOf<String, Event>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = http.address.port

    init {
        route("/api/auth/register") { body, _ ->
            val email = body.text("email")
            if (email.isEmpty() || users.containsKey(email)) {
                409 to mapOf("error" to "email already registered")
            } else {
                val user = User(body.text("nickname"), email, body.text("password"), 0)
                users[email] = user
                200 to user.answer()
            }
        }
        route("/api/auth/login") { body, _ ->
            val user = users[body.text("email")]
            if (user == null || user.password != body.text("password")) {
                401 to mapOf("error" to "wrong email or password")
            } else {
                200 to user.answer()
            }
        }
        route("/api/math/save-score") { body, _ ->
            val email = body.text("email")
            val score = Score(email, body.text("nickname"), body.number("score"), body.number("time_in_seconds"), body.number("level"))
            scores += score
            users[email]?.let { it.credits += body.number("credits_earned") }
            val eventId = body.text("eventId")
            if (eventId.isNotEmpty()) events[eventId]?.scores?.add(score)
            200 to mapOf("message" to "score saved")
        }
        route("/api/math/ranking") { _, _ ->
            200 to scores.sortedByDescending { it.acertos }
                .map { mapOf("nickname" to it.nickname, "acertos" to it.acertos, "tempo" to it.tempo, "nivel" to it.nivel) }
        }
        route("/api/math/blitz-status") { _, _ ->
            val now = clock() / 1000
            val start = now - now % periodSeconds
            val live = now - start < liveSeconds
            val answer = mutableMapOf<String, Any>("secondsUntilNext" to start + periodSeconds - now, "isLive" to live)
            if (live) {
                val id = "BLITZ-$start"
                events.getOrPut(id) { Event(id, start + liveSeconds, prize) }
                answer["currentEventId"] = id
            }
            200 to answer
        }
        route("/api/math/blitz-history") { _, _ ->
            200 to endedEvents().map { event ->
                mapOf("nickname" to event.best.nickname, "score" to event.best.acertos, "eventId" to event.id, "prize" to event.prize)
            }
        }
        route("/api/math/check-win/") { _, email ->
            val newest = endedEvents().firstOrNull()
            if (newest != null && newest.best.email == email) {
                200 to mapOf("won" to true, "prize" to newest.prize, "eventId" to newest.id)
            } else {
                200 to mapOf("won" to false, "prize" to 0.0)
            }
        }
        http.start()
    }

    fun stop() = http.stop(0)

    /** Events that have ended and hold at least one score, newest first. */
    private fun endedEvents(): List<Event> {
        val now = clock() / 1000
        return events.values.filter { it.endSeconds <= now && it.scores.isNotEmpty() }.sortedByDescending { it.endSeconds }
    }

    private fun User.answer() = mapOf("nickname" to nickname, "email" to email, "credits" to credits)

    private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun JsonObject.number(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0

    /** Answers [path] (and, for a path that ends in /, what follows it) with JSON. */
    private fun route(path: String, answer: (JsonObject, String) -> Pair<Int, Any>) {
        http.createContext(path) { exchange: HttpExchange ->
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
            val (status, result) = synchronized(this) { answer(body, exchange.requestURI.path.removePrefix(path)) }
            val bytes = gson.toJson(result).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}

fun main(args: Array<String>) {
    val server = GameServer(
        port = args.getOrNull(0)?.toInt() ?: 8080,
        periodSeconds = args.getOrNull(1)?.toLong() ?: 600,
        liveSeconds = args.getOrNull(2)?.toLong() ?: 90
    )
    println("Stand-in game server at http://127.0.0.1:${server.port}/")
}
