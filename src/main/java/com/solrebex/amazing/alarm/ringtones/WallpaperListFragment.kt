/*
 * Shows wallpapers in a two-column grid, and on a tap either plays an interstitial ad or opens the
 * detail screen for that wallpaper. The view model supplies the list to the adapter. The tap
 * callback raises a counter in the activity-scoped shared view model, which then decides whether
 * an ad is due. One interstitial is requested when the view is created and another after each
 * dismissed ad, and the interstitialAd and adIsLoading fields track that ad across callbacks.
 * Every navigation first checks that the list is still the current destination.
 */
package com.solrebex.amazing.alarm.ringtones

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrebex.amazing.alarm.ringtones.adapters.WallpapersAdapter
import com.solrebex.amazing.alarm.ringtones.data.Wallpaper
import com.solrebex.amazing.alarm.ringtones.databinding.FragmentWallpaperBinding
import com.solrebex.amazing.alarm.ringtones.model.SharedViewModel
import com.solrebex.amazing.alarm.ringtones.model.WallpaperListViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * A fragment representing a list of Items.
 */
class WallpaperListFragment : Fragment() {
    /**
     * Null means no ad is ready to show. It is set in onAdLoaded and cleared when the ad is
     * dismissed, fails to show or fails to load.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set before the first request and cleared in both load callbacks, so onViewCreated does not
     * start a second request while one is pending.
     */
    private var adIsLoading = false
    private lateinit var viewModel: WallpaperListViewModel
    /**
     * Scoped to the activity, so the tap counter outlives this fragment's view and is shared with
     * other fragments of the activity.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var recyclerView: RecyclerView
    private var _binding: FragmentWallpaperBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private lateinit var recyclerAdapter: WallpapersAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment. AndroidViewModelFactory is given the application so it can
        // build a view model that takes one.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(WallpaperListViewModel::class.java)
        _binding = FragmentWallpaperBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView
        // The lambda receives the tapped Wallpaper. The counter is raised before showInterstitial,
        // so shouldShowInterstitial already counts this tap.
        recyclerAdapter = WallpapersAdapter(requireContext(), viewModel.wallpaperList){

            sharedViewModel.incrementCounter()
            showInterstitial(it)

        }

        with(recyclerView) {
            adapter = recyclerAdapter
        }
        // With two columns, a span of 2 gives an ad row the whole width, while each wallpaper cell
        // takes half.
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(context, 2)
        // An ad row fills both columns of the two-column grid; a wallpaper and any other type take
        // one column.
        gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                when (recyclerAdapter.getItemViewType(position)) {
                    WallpapersAdapter.CONTENT_TYPE -> return 1
                    WallpapersAdapter.SMALL_AD -> return 2
                    else -> return 1
                }
            }
        }


        recyclerView.layoutManager = gridLayoutManager
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields live as long as the fragment instance, not its view. Coming back from the detail
        // screen therefore skips a new request when an ad is already held or still loading.
        if (!adIsLoading && interstitialAd == null) {
            adIsLoading = true
            loadInterstitial()
        }
    }

    private fun loadInterstitial() {

        var adRequest = AdRequest.Builder().build()
        // The ad unit id comes from string resources. The result arrives later in one of the two
        // callbacks below.
        InterstitialAd.load(requireContext(), getString(
            R.string.interstitial_id
        ), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(ad: LoadAdError) {
                Log.d("RAW", ad.toString())
                adIsLoading = false
                interstitialAd = null
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d("RAW", "Ad was loaded.")
                adIsLoading = false
                interstitialAd = ad
            }
        })
    }

    private fun showInterstitial(wallpaper: Wallpaper) {
        // Show the ad if it's loaded and due; otherwise open the detail screen directly.
        if (interstitialAd != null && sharedViewModel.shouldShowInterstitial()) {
            // A new callback is set on each tap so that it captures the wallpaper for this tap.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("RAW", "Ad was dismissed.")
                    interstitialAd = null
                    // Dropping the shown ad and requesting another keeps one ready for the next
                    // tap that is due.
                    loadInterstitial()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("RAW", "Ad failed to show.")
                    // No reload happens here, so after a failed show later taps go straight to the
                    // detail screen until the fragment view is recreated. This tap goes there too.
                    interstitialAd = null
                    // Same guard as the other navigation paths, checking that the list is still
                    // the current destination.
                    if (findNavController().currentDestination?.id == R.id.wallpaperListFragment) {
                        findNavController().navigate(WallpaperListFragmentDirections.actionWallpaperListFragmentToWallpaperDetailFragment(wallpaper))
                    }
                }

                // The detail screen is opened as soon as the ad covers the screen, so it is
                // already in place when the ad is dismissed. After that, the list's root view is
                // hidden.
                override fun onAdShowedFullScreenContent() {
                    Log.d("RAW", "Ad showed fullscreen content.")
                    val navController = findNavController()
                    val action = WallpaperListFragmentDirections
                        .actionWallpaperListFragmentToWallpaperDetailFragment(wallpaper)
                    if (navController.currentDestination?.id == R.id.wallpaperListFragment) {
                        navController.navigate(action)
                    }

                    binding.root.visibility = View.GONE
                }
            }
            interstitialAd?.show(requireActivity())
        } else {
            // Reached when no ad has loaded yet or the shared view model says none is due.
            val navController = findNavController()
            val action = WallpaperListFragmentDirections
                .actionWallpaperListFragmentToWallpaperDetailFragment(wallpaper)
            if (navController.currentDestination?.id == R.id.wallpaperListFragment) {
                navController.navigate(action)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding. Any use of binding after this point throws.
        _binding = null
    }
}
