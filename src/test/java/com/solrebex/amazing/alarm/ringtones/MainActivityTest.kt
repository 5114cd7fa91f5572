/*
 * Robolectric checks of MainActivity: the launcher target, and the first screen's title, rows and
 * banner. Every drawer item is also tried from different screens. Tests start the app with
 * startApp and use clickDrawerItem, which opens the drawer without animation and clicks an item.
 * It then steps the drawer until it has shut, so the next click begins from a closed drawer.
 */
package com.solrebex.amazing.alarm.ringtones

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensOnTheTitledRingtoneList() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = startApp()
        assertEquals("Ringtones", activity.supportActionBar!!.title)
        // 74 rows: the 66 ringtones plus 8 ad rows.
        assertEquals(74, activity.list.adapter!!.itemCount)
        assertEquals("Alarm Ringtone 1", activity.row(0).findViewById<TextView>(R.id.toneName).text)
        // The single child is the AdView that onCreate adds.
        assertEquals(1, activity.findViewById<FrameLayout>(R.id.adContainerView).childCount)
    }

    private fun MainActivity.clickDrawerItem(id: Int) {
        val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
        // Opening without animation makes the item clickable at once.
        drawer.openDrawer(GravityCompat.START, false)
        findViewById<android.view.View>(id).performClick()
        // the drawer slides shut frame by frame, as each frame computes its scroll
        waitUntil("the drawer closes") { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
    }

    @Test
    fun drawerItemsWorkFromAnyScreen() {
        val activity = startApp()
        activity.clickDrawerItem(R.id.wallpapers_drawer)
        assertEquals(R.id.wallpaperListFragment, activity.navController.currentDestination!!.id)
        assertEquals("Wallpapers", activity.supportActionBar!!.title)

        activity.clickDrawerItem(R.id.ringtones_drawer)
        assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
        // Tapping a ringtone moves to customizeFragment, so the next drawer tap is checked from a
        // screen other than mainFragment.
        activity.row(0).performClick()
        idle()
        assertEquals(R.id.customizeFragment, activity.navController.currentDestination!!.id)
        activity.clickDrawerItem(R.id.wallpapers_drawer)
        // Reaching the wallpaper list from the ringtone screen shows that the pop before navigate
        // lets the action apply away from mainFragment.
        assertEquals(R.id.wallpaperListFragment, activity.navController.currentDestination!!.id)

        val started = shadowOf(activity)
        // Clears earlier starts so that nextStartedActivity returns the chooser.
        started.clearNextStartedActivities()
        activity.clickDrawerItem(R.id.share_app_drawer)
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // EXTRA_TEXT is the app name, a colon and storeLink, which ends in id= and the package.
        assertTrue(text, text.startsWith("Amazing Alarm Ringtones") && text.endsWith("id=" + app.packageName))

        activity.clickDrawerItem(R.id.rate_us_drawer)
        // Robolectric records started intents without resolving them unless checkActivities is on,
        // so the market link does not throw and the web fallback is not reached.
        assertEquals("market://details?id=" + app.packageName, started.nextStartedActivity.dataString)
        activity.clickDrawerItem(R.id.privacy_policy_drawer)
        assertEquals(activity.getString(R.string.privacy_and_policy), started.nextStartedActivity.dataString)
        activity.clickDrawerItem(R.id.instagram_drawer)
        assertEquals(activity.getString(R.string.insta_link), started.nextStartedActivity.dataString)
    }
}
