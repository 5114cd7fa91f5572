/*
 * Sets up the app's screen host: a toolbar tied to a navigation drawer, a NavHostFragment whose
 * destination labels become the toolbar title, and a banner ad in adContainerView. Every drawer
 * item goes through onDrawerItem, which closes the drawer and then runs its action. An action
 * either moves the NavController back to mainFragment, and on to the wallpaper list, or starts an
 * outside activity through openLink or a share chooser. The shared MediaPlayerManager is installed
 * before anything else.
 */
package com.solrebex.amazing.alarm.ringtones

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.solrebex.amazing.alarm.ringtones.databinding.ActivityMainBinding
import com.solrebex.amazing.alarm.ringtones.util.MediaPlayerManager
import com.solrebex.amazing.alarm.ringtones.util.MediaPlayerManagerSingleton
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * The single activity: toolbar, navigation drawer, the nav host with the app's screens and the
 * banner slot below them.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the layout and its nav host are inflated, so screens find the lateinit
        // manager in place. Each onCreate, including after recreation, installs a new one built on
        // the application context rather than on this activity.
        MediaPlayerManagerSingleton.mediaPlayerManager = MediaPlayerManager(applicationContext)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState()

        navController = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
                as NavHostFragment).navController
        // Screens with a label take it as title; the others set their own in onResume.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.title = destination.label
        }

        // With inclusive false, every screen above mainFragment is dropped and mainFragment itself
        // stays; nothing happens if mainFragment is not on the stack.
        onDrawerItem(binding.ringtonesDrawer) { navController.popBackStack(R.id.mainFragment, false) }
        onDrawerItem(binding.wallpapersDrawer) {
            // Popping first lets the directions action, which starts at mainFragment, work from
            // any screen. Repeated taps then leave one wallpaper list above mainFragment instead
            // of stacking several.
            navController.popBackStack(R.id.mainFragment, false)
            navController.navigate(MainFragmentDirections.actionMainFragmentToWallpaperListFragment())
        }
        onDrawerItem(binding.shareAppDrawer) {
            val sendIntent = Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "${getString(R.string.app_name)}: ${storeLink()}")
                .setType("text/plain")
            startActivity(Intent.createChooser(sendIntent, null))
        }
        onDrawerItem(binding.rateUsDrawer) {
            // The market-prefix link is tried first. If no app takes it, startActivity throws
            // ActivityNotFoundException and the web store page from storeLink opens instead.
            try {
                openLink(getString(R.string.market_prefix) + packageName)
            } catch (e: ActivityNotFoundException) {
                openLink(storeLink())
            }
        }
        onDrawerItem(binding.privacyPolicyDrawer) { openLink(getString(R.string.privacy_and_policy)) }
        onDrawerItem(binding.instagramDrawer) { openLink(getString(R.string.insta_link)) }

        // The banner is built in code and added to adContainerView before loading, so after
        // onCreate the container holds this one AdView.
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = getString(R.string.banner_id)
        binding.adContainerView.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * The drawer starts closing before the action runs, so navigation and outside activities begin
     * while it shuts.
     */
    private fun onDrawerItem(item: View, action: () -> Unit) {
        item.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            action()
        }
    }

    private fun storeLink() = "https://play.google.com/store/apps/details?id=$packageName"

    /**
     * Throws ActivityNotFoundException when no installed app handles the link.
     */
    private fun openLink(link: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}
