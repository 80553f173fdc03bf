/*
 * Builds a JUnit rule chain whose outer rule adds ComponentActivity to Robolectric's package
 * manager and then runs the given compose rule inside it.
 */
package com.syvimex.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** The manifest declares only MainActivity: registers ComponentActivity before [compose] launches it. */
fun hostedByComponentActivity(compose: TestRule): RuleChain = RuleChain.outerRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Because this is "if not present", an existing entry from an earlier test is left as
            // it is.
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
            base.evaluate()
        }
    }
}.around(compose)
