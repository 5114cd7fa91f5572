/*
 * Shows one wallpaper from the app's bundled assets and lets the user apply it to the home screen,
 * the lock screen or both. The wallpaper comes from the navigation arguments in onCreate. Glide
 * loads it into the image view in onCreateView, and the same asset is streamed to WallpaperManager
 * once the user confirms a choice in the menu dialog. Each apply shows a non-cancelable progress
 * dialog, writes on an IO coroutine, and dismisses the dialog only while the host activity is
 * still alive. The wallpaper field must be set before onCreateView and onResume read it.
 */
package com.solrebex.amazing.alarm.ringtones

import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.solrebex.amazing.alarm.ringtones.data.Wallpaper
import com.solrebex.amazing.alarm.ringtones.databinding.FragmentWallpaperDetailBinding
import com.bumptech.glide.Glide
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperDetailFragment : Fragment() {
    private var _binding: FragmentWallpaperDetailBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable after onCreateView has inflated
     * the layout.
     */
    private val binding get() = _binding!!
    private val args: WallpaperDetailFragmentArgs by navArgs()
    lateinit var wallpaper: Wallpaper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here, so a recreated view reuses the same wallpaper without
        // reparsing them.
        wallpaper = args.wallpaper
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWallpaperDetailBinding.inflate(layoutInflater)
        // The android_asset URI points into the app's assets folder at the same relative path that
        // setWallpaper opens, so the preview and the applied image come from one file.
        val resourceUri = "file:///android_asset/wallpapers/${wallpaper.resourceName}"
        Glide.with(binding.wallpaperImage.context)
                .load(resourceUri)
                .centerCrop()
                .into(binding.wallpaperImage)
        val menuHost: MenuHost = requireActivity()
        // Registering with viewLifecycleOwner at RESUMED shows the menu only while the view is
        // resumed and removes it when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.wallpaper_detail_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_report -> {
                        val builder = AlertDialog.Builder(requireContext())
                        val options = arrayOf(getString(R.string.home_screen),
                            getString(R.string.lock_screen),getString(R.string.home_and_screen))
                        // Starts at 0 to match the item checked when the dialog opens. The choice
                        // listener overwrites it and OK reads it; tapping the third entry sets 2,
                        // which applies both flags.
                        var selectedOption = 0
                        builder.setTitle(getString(R.string.set_as))
                            .setSingleChoiceItems(options, selectedOption) { _, which ->
                                selectedOption = which
                            }
                            .setPositiveButton("OK") { dialog, _ ->
                                when (selectedOption) {
                                    0 -> {
                                        setWallpaper(WallpaperManager.FLAG_SYSTEM)
                                    }
                                    1 -> {
                                        setWallpaper( WallpaperManager.FLAG_LOCK)
                                    }
                                     // Two separate calls, so each one shows its own progress
                                     // dialog and runs its own coroutine.
                                     2 -> {
                                         setWallpaper(WallpaperManager.FLAG_SYSTEM)
                                         setWallpaper( WallpaperManager.FLAG_LOCK)
                                     }
                                }
                                dialog.dismiss()
                            }
                            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }
                        val dialog = builder.create()
                        dialog.show()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        return binding.root
    }


    private fun setWallpaper(flag: Int) {
        // Returns silently when the fragment is not attached to a context.
        val context = context ?: return
        val assetManager = context.assets
        // Created and shown on the calling main thread before the background work starts.
        val progressDialog = createProgressDialog()
        // This scope is not tied to the fragment lifecycle, so the write can finish after the
        // fragment is gone; that is why dismissal checks the activity first.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                assetManager.open("wallpapers/${wallpaper.resourceName}").use { inputStream ->
                    val wallpaperManager = WallpaperManager.getInstance(context)
                    // A null crop hint uses the whole image, true allows backup, and flag picks
                    // the home or lock target.
                    wallpaperManager.setStream(inputStream, null, true, flag)
                    // Keep the progress dialog visible briefly before closing it
                    withContext(Dispatchers.Main) {
                        delay(1000)
                        dismissDialog(activity, progressDialog)
                    }
                }
            } catch (e: IOException) {
                // Covers failures from opening the asset as well as from WallpaperManager writing
                // the stream.
                Log.e("WallpaperDetailFragment", "Error setting wallpaper", e)
                dismissDialog(activity, progressDialog)
            }
        }

    }


    private fun createProgressDialog(): AlertDialog {
        val progressBar = ProgressBar(context)
        // Padding is in pixels and keeps the spinner away from the dialog edges.
        progressBar.setPadding(100,100,100,100)
        val progressDialog = AlertDialog.Builder(requireContext())
            .setTitle("Setting wallpaper...")
            .setCancelable(false)
            .setView(progressBar)
            .create()
        progressDialog.show()
        return progressDialog
    }
    /**
     * Does nothing for a finishing or destroyed activity, a null dialog or one already closed, so
     * late or repeated calls are ignored.
     */
    fun dismissDialog(activity: Activity?, dialog: Dialog?) {
        if (isActivityActive(activity) && dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
    private fun isActivityActive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title = wallpaper.title
    }
}
