/*
 * Bundles unrelated helpers behind one class, where the integer mode chooses which branch create,
 * construct and select take. The same mode also serves as the minimum Android log priority for the
 * four logging helpers. The companion keeps a lazily built shared instance with mode 3 and offers
 * static helpers for settings parsing, session-generator lookup and work tags. parseSettings turns
 * a settings JSON object into AppSettings, filling defaults and handing the session block to
 * parseSessionSettings. fetchInstallationId asks the installations API for a token and then an id,
 * and returns a result even when either call fails.
 */
package app.session

import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.android.gms.internal.ads.ConsentState
import com.google.firebase.components.ComponentRegistrar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject
import q4.HandlerSupplier
import platform.MainLooperHolder
import q7.SessionGenerator
import x5.ThreadFactoryHolder
import x5.WorkerThreadFactory
import z5.DefaultWorkerFactory
import l4.ModuleInfoSource
import l4.ModuleSelector
import l4.ModuleStatus
import l4.ModuleVersions
import a6.InstanceFactory
import z6.AppSettings
import z6.SettingsJsonParser
import components.ComponentInfo
import n6.RegistrarProcessor
import app.info.AppInfoProvider
import k0.SessionSettings
import e3.FeatureFlags
import i6.FirebaseAppRegistry
import k7.InstallationsApi
import k7.TokenResult
import q7.InstallationIdResult
import com.google.gson.internal.ObjectConstructor

/**
 * Multi-purpose helper whose behaviour (factories, version selection, log level) is chosen by [mode].
 */
