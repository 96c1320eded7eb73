/*
 * A path-to-activity registry with one shared instance that MainApplication fills. navigate starts
 * the registered activity from the application context. inject copies the extras onto the
 * activity's fields by name.
 */
package com.miririo.mod_base.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.miririo.lib_repository.RepositoryModule

/**
 * Routes by path: a path opens the activity registered for it, with its extras in a bundle under
 * [KEY_BUNDLE]. A path with no activity is ignored.
 */
class RouterHelper private constructor() {
    private val routes = HashMap<String, Class<out Activity>>()

    fun register(path: String, activity: Class<out Activity>) {
        // Registering a path again replaces the earlier activity.
        routes[path] = activity
    }

    /**
     * Sets each field of the activity that is named like one of its extras.
     */
    fun inject(activity: Activity) {
        val extras = activity.intent.extras ?: return
        // navigate nests extras under KEY_BUNDLE; an intent started some other way falls back to
        // its flat extras.
        val bundle = extras.getBundle(KEY_BUNDLE) ?: extras
        // declaredFields covers only the activity's own class, not inherited fields; a value whose
        // type does not fit the field makes set throw.
        for (field in activity.javaClass.declaredFields) {
            if (bundle.containsKey(field.name)) {
                field.isAccessible = true
                field.set(activity, bundle.get(field.name))
            }
        }
    }

    companion object {
        const val KEY_BUNDLE = "therouter_bundle"

        val instance = RouterHelper()

        fun navigate(path: String, extras: Bundle = Bundle()) {
            val activity = instance.routes[path] ?: return
            val context = RepositoryModule.getAppContext()
            val intent = Intent(context, activity).putExtra(KEY_BUNDLE, extras)
            // FLAG_ACTIVITY_NEW_TASK is required because the application context is not an
            // activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
