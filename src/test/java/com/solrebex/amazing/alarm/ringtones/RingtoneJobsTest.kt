/*
 * Robolectric tests for the ringtone list and the ringtone screen. They cover previews,
 * interstitials on opening, and copying a ringtone to shared storage to set it as default,
 * notification, alarm or contact sound. They also cover the permission and write-settings flows,
 * the set counter with its review request, and the More apps, report and share actions. Tests tap
 * rows and options and drive asynchronous work with idle and waitUntil. Scan requests collect in
 * ShadowScanner.pending and are finished with complete(). ShadowScanner, ShadowReviews and
 * StandInAds keep static state, which setUp and tearDown reset around every test.
 */
package com.solrebex.amazing.alarm.ringtones

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.provider.ContactsContract
import android.provider.Settings
import android.widget.ImageButton
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.StandInAds
import com.solrebex.amazing.alarm.ringtones.util.MediaPlayerManagerSingleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * instrumentedPackages makes Robolectric instrument the review library's package, so ShadowReviews
 * can apply to classes outside the framework.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowScanner::class, ShadowReviews::class], instrumentedPackages = ["com.google.android.play.core.review"])
class RingtoneJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The storage audio permission plus both contacts permissions; grantAll grants all three, so
     * setting a ringtone skips the request.
     */
    private val allPermissions = arrayOf(Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    @Before
    fun setUp() {
        // Every media source reports a 500 ms length and no preparation delay, so the players the
        // app creates from raw resources have media info to play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // Each test starts with no pending scans and a review count of zero.
        ShadowScanner.pending.clear()
        ShadowReviews.requests = 0
        // The DataStore delegate is a static singleton: let this test's app open its own file.
        val delegate = CustomizeFragment::class.java.getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }

    @After
    fun tearDown() {
        // Resets the static ad flags and the shown count so they do not leak into the next test.
        StandInAds.fill = false
        StandInAds.showFails = false
        StandInAds.interstitialsShown = 0
    }

    private fun grantAll() {
        shadowOf(app).grantPermissions(*allPermissions)
    }

    private fun MainActivity.title(position: Int) =
        row(position).findViewById<TextView>(R.id.toneName).text.toString()

    private fun MainActivity.playButton(position: Int) =
        row(position).findViewById<ImageButton>(R.id.btn_play_pause)

    /** Taps a ringtone row and returns its title. */
    private fun MainActivity.openRingtone(position: Int): String {
        // The title is read before the click, while the row is still on screen.
        val title = title(position)
        row(position).performClick()
        idle()
        return title
    }

    private fun MainActivity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        idle()
    }

    /**
     * Null when no view with id message is present; the failed-copy test relies on this.
     */
    private fun MainActivity.successMessage() = findViewById<TextView>(R.id.message)?.text?.toString()

    private fun MainActivity.snackbarText() =
        findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Calls the companion's private getDataStore(Context) by reflection, reading the same store
     * the screen writes. first() takes one snapshot, and the result is null while no count has
     * been stored.
     */
    private fun setCount(): Int? = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val store = CustomizeFragment.Companion::class.java.getDeclaredMethod("getDataStore", Context::class.java)
            .apply { isAccessible = true }.invoke(CustomizeFragment.Companion, app) as DataStore<Preferences>
        store.data.first()[CustomizeFragment.dataStoreKey]
    }

    /**
     * Compares icons by the resource id each drawable was created from.
     */
    private fun drawableOf(button: ImageButton) = shadowOf(button.drawable).createdFromResId

    @Test
    fun listShowsEveryRingtoneWithAdRowsAndKeepsItsPosition() {
        val activity = startApp()
        val adapter = activity.list.adapter!!
        // 66 ringtones and 8 ad rows.
        assertEquals(66 + 8, adapter.itemCount)
        // View type 1 marks a ringtone row; every other type is an ad row.
        val adRows = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) != 1 }
        assertEquals(listOf(2, 5, 10, 20, 30, 40, 50, 60), adRows)
        // The first two ad rows use type 2, and the rows at 10 and 20 use type 3.
        assertEquals(listOf(2, 2, 3, 3), listOf(2, 5, 10, 20).map { adapter.getItemViewType(it) })
        assertEquals("Alarm Ringtone 1", activity.title(0))
        // Ringtones run in text order of their numbers: row 1 plays alarm_ringtone_10 and row 4
        // holds alarm_ringtone_12. Skipping the ad rows at 2 and 5, row 9 is the eighth ringtone,
        // number 16.
        assertEquals("Alarm Ringtone 16", activity.title(9))

        (activity.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(40, 0)
        idle()
        val title = activity.openRingtone(41)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(40, (activity.list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(title, activity.title(41))
    }

    @Test
    fun aLoadedAdRowShowsItsAdOnANewHolder() {
        StandInAds.fill = true
        val activity = startApp()
        val row = activity.row(2) as TextView
        // Row 2 is a TextView ad row whose text becomes "Test ad" once the ad loads.
        waitUntil("the ad row fills") { row.text == "Test ad" }
        // Binding position 2 to a new holder must show the same ad text.
        assertEquals("Test ad", activity.adOnANewHolder(2))
    }

    @Test
    fun previewPlaysTheRowsRingtoneAndSwapsItsIcon() {
        val activity = startApp()
        val manager = MediaPlayerManagerSingleton.mediaPlayerManager
        activity.playButton(0).performClick()
        // After startPlayback the new player is held in mediaPlayer.
        val first = manager.mediaPlayer!!
        assertEquals(R.raw.alarm_ringtone_1, shadowOf(first).sourceResId)
        assertTrue(first.isPlaying)
        assertEquals(R.drawable.icon_pause, drawableOf(activity.playButton(0)))

        // A second tap on the playing row stops it, and stopPlayback sets mediaPlayer back to
        // null.
        activity.playButton(0).performClick()
        assertNull(manager.mediaPlayer)
        assertEquals(R.drawable.icon_play, drawableOf(activity.playButton(0)))

        activity.playButton(0).performClick()
        val again = manager.mediaPlayer!!
        // Starting row 1 calls stopPlayback first, which stops and releases row 0's player and
        // leaves its shadow in END.
        activity.playButton(1).performClick()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(again).state)
        val second = manager.mediaPlayer!!
        assertEquals(R.raw.alarm_ringtone_10, shadowOf(second).sourceResId)
        // Only the row that is playing shows the pause icon.
        assertEquals(R.drawable.icon_play, drawableOf(activity.playButton(0)))
        assertEquals(R.drawable.icon_pause, drawableOf(activity.playButton(1)))

        // When playback ends by itself, row 1 must show the play icon again.
        shadowOf(second).invokeCompletionListener()
        assertEquals(R.drawable.icon_play, drawableOf(activity.playButton(1)))
    }

    @Test
    fun tappingARingtoneStopsPlaybackAndOpensItsScreen() {
        val activity = startApp()
        // Row 3 is still playing when it is tapped, and opening its screen must leave no player.
        activity.playButton(3).performClick()
        val title = activity.openRingtone(3)
        assertNull(MediaPlayerManagerSingleton.mediaPlayerManager.mediaPlayer)
        assertEquals(R.id.customizeFragment, activity.navController.currentDestination!!.id)
        assertEquals(title, activity.supportActionBar!!.title)
        // fill is false here, so no interstitial is counted.
        assertEquals(0, StandInAds.interstitialsShown)
    }

    @Test
    fun aFilledInterstitialIsShownOnEveryThirdTapBeforeTheScreenOpens() {
        StandInAds.fill = true
        val activity = startApp()
        // These are ringtone rows only, skipping ad rows 2 and 5. With CLICKS_PER_INTERSTITIAL at
        // 3, the click count is due at the third tap (count 3) and the sixth (count 6). The shown
        // count therefore goes 0, 0, 1 and then stays at 1, because the sixth show fails.
        for ((tap, position) in listOf(0, 1, 3, 4, 6, 7).withIndex()) {
            // from the fourth tap on, a due interstitial fails to show and the screen opens anyway
            StandInAds.showFails = tap >= 3
            val title = activity.openRingtone(position)
            assertEquals(title, activity.supportActionBar!!.title)
            assertEquals(if (tap >= 2) 1 else 0, StandInAds.interstitialsShown)
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    /** Sets the ringtone at [position] through the option [optionId] and completes the scan. */
    private fun MainActivity.setThrough(position: Int, optionId: Int): Pair<String, File> {
        val title = openRingtone(position)
        click(optionId)
        // Exactly one file must be scanned, or single() fails.
        waitUntil("the scan request") { ShadowScanner.pending.isNotEmpty() }
        return title to File(ShadowScanner.complete().single())
    }

    private fun checkSetAs(optionId: Int, folder: String, type: Int, message: String) {
        grantAll()
        val activity = startApp()
        for (position in listOf(0, 4)) {
            val (title, file) = activity.setThrough(position, optionId)
            // The copy lands in the option's folder in external storage, named after the ringtone
            // title plus .mp3.
            assertEquals(File(Environment.getExternalStorageDirectory(), "$folder/$title.mp3"), file)
            // Position 0 holds alarm_ringtone_1 and position 4 holds alarm_ringtone_12, so the
            // copied bytes must equal those raw resources.
            val expected = app.resources.openRawResource(
                if (position == 0) R.raw.alarm_ringtone_1 else R.raw.alarm_ringtone_12).readBytes()
            assertArrayEquals(expected, file.readBytes())
            // The system default for the type must be the media URI the scanner gave for the
            // copied path.
            assertEquals(ShadowScanner.mediaUri(file.path), RingtoneManager.getActualDefaultRingtoneUri(app, type))
            // The success text appears only after the scan completes, so the test waits for it.
            waitUntil("the success message") { activity.successMessage() == message }
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    /**
     * Each option maps to its folder, RingtoneManager type and message: default ringtone to
     * Ringtones, notification sound to Notifications and alarm sound to Alarms.
     */
    @Test
    fun setAsDefaultRingtone() = checkSetAs(R.id.llDefaultRingtone, "Ringtones", RingtoneManager.TYPE_RINGTONE, "Default ringtone updated")

    @Test
    fun setAsNotificationSound() = checkSetAs(R.id.llNotification, "Notifications", RingtoneManager.TYPE_NOTIFICATION, "Notification sound updated")

    @Test
    fun setAsAlarmSound() = checkSetAs(R.id.llAlarm, "Alarms", RingtoneManager.TYPE_ALARM, "Alarm Sound updated")

    @Test
    fun setAsAPickedContactsRingtone() {
        grantAll()
        val activity = startApp()
        // Positions 0 and 3 are paired with contacts 42 and 7.
        for ((position, contactId) in listOf(0 to 42L, 3 to 7L)) {
            val title = activity.openRingtone(position)
            activity.click(R.id.llContact)
            // The contact option starts an ACTION_PICK for result, which the test answers with the
            // contact URI.
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_PICK, pick.action)
            val contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(contact))
            waitUntil("the scan request") { ShadowScanner.pending.isNotEmpty() }
            val file = File(ShadowScanner.complete().single())
            // A contact ringtone is copied into Ringtones, like a default ringtone.
            assertEquals(File(Environment.getExternalStorageDirectory(), "Ringtones/$title.mp3"), file)
            // The last resolver update must target the picked contact and store the scanned media
            // URI, as a string, in CUSTOM_RINGTONE.
            val update = shadowOf(app.contentResolver).updateStatements.last()
            assertEquals(contact, update.uri)
            assertEquals(ShadowScanner.mediaUri(file.path).toString(), update.contentValues.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))
            waitUntil("the success message") { activity.successMessage() == "Contact sound updated" }
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    @Test
    fun aFailedCopySetsNothingAndReportsNoSuccess() {
        grantAll()
        // A plain file named Alarms stands where the folder should be, so the copy fails.
        File(Environment.getExternalStorageDirectory(), "Alarms").writeText("a file where the folder goes")
        val activity = startApp()
        activity.openRingtone(0)
        activity.click(R.id.llAlarm)
        // The wait ends on the copy's log line under tag zbi that starts with "File saved at".
        // This case expects that line even though nothing is saved.
        waitUntil("the copy attempt") { ShadowLog.getLogsForTag("zbi").any { it.msg.startsWith("File saved at") } }
        // After the failed copy nothing is scanned, no alarm default is set and no success message
        // shows.
        assertTrue(ShadowScanner.pending.isEmpty())
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))
        assertNull(activity.successMessage())
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app. The default MODE_ERRORED refuses write-settings
     * access, and MODE_ALLOWED grants it.
     */
    private fun denyWriteSettings(mode: Int = AppOpsManager.MODE_ERRORED) {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)
    }

    /**
     * The permission dialogs are framework AlertDialogs. The report dialog is an androidx one and
     * is cast separately in report.
     */
    private fun latestAlertDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Accepts the latest permission dialog and returns the settings screen it starts. */
    private fun MainActivity.acceptDialog(): Intent {
        latestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The settings screen is started for result, so tests can come back to the app with
        // receiveResult.
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    @Test
    fun missingPermissionsGoThroughWriteSettingsAndTheRequestAndARefusalShowsTheSnackbar() {
        denyWriteSettings()
        val activity = startApp()
        activity.openRingtone(0)
        activity.click(R.id.llDefaultRingtone)
        // With write settings refused, setting a ringtone first shows need_write_permission_msg.
        assertEquals(app.getString(R.string.need_write_permission_msg), shadowOf(latestAlertDialog()).message)
        val settings = activity.acceptDialog()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        // The write-settings screen opens on this package.
        assertEquals("package:" + app.packageName, settings.dataString)

        denyWriteSettings(AppOpsManager.MODE_ALLOWED)
        // Access is granted before returning with RESULT_CANCELED, and the app still goes on to
        // the permission request. It checks access again rather than trusting the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        // A non-contact option asks only for READ_MEDIA_AUDIO.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        // A denied answer shows permission_needed and nothing is scanned.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(app.getString(R.string.permission_needed), activity.snackbarText())
        assertTrue(ShadowScanner.pending.isEmpty())
    }

    @Test
    fun refusedWriteSettingsAndADeclinedRationaleEndInTheSnackbar() {
        denyWriteSettings()
        val activity = startApp()
        activity.openRingtone(0)
        activity.click(R.id.llAlarm)
        // Coming back from write settings while access is still refused ends in the snackbar.
        shadowOf(activity).receiveResult(activity.acceptDialog(), Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(app.getString(R.string.permission_needed), activity.snackbarText())

        denyWriteSettings(AppOpsManager.MODE_ALLOWED)
        // With a rationale due, the app shows need_permission_msg before requesting anything, and
        // declining it ends in the snackbar.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, true)
        activity.click(R.id.llAlarm)
        val rationale = latestAlertDialog()
        assertEquals(app.getString(R.string.need_permission_msg), shadowOf(rationale).message)
        assertNull(shadowOf(activity).lastRequestedPermission)
        rationale.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(app.getString(R.string.permission_needed), activity.snackbarText())
    }

    @Test
    fun permissionRequestAsksForContactsOnlyForAContact() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val activity = startApp()
        activity.openRingtone(0)
        activity.click(R.id.llContact)
        // For a contact, the request adds WRITE_CONTACTS and READ_CONTACTS and still lists
        // READ_MEDIA_AUDIO, though it is already granted.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // Audio alone is enough for a notification sound, so this tap goes straight to the copy.
        activity.click(R.id.llNotification)
        waitUntil("the scan request") { ShadowScanner.pending.isNotEmpty() }
        assertTrue(File(ShadowScanner.complete().single()).path.contains("/Notifications/"))
    }

    @Test
    fun rationaleSettingsReturnSetsWhenStorageWasGranted() {
        val activity = startApp()
        activity.openRingtone(0)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, true)
        activity.click(R.id.llDefaultRingtone)
        // Accepting the rationale opens the app details settings, not write settings.
        val details = activity.acceptDialog()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        grantAll()
        // Permissions granted while away are found on return, even with RESULT_CANCELED, and the
        // default ringtone is then set.
        shadowOf(activity).receiveResult(details, Activity.RESULT_CANCELED, null)
        waitUntil("the scan request") { ShadowScanner.pending.isNotEmpty() }
        assertTrue(File(ShadowScanner.complete().single()).path.contains("/Ringtones/"))
    }

    @Test
    fun setCounterAsksForAReviewOnTheSecondSetResetsOnTheEighthAndShowsDueInterstitials() {
        grantAll()
        StandInAds.fill = true
        val activity = startApp()
        activity.openRingtone(0)
        // All eight sets run from the one open screen.
        val counts = (1..8).map {
            activity.click(R.id.llDefaultRingtone)
            // The stored count goes from 1 to 7 and then to 0 on the eighth set, matching it % 8.
            waitUntil("set $it counted") { setCount() == it % 8 }
            ShadowScanner.complete()
            Triple(setCount(), ShadowReviews.requests, StandInAds.interstitialsShown)
        }
        // one tap opened the screen, so the shared click count reaches 3 at set 2, 6 at set 5, 9 at set 8
        assertEquals(Triple(2, 1, 0), counts[1])
        // Set 2 asks for the one review with no interstitial. Set 5 shows the first interstitial.
        // Set 8 wraps the count to 0 with no second review or interstitial.
        assertEquals(Triple(5, 1, 1), counts[4])
        assertEquals(Triple(0, 1, 1), counts[7])

        // A contact set after the wrap brings the count to 1, so contact sets share the counter;
        // the shown count stays at 1.
        activity.click(R.id.llContact)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 5)))
        waitUntil("the scan request") { ShadowScanner.pending.isNotEmpty() }
        ShadowScanner.complete()
        waitUntil("the contact set counted") { setCount() == 1 }
        assertEquals(1, StandInAds.interstitialsShown)
    }

    @Test
    fun moreAppsOpensTheMarketOrTheWebLink() {
        val activity = startApp()
        activity.openRingtone(0)
        activity.click(R.id.llMoreApps)
        // Without activity checks the intent is only recorded, so the market search link opens
        // directly.
        assertEquals("market://search?q=pub:Solrebex", shadowOf(activity).nextStartedActivity.dataString)

        // With checkActivities on, an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web search intent gets a resolver, so the market
        // link fails and the web link opens.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Solrebex"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        activity.click(R.id.llMoreApps)
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }

    /**
     * Opens the report menu item, picks the reason at the given list index and confirms. The
     * dialog here is the androidx AlertDialog.
     */
    private fun MainActivity.report(reason: Int) {
        shadowOf(this).clickMenuItem(R.id.action_report)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(null, reason, reason.toLong())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun reportSendsAnEmailOrOpensTheCopyrightForm() {
        // Registering a mail app lets ACTION_SENDTO with a mailto URI resolve.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        shadowOf(app.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail"; name = "Mail" }
        })
        val activity = startApp()
        val title = activity.openRingtone(3)
        // Reason index 1 sends an email to support_email, with the title in the subject and text
        // starting "Reason: Offensive".
        activity.report(1)
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertArrayEquals(arrayOf(app.getString(R.string.support_email)), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Reported Content: $title", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Reason: Offensive"))

        activity.report(4)
        assertEquals("https://forms.example/copyright-report", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun shareOpensAChooserWithTheRingtoneAndPackage() {
        val activity = startApp()
        // Positions 0 and 7 are both ringtone rows.
        for (position in listOf(0, 7)) {
            val title = activity.openRingtone(position)
            shadowOf(activity).clickMenuItem(R.id.action_share)
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            // The shared text must contain the ringtone title and the package name.
            assertTrue(text, text.contains(title) && text.contains(app.packageName))
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }
}
