package com.solrebex.amazing.alarm.ringtones

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** Starts the manifest's launcher activity and lets it settle. */
fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper, letting background work finish, until the condition holds. */
fun waitUntil(what: String, condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

val MainActivity.currentFragment
    get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

val MainActivity.list: RecyclerView get() = findViewById(R.id.recyclerView)

/** The row view at an adapter position, scrolled into view first. */
fun MainActivity.row(position: Int): View {
    list.scrollToPosition(position)
    idle()
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * The host's media scanner: Robolectric's never calls back, so this one keeps each request and
 * completes it when a test calls complete(), as the system would after indexing the file.
 */
@Implements(MediaScannerConnection::class)
class ShadowScanner {
    companion object {
        val pending = mutableListOf<Pair<String, MediaScannerConnection.OnScanCompletedListener?>>()

        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?,
                     callback: MediaScannerConnection.OnScanCompletedListener?) {
            paths.forEach { pending.add(it to callback) }
        }

        /** Completes every pending scan with a media-store uri; returns the scanned paths. */
        fun complete(): List<String> {
            val done = pending.toList()
            pending.clear()
            done.forEachIndexed { i, (path, callback) ->
                callback?.onScanCompleted(path, Uri.parse("content://media/external/audio/media/${100 + i}"))
            }
            return done.map { it.first }
        }
    }
}
