/*
 * Signs in, then opens every activity the manifest lists under com.taltanor, binds each root
 * content view with its generated binding class and saves a screenshot of each. The count is
 * pinned at 22, so adding or removing an activity means changing it.
 */
package com.taltanor

import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import com.taltanor.model.destination.Destination
import com.taltanor.util.PassingData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every activity of the manifest opens and shows its layout: each view its binding class names. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Test
    fun everyActivityShowsItsLayout() {
        Harness.signIn()
        // Set first so that screens which read PassingData.destination find one with postId 1.
        PassingData.destination = Destination().apply { postId = 1 }
        val activities = Harness.context.packageManager
            .getPackageInfo(Harness.context.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.filter { it.startsWith("com.taltanor.") }
        assertEquals(22, activities.size)
        for (name in activities) {
            val intent = Intent(Harness.context, Class.forName(name))
                .putExtra("tokenCode", "none").putExtra("CHANNEL ID", "1")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<android.app.Activity>, intent).setup().get()
            val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            // Built from the class name: MainActivity maps to
            // com.taltanor.databinding.ActivityMainBinding.
            val binding = "com.taltanor.databinding.Activity" + activity.javaClass.simpleName.removeSuffix("Activity") + "Binding"
            // bind() throws when a view of the layout is missing
            Class.forName(binding).getMethod("bind", android.view.View::class.java).invoke(null, root)
            Harness.screenshot(activity.window.decorView, "screen-" + activity.javaClass.simpleName)
        }
    }
}
