/*
 * Drives the wallpaper screens of the running app: from the drawer entry to the grid, then a
 * detail screen and its set-as dialog. Ads come from the StandInAds stubs, whose switches tests
 * set and tearDown resets. Wallpapers land in ShadowWallpapers, whose map setUp clears, so no
 * state carries between tests. The helpers run in order: openWallpapers shows the grid,
 * openWallpaper taps a cell and checks that the detail opened, and setAs works the dialog there.
 * Images are compared by their pixel at (10, 10).
 */
package com.solrebex.amazing.alarm.ringtones

import android.app.WallpaperManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.StandInAds
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWallpapers::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /** The colour of the wallpaper set for [which], or null when none is set. */
    private fun wallpaper(which: Int) = ShadowWallpapers.set[which]?.getPixel(10, 10)

    /**
     * Samples the same pixel as wallpaper does, so equal values mean this asset reached that flag.
     */
    private fun colourOf(name: String) =
        app.assets.open("wallpapers/$name.jpg").use { BitmapFactory.decodeStream(it).getPixel(10, 10) }

    @Before
    fun setUp() = ShadowWallpapers.set.clear()

    @After
    fun tearDown() {
        StandInAds.fill = false
        StandInAds.showFails = false
        StandInAds.interstitialsShown = 0
    }

    private fun openWallpapers(): MainActivity {
        val activity = startApp()
        activity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        activity.findViewById<android.view.View>(R.id.wallpapers_drawer).performClick()
        idle()
        return activity
    }

    /** Taps the grid cell at [position] and returns the detail screen's title. */
    private fun MainActivity.openWallpaper(position: Int): String {
        row(position).performClick()
        idle()
        assertEquals(R.id.wallpaperDetailFragment, navController.currentDestination!!.id)
        return supportActionBar!!.title.toString()
    }

    @Test
    fun gridShowsEveryWallpaperWithFullWidthAdRows() {
        val activity = openWallpapers()
        val adapter = activity.list.adapter!!
        val spans = (activity.list.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(8 + 2, adapter.itemCount)
        // The two ad rows sit at positions 0 and 7 with span 2, while the eight wallpaper cells
        // take span 1 each.
        assertEquals(listOf(2, 1, 1, 1, 1, 1, 1, 2, 1, 1), (0 until adapter.itemCount).map { spans.getSpanSize(it) })
        val cell = activity.row(1).findViewById<ImageView>(R.id.wallpaper_image)
        // Glide loads off the main thread, so the drawable appears only after waitUntil has run
        // the looper and waited.
        waitUntil("Glide fills the cell") { cell.drawable != null }
    }

    @Test
    fun tappingACellOpensItsDetailTitledFromTheFileName() {
        val activity = openWallpapers()
        // Position 1 is the first wallpaper, because position 0 is an ad row.
        assertEquals("Cherry Red", activity.openWallpaper(1))
        assertNotNull(activity.findViewById<ImageView>(R.id.wallpaper_image))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Slate Grey", activity.openWallpaper(8))
        // Position 8 lies past the second ad row at 7. With fill left false no interstitial loads,
        // so none is shown.
        assertEquals(0, StandInAds.interstitialsShown)
    }

    @Test
    fun aFilledInterstitialIsShownOnEveryThirdTap() {
        StandInAds.fill = true
        val activity = openWallpapers()
        for ((tap, position) in listOf(1, 2, 3, 4, 5, 6).withIndex()) {
            // from the fourth tap on, a due interstitial fails to show and the detail opens anyway
            StandInAds.showFails = tap >= 3
            activity.openWallpaper(position)
            // tap is zero-based. The third tap (index 2) shows one interstitial. The sixth (index
            // 5) is due again, but showFails is set from index 3 on, so the count stays 1 and the
            // detail still opens.
            assertEquals(if (tap >= 2) 1 else 0, StandInAds.interstitialsShown)
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    @Test
    fun aLoadedAdRowShowsItsAdOnANewHolder() {
        StandInAds.fill = true
        val activity = openWallpapers()
        val row = activity.row(0) as TextView
        // The stub's native ad has the headline Test ad. adOnANewHolder then checks that a freshly
        // created holder binds the same loaded ad.
        waitUntil("the ad row fills") { row.text == "Test ad" }
        assertEquals("Test ad", activity.adOnANewHolder(0))
    }

    /** Picks [option] in the set-as dialog (or cancels) and waits for the progress dialogs to close. */
    private fun MainActivity.setAs(option: Int?) {
        shadowOf(this).clickMenuItem(R.id.action_report)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        if (option == null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idle()
            return
        }
        dialog.listView.performItemClick(null, option, option.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val progress = ShadowDialog.getShownDialogs().filter { it !== dialog }
        // progress is fixed at the call before, so the wait succeeds only if at least one such
        // dialog was already shown and all have since closed.
        waitUntil("the progress dialogs close") { progress.isNotEmpty() && progress.none { it.isShowing } }
    }

    @Test
    fun setWallpaperOnHomeLockOrBoth() {
        val red = colourOf("cherry_red")
        val green = colourOf("forest_green")
        val activity = openWallpapers()
        activity.openWallpaper(1)
        activity.setAs(null)
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
        // Cancelling sets neither flag.
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK))

        // Option 0 sets home only, 1 sets lock only, and 2 sets both, as the checks after each
        // call show.
        activity.setAs(0)
        assertEquals(red, wallpaper(WallpaperManager.FLAG_SYSTEM))
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK))
        activity.setAs(1)
        assertEquals(red, wallpaper(WallpaperManager.FLAG_LOCK))

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.openWallpaper(2)
        activity.setAs(2)
        assertEquals(green, wallpaper(WallpaperManager.FLAG_SYSTEM))
        assertEquals(green, wallpaper(WallpaperManager.FLAG_LOCK))
    }
}

/**
 * The host's wallpaper service: Robolectric 4.18.1's own WallpaperManager shadow cannot load on
 * SDK 35 (it names an SDK 36 class), so this one keeps the image set for each flag.
 */
@Implements(WallpaperManager::class)
class ShadowWallpapers {
    companion object {
        val set = mutableMapOf<Int, Bitmap>()
    }

    @Implementation
    fun setStream(data: InputStream, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        val bitmap = BitmapFactory.decodeStream(data)
        // which is a bit mask: either flag alone stores one entry, and both bits store the same
        // bitmap under each key.
        listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK).filter { which and it != 0 }.forEach { set[it] = bitmap }
        return 1
    }
}
