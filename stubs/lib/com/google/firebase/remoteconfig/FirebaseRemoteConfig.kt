// Stand-in for Firebase Remote Config (not served by the registries here). fetchAndActivate reads the
// key/value JSON object of the file that the system property remoteconfig.file names; no file, no values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    fun getString(key: String): String = values[key] ?: ""

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> {
        val file = System.getProperty("remoteconfig.file")?.let(::File)
        if (file == null || !file.exists()) return Tasks.forResult(false)
        val json = JSONObject(file.readText())
        json.keys().forEach { values[it] = json.get(it).toString() }
        return Tasks.forResult(true)
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
