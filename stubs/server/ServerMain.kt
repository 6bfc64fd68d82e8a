// Stands in for the backend (api.backend-service.example), the meal plan service (api.plan-service.example) and the install tracker (tracker.example/users): one HTTP server for all three
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

/** Serves on the loopback address; port 0 takes a free one. The app reaches it with -Dserver.url=http://127.0.0.1:<port>/ */
class ReplacementServer(port: Int) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Posted users by uid; a second post of one uid replaces it. */
    val users = LinkedHashMap<String, Map<*, *>>()
    val port: Int get() = http.address.port

    init {
        http.createContext("/") { ex ->
            val (code, type, body) = try {
                answer(ex)
            } catch (e: Exception) {
                Triple(400, "text/plain", e.toString().toByteArray())
            }
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun answer(ex: HttpExchange): Triple<Int, String, ByteArray> {
        val path = ex.requestURI.path.trim('/').split('/')
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val base = "http://${ex.requestHeaders.getFirst("Host")}/"
        val lang = if (query["language"] == "de") 2 else 1
        val result: Any = when (path[0]) {
            "users" -> synchronized(users) {
                val user = json.fromJson(ex.requestBody.reader().readText()) as Map<*, *>
                val uid = user["uid"] as String
                users[uid] = user
                mapOf("id" to users.keys.indexOf(uid) + 1, "uid" to uid)
            }
            "workouts" -> WORKOUTS.withIndex().filter { (_, w) -> "${w[1]}" == query["day"] && "${w[0]}" == query["program_id"] }
                .map { (i, w) ->
                    mapOf(
                        "id" to i + 1, "program_id" to w[0], "day" to w[1], "sequence" to w[2], "exercise_id" to w[3],
                        "repeats" to mapOf("repeat_type" to EXERCISES[w[3]], "from" to w[4], "to" to 0, "sets" to w[5])
                    )
                }
            "leaderboard" -> mapOf("success" to true, "data" to LEADERS.filter { it[0] == query["app"] }
                .sortedByDescending { it[2].toInt() }.drop(query.getValue("page").toInt() * 20).take(20).map {
                    mapOf("app" to it[0], "name" to it[1], "email" to "${it[1].lowercase()}@example.com",
                        "avatarUrl" to "${base}media/avatars/${it[1]}.png", "finished" to it[2].toInt())
                })
            "v1" -> MUSIC.map { (id, name) -> mapOf("id" to id, "name" to name, "music_url" to "${base}media/music/$id.mp3") }
            "schedule" -> when (path.size) {
                1 -> mapOf("weeks" to WEEKS)
                2 -> (0..6).flatMap { day -> dayMeals(path[1].toInt(), day, lang, base) }
                else -> dayMeals(path[1].toInt(), path[2].toInt(), lang, base)
            }
            "meals" -> meal(path[1].toInt() - 1, lang, base)
            "media" -> return Triple(200, "application/octet-stream", media(ex.requestURI.path))
            else -> return Triple(404, "text/plain", ByteArray(0))
        }
        return Triple(200, "application/json", json.toJson(result).toByteArray())
    }

    /** One meal of each type for week 1..WEEKS and day 0..6; the meal id numbers these slots from 1. */
    private fun dayMeals(week: Int, day: Int, lang: Int, base: String): List<Map<String, Any>> {
        require(week in 1..WEEKS && day in 0..6) { "no week $week day $day" }
        return MEAL_TYPES.indices.map { meal(((week - 1) * 7 + day) * MEAL_TYPES.size + it, lang, base) }
    }

    /** The day's meal of a type rotates through that type's recipes. */
    private fun meal(slot: Int, lang: Int, base: String): Map<String, Any> {
        val type = MEAL_TYPES[slot % MEAL_TYPES.size]
        val dayIndex = slot / MEAL_TYPES.size
        require(dayIndex < WEEKS * 7) { "no meal ${slot + 1}" }
        val recipes = RECIPES.filter { it[0] == type[0] }
        val r = recipes[dayIndex % recipes.size]
        val image = "${RECIPES.indexOf(r) + 1}.png"
        return mapOf(
            "id" to slot + 1, "week" to dayIndex / 7 + 1, "day" to dayIndex % 7, "name" to r[lang],
            "meal_type_name" to type[lang], "short_meal_type_name" to type[0], "preview_image" to "${base}media/meals/$image",
            "kcal" to r[3].toInt(), "fats" to r[4].toInt(), "proteins" to r[5].toInt(), "carbohydrates" to r[6].toInt(),
            "time_min" to r[7].toInt(), "complexity" to r[8], "ingredients_details" to r[9].split(';'),
            "cooking_method" to r[10].split(';'), "tags" to r[11].split(';')
        )
    }

    /** Pictures are small PNGs of one colour taken from the path; videos and music are plain bytes made from the path. */
    private fun media(path: String): ByteArray {
        if (path.substringAfterLast('.') !in listOf("png", "jpg", "jpeg", "webp")) {
            return ByteArray(4096) { (path.hashCode() shr (it % 4 * 8)).toByte() }
        }
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run { color = java.awt.Color(path.hashCode() and 0xFFFFFF); fillRect(0, 0, 64, 64) }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}

/** Starts the server on the port given (default 8080) and keeps running. */
fun main(args: Array<String>) {
    val server = ReplacementServer(args.firstOrNull()?.toInt() ?: 8080)
    println("Replacement server at http://127.0.0.1:${server.port}/")
}
