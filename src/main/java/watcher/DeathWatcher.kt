/*
 * Reports an install to a remote users endpoint and keeps a small record in SharedPreferences, so
 * a failed report is sent again on the next start. initialize must run once with the Application:
 * it opens the preferences, applies any token that arrived earlier, builds the HTTP client and
 * reads the app version. Reports pass through activationFlow. initialize (after a failed attempt)
 * and updateUninstallToken emit on it, and a collector started at construction calls sendUser for
 * each value. sendUser builds the JSON body and hands it to postUser, which throws on a non-2xx
 * answer so the attempt counts as failed.
 */
package watcher

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.elrono.show.tdw.UserDto
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import prefs.Preference
import com.elrono.show.tdw.UserResponse
import java.io.IOException

class DeathWatcher(private val applicationToken: String, private val isDebug: Boolean, private val appPrefix: String, private val appsFlyerUID: String) {
    private lateinit var prefs: SharedPreferences
    /**
     * Non-null once initialize has run; this blocks a second initialize and makes
     * updateUninstallToken hold tokens until then.
     */
    private var app: Application? = null
    private lateinit var uninstallToken: Preference<String>
    private lateinit var amplitudeId: Preference<String>
    private lateinit var lastAttemptFailed: Preference<Boolean>
    private var versionCode: Int = 0
    private var versionName: String = ""
    /**
     * Token received before initialize, saved there.
     */
    private var pendingToken: String? = null
    private lateinit var okHttpClient: OkHttpClient
    private val moshi: Moshi = Moshi.Builder().build()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; the handler discards
     * uncaught exceptions.
     */
    private val scope = CoroutineScope(Dispatchers.Default + CoroutineErrorHandler() + SupervisorJob())
    /**
     * No replay or buffer: emit waits until the collector takes the value, and a value emitted
     * while no collector is subscribed is lost.
     */
    private val activationFlow = MutableSharedFlow<Boolean>()

    init {
        scope.launch {
            try {
                activationFlow.collect(ActivationCollector())
            } catch (_: Exception) {
            }
        }
    }

    fun initialize(app: Application, amplitude: String?) {
        if (this.app != null) return
        val prefs = app.getSharedPreferences("tdw_prefs", Context.MODE_PRIVATE)
        this.prefs = prefs
        this.app = app
        this.lastAttemptFailed = Preference(prefs, "tdw_attempt_failed", false)
        uninstallToken = Preference(prefs, "tdw_uninstall", "")
        // Saving an early token also marks the last attempt failed, so the check at the end of
        // initialize sends a report.
        pendingToken?.let {
            uninstallToken.value = it
            lastAttemptFailed.value = true
        }
        amplitudeId = Preference(prefs, "tdw_amplitude_id", "")
        // Overwritten on each initialize; null is stored as empty, which sendUser sends as null.
        amplitudeId.value = amplitude ?: ""
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val builder = OkHttpClient.Builder()
            .readTimeout(75, TimeUnit.SECONDS)
        okHttpClient = (if (isDebug) builder.addInterceptor(logging) else builder).build()

        val info = app.packageManager?.getPackageInfo(app.packageName, 0)
        this.versionName = info?.versionName ?: "unknown"
        // longVersionCode exists from API 28; toInt keeps only its low 32 bits.
        this.versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (info?.longVersionCode ?: 0).toInt()
        } else {
            info?.versionCode ?: 0
        }
        // A report goes out at startup only after a failed attempt or an early token.
        if (lastAttemptFailed.value) {
            scope.launch {
                try {
                    activationFlow.emit(false)
                } catch (_: Exception) {
                }
            }
        }
    }

    // Tries up to three times; the outcome is stored so a failed send is repeated on the next start.
    suspend fun sendUser(activated: Boolean) {
        // Up to three immediate tries; success returns, so the failure flag below is set only when
        // all three throw.
        repeat(3) {
            try {
                // E.g. prefix "fit" and uid "123" give id "fit:123".
                val id = "$appPrefix:$appsFlyerUID"
                val amplitudeIdOrNull = amplitudeId.value.ifEmpty { null }
                val uninstallTokenOrNull = uninstallToken.value.ifEmpty { null }
                val dto = UserDto(
                    id,
                    applicationToken,
                    versionName,
                    versionCode,
                    true,
                    amplitudeIdOrNull,
                    uninstallTokenOrNull,
                    activated
                )
                val adapter = moshi.adapter(UserDto::class.java)
                val json = adapter.toJson(dto)
                val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                // The base URL comes from the "server.url" system property when set, with "users"
                // appended.
                postUser(okHttpClient, moshi, System.getProperty("server.url", "https://tracker.example/") + "users", isDebug, body)
                lastAttemptFailed.value = false
                return
            } catch (e: Exception) {
                if (isDebug) Log.e("DeathWatcher", "Error in retrofit", e)
            }
        }
        lastAttemptFailed.value = true
    }

    companion object

    fun updateUninstallToken(token: String) {
        // Before initialize only the latest token is kept.
        if (app == null) {
            pendingToken = token
            return
        }
        uninstallToken.value = token
        scope.launch {
            try {
                activationFlow.emit(false)
            } catch (_: Exception) {
            }
        }
    }

    private inner class ActivationCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Values emitted before initialize are dropped.
            app ?: return
            try {
                sendUser(value)
            } catch (_: Exception) {
            }
        }
    }

    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
}

/**
 * Posts the user as JSON and returns the tracker's answer. A non-2xx answer throws, so sendUser
 * tries again.
 */
fun postUser(client: OkHttpClient, moshi: Moshi, url: String, isDebug: Boolean, body: RequestBody): UserResponse? =
    client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("Tracker answered ${response.code}")
        val json = response.body!!.string()
        if (isDebug) Log.d("DeathWatcher", json)
        // sendUser ignores the parsed response; success there only means no exception was thrown.
        moshi.adapter(UserResponse::class.java).fromJson(json)
    }