class SessionComponents(@JvmField var mode: Int, marker: Any?) :
  ModuleVersions,
  ModuleSelector,
  HandlerSupplier,
  InstanceFactory,
  SettingsJsonParser,
  RegistrarProcessor,
  ObjectConstructor<Any> {

  /**
   * Mode 10 hits the else branch of create, construct and select, and it is above every Android
   * log priority, so the logging helpers print nothing.
   */
  constructor() : this(10, null)

  constructor(mode: Int) : this(mode, null)

  /**
   * Only the listed modes survive and any other becomes 14; the second argument is ignored.
   * Example: (26, 0) gives mode 26 and (21, 0) gives 14, so this constructor never yields modes 21
   * to 23.
   */
  constructor(mode: Int, extra: Int) : this(
    when (mode) {
      15, 16, 17, 18, 19, 26, 27, 28, 29 -> mode
      else -> 14
    },
    null
  )

  companion object {
    @JvmField
    var secondaryInstance: SessionComponents? = null

    @JvmField
    var cachedInstance: SessionComponents? = null

    @JvmStatic
    fun parseSessionSettings(settingsJson: JSONObject): SessionSettings {
      // Falls back to 8 when the key is absent; the second value is always 4.
      val maxCustomExceptionEvents: Int = settingsJson.optInt("max_custom_exception_events", 8)

      return SessionSettings(maxCustomExceptionEvents, 4)
    }

    @JvmStatic
    val instance: SessionComponents
      // Synchronized so that concurrent first calls build only one instance; because
      // cachedInstance is a public var, anything assigned to it is returned instead.
      @Synchronized get() = cachedInstance ?: SessionComponents(3).also { cachedInstance = it }

    @JvmStatic
    fun getSessionGenerator(): SessionGenerator {
      // The cast throws if the registry holds no SessionGenerator.
      return FirebaseAppRegistry.getInstance()
        .get(SessionGenerator::class.java) as SessionGenerator
    }

    /**
     * Prefixes the name with "WM-", keeping at most its first 20 characters.
     */
    @JvmStatic
    fun makeWorkTag(workerClassName: String): String {
      // Example: "VeryLongWorkerClassName" becomes "WM-VeryLongWorkerClassN", while a name of
      // exactly 20 characters is kept whole either way.
      return "WM-${if (workerClassName.length >= 20) workerClassName.substring(0, 20) else workerClassName}"
    }
  }

  override fun provideHandler(): Any {
    val handler: Handler = MainLooperHolder.mainHandler
    // Throws IllegalStateException when the holder has no main handler yet, rather than returning
    // null.
    checkNotNull(handler)
    return handler
  }

  override fun create(): Any {
    return when (mode) {
      7 -> WorkerThreadFactory()
      8 -> {
        // Each call builds a new single-thread executor on the shared thread factory; nothing here
        // keeps it or shuts it down.
        val service = Executors.newSingleThreadExecutor(ThreadFactoryHolder.threadFactory)
        checkNotNull(service)
        service
      }
      else -> DefaultWorkerFactory()
    }
  }

  /**
   * Named components are rebuilt with their factory replaced by an AppInfoProvider that wraps
   * the original. Unnamed ones pass through untouched, and input order is kept.
   */
  override fun processRegistrar(registrar: ComponentRegistrar): List<ComponentInfo> {
    val list = ArrayList<ComponentInfo>()
    for (component in registrar.components) {
      var current = component
      val name = current.name
      if (name != null) {
        val factory = AppInfoProvider(1, current, name)
        current = ComponentInfo(
          name,
          current.providedInterfaces,
          current.dependencies,
          current.instantiation,
          current.type,
          factory,
          current.publishedEvents
        )
      }
      list.add(current)
    }
    return list
  }

  override fun getLocalVersion(context: Context, moduleId: String): Int {
    return ModuleInfoSource.getLocalVersion(context, moduleId)
  }

  @Throws(JSONException::class)
  override fun parseSettings(clock: SessionComponents, json: JSONObject): AppSettings {
    // Defaults apply per missing key: a 3600 s cache, 10 uploads per minute, a backoff base of 1.2
    // and a 60 s step.
    val cacheDuration = json.optInt("cache_duration", 3600)
    val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
    val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
    val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
    // A missing session block is parsed as an empty object, so its values fall back to their
    // defaults.
    val sessionSettings = parseSessionSettings(
      if (json.has("session")) json.getJSONObject("session") else JSONObject()
    )
    // Unlike the other keys, features is required: getJSONObject throws JSONException when it is
    // absent.
    val features = json.getJSONObject("features")
    val featureFlags = FeatureFlags(
      features.optBoolean("collect_reports", true),
      features.optBoolean("collect_anrs", false),
      features.optBoolean("collect_build_ids", false)
    )
    val cacheDurationSeconds = cacheDuration.toLong()
    // Example: with no expires_at and cache_duration 3600, expiresAt is now plus 3,600,000 ms; a
    // present expires_at is used as is.
    val expiresAt = if (json.has("expires_at")) {
      json.optLong("expires_at")
    } else {
      cacheDurationSeconds * 1000L + System.currentTimeMillis()
    }
    return AppSettings(
      expiresAt,
      sessionSettings,
      featureFlags,
      onDemandUploadRatePerMinute,
      onDemandBackoffBase,
      onDemandBackoffStepDurationSeconds
    )
  }

  // selection: -1 picks the local version, 1 the remote one, 0 neither
  override fun select(context: Context, moduleId: String, versions: ModuleVersions): ModuleStatus {
    when (mode) {
      // Mode 2 prefers local: the remote version is queried only when local is 0, and if both are
      // 0 the selection stays as ModuleStatus created it.
      2 -> {
        val status = ModuleStatus()
        status.localVersion = versions.getLocalVersion(context, moduleId)
        if (status.localVersion != 0) {
          status.selection = -1
        } else {
          status.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
          if (status.remoteVersion != 0) {
            status.selection = 1
          }
        }
        return status
      }
      3 -> {
        val status = ModuleStatus()
        status.localVersion = versions.getLocalVersion(context, moduleId)
        val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        status.remoteVersion = remoteVersion
        val localVersion = status.localVersion
        // Ties go local here: local 5 with remote 5 gives -1, while local 3 with remote 5 gives 1.
        status.selection = if (localVersion == 0 && remoteVersion == 0) {
          0
        } else if (localVersion < remoteVersion) {
          1
        } else {
          -1
        }
        return status
      }
      else -> {
        val status = ModuleStatus()
        status.localVersion = versions.getLocalVersion(context, moduleId)
        val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        status.remoteVersion = remoteVersion
        val localVersion = status.localVersion
        // Ties go remote here: local 5 with remote 5 gives 1, and only both 0 gives 0.
        status.selection = if (localVersion == 0 && remoteVersion == 0) {
          0
        } else if (remoteVersion >= localVersion) {
          1
        } else {
          -1
        }
        return status
      }
    }
  }

  override fun getRemoteVersion(context: Context, moduleId: String, flag: Boolean): Int {
    return ModuleInfoSource.getRemoteVersion(context, moduleId, flag)
  }

  suspend fun fetchInstallationId(firebaseInstallations: InstallationsApi): InstallationIdResult {
    var authToken = ""
    // Token and id are fetched independently; a failure of either is only logged and leaves that
    // field empty in the result.
    try {
      authToken = (ConsentState.taskResult(firebaseInstallations.getToken()) as TokenResult).token
    } catch (e: Exception) {
      Log.w("InstallationId", "Error getting authentication token.", e)
    }

    var instId = ""
    try {
      instId = ConsentState.taskResult(firebaseInstallations.getId()) as String
    } catch (e: Exception) {
      Log.w("InstallationId", "Error getting Firebase installation id .", e)
    }

    return InstallationIdResult(instId, authToken)
  }

  fun debug(tag: String, message: String, vararg throwables: Throwable) {
    // Mode is compared with Android priorities (DEBUG 3, INFO 4, WARN 5, ERROR 6): a helper prints
    // only if its priority is at least mode, and it passes on only the first throwable.
    if (mode <= Log.DEBUG) {
      if (throwables.size >= 1) {
        Log.d(tag, message, throwables[0])
      } else {
        Log.d(tag, message)
      }
    }
  }

  override fun construct(): Any {
    // Modes 21 to 23 pick a specific collection; every other mode, including 10 from the no-arg
    // constructor, gets a LinkedHashMap.
    return when (mode) {
      21 -> LinkedHashSet<Any?>()
      22 -> ArrayList<Any?>()
      23 -> ConcurrentHashMap<Any, Any>()
      else -> LinkedHashMap<Any?, Any?>()
    }
  }

  fun error(tag: String, message: String, vararg throwables: Throwable) {
    // Example: mode 5 lets error and warn through but suppresses info and debug.
    if (mode <= Log.ERROR) {
      if (throwables.size >= 1) {
        Log.e(tag, message, throwables[0])
      } else {
        Log.e(tag, message)
      }
    }
  }

  fun info(tag: String, message: String, vararg throwables: Throwable) {
    if (mode <= Log.INFO) {
      if (throwables.size >= 1) {
        Log.i(tag, message, throwables[0])
      } else {
        Log.i(tag, message)
      }
    }
  }

  fun warn(tag: String, message: String, vararg throwables: Throwable) {
    if (mode <= Log.WARN) {
      if (throwables.size >= 1) {
        Log.w(tag, message, throwables[0])
      } else {
        Log.w(tag, message)
      }
    }
  }
}
