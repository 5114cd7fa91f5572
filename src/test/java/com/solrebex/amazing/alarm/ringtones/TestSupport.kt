package com.solrebex.amazing.alarm.ringtones

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** Starts the manifest's launcher activity and lets it settle. */
fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/**
 * Runs only the main-looper tasks whose time has come; delayed ones stay queued.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper, letting background work finish, until the condition holds. */
fun waitUntil(what: String, condition: () -> Boolean) {
    // 300 rounds move the looper clock 15 seconds and sleep at least 3 real seconds before
    // failing.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // idleFor only moves the looper's clock; the real sleep gives work on other threads time
        // to finish.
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
    // findViewHolderForAdapterPosition gives null for rows not laid out, so scroll and lay out
    // first.
    list.scrollToPosition(position)
    idle()
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Binds the ad row at [position] to a new holder, as the list does once it has scrolled away and back. */
fun MainActivity.adOnANewHolder(position: Int): CharSequence {
    @Suppress("UNCHECKED_CAST")
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // A fresh holder skips the recycler's cached views, so the bind cannot lean on state left in
    // an old view.
    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    // Assumes the ad row's item view is a TextView.
    return (holder.itemView as TextView).text
}

/**
 * The host's media scanner: Robolectric's never calls back, so this one keeps each request and
 * completes it when a test calls complete(), as the system would after indexing the file.
 */
@Implements(MediaScannerConnection::class)
class ShadowScanner {
    companion object {
        /**
         * Lives in the companion and outlasts a test; only complete() empties it.
         */
        val pending = mutableListOf<Pair<String, MediaScannerConnection.OnScanCompletedListener?>>()

        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?,
                     callback: MediaScannerConnection.OnScanCompletedListener?) {
            // Each path is queued separately with the shared callback; mimeTypes are ignored.
            paths.forEach { pending.add(it to callback) }
        }

        /**
         * Takes the low 16 bits of the path's hash, so the same path always gives the same uri.
         */
        fun mediaUri(path: String): Uri = Uri.parse("content://media/external/audio/media/${path.hashCode() and 0xffff}")

        /** Completes every pending scan with a media-store uri; returns the scanned paths. */
        fun complete(): List<String> {
            // Copied and cleared before the callbacks run, so a callback that scans again queues
            // for the next complete().
            val done = pending.toList()
            pending.clear()
            done.forEach { (path, callback) -> callback?.onScanCompleted(path, mediaUri(path)) }
            return done.map { it.first }
        }
    }
}

/** The review service: each request is counted and answered by the library's own fake. */
@Implements(ReviewManagerFactory::class)
class ShadowReviews {
    companion object {
        /**
         * Lives in the companion, and nothing shown resets it between tests.
         */
        var requests = 0

        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = object : ReviewManager by FakeReviewManager(context) {
            override fun requestReviewFlow(): Task<ReviewInfo> {
                requests++
                return FakeReviewManager(context).requestReviewFlow()
            }
        }
    }
}
