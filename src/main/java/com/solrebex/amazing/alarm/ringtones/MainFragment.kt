package com.solrebex.amazing.alarm.ringtones

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrebex.amazing.alarm.ringtones.adapters.RingtonesAdapter
import com.solrebex.amazing.alarm.ringtones.data.Ringtone
import com.solrebex.amazing.alarm.ringtones.databinding.FragmentMainBinding
import com.solrebex.amazing.alarm.ringtones.model.RingtoneViewModel
import com.solrebex.amazing.alarm.ringtones.model.SharedViewModel
import com.solrebex.amazing.alarm.ringtones.util.MediaPlayerManagerSingleton
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class MainFragment : Fragment() {
    private var _binding: FragmentMainBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var packageName:String
    private lateinit var recyclerAdapter: RingtonesAdapter
    private lateinit var recyclerView: RecyclerView

    private val viewModel: RingtoneViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private var adIsLoading = false
    private var interstitialAd: InterstitialAd? = null

    var clickCounter = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        // The context is non-null here because onCreateView runs only while the fragment is
        // attached.
        packageName = context?.packageName!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = binding.recyclerView
        val ringtoneList:List<Ringtone> = viewModel.getRingtoneList()

        recyclerAdapter = RingtonesAdapter(ringtoneList,
            requireContext(),
            { ringtone ->
                sharedViewModel.incrementCounter()

                // Stop any ringtone that is currently playing
                MediaPlayerManagerSingleton.mediaPlayerManager.stopPlayback()

                // Finally, navigate to the new customize fragment.
                ringtone.isPlaying = false
                showInterstitial(ringtone)
            })
        recyclerView.adapter = recyclerAdapter

        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false)

        // Ensure the ad isn't already loading or hasn't been loaded
        if (!adIsLoading && interstitialAd == null) {
            adIsLoading = true
            loadInterstitial()
        }
    }

    private fun loadInterstitial(){
        var adRequest: AdRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            requireContext(),
            getString(R.string.interstitial_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("RAW", adError.toString())
                    // Clearing the flag lets the next onViewCreated try loading again.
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

    private fun showInterstitial(ringtone: Ringtone) {
        // shouldShowInterstitial lives in the activity-scoped view model, so its click count
        // survives leaving and returning to this fragment.
        if (interstitialAd != null && sharedViewModel.shouldShowInterstitial()) {
            // Navigation happens in onAdShowedFullScreenContent, so the customize screen is
            // already in place when the ad is dismissed; if the ad fails to show, the screen
            // opens without it.
            interstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("RAW", "Ad was dismissed.")
                    // A shown interstitial cannot be shown again, so it is cleared and a fresh one
                    // is requested for the next click.
                    interstitialAd = null
                    loadInterstitial()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("RAW", "Ad failed to show.")
                    // A failed ad is dropped without reloading, so later clicks take the else
                    // branch until this view is created again.
                    interstitialAd = null
                    if (findNavController().currentDestination?.id == R.id.mainFragment) {
                        findNavController().navigate(MainFragmentDirections.actionMainFragmentToCustomizeFragment(ringtone))
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("RAW", "Ad showed fullscreen content.")
                    // Proceed to customize fragment
                    val action = MainFragmentDirections.actionMainFragmentToCustomizeFragment(ringtone)
                    // Ensure we are on MainFragment before trying to navigate away
                    if (findNavController().currentDestination?.id == R.id.mainFragment) {
                        findNavController().navigate(action)
                    }
                    // Hiding the root keeps the list from flashing behind the ad while navigation
                    // runs; this callback only fires when the ad actually opens.
                    binding.root.visibility = View.GONE
                }
            }
            interstitialAd?.show(requireActivity())
        } else {
            // Custom code if the interstitial isn't shown on a particular occasion
            // Proceed to customize fragment (this is the same action as in onAdShowedFullScreenContent)
            val action = MainFragmentDirections.actionMainFragmentToCustomizeFragment(ringtone)
            // Ensure we are on MainFragment before trying to navigate away
            if (findNavController().currentDestination?.id == R.id.mainFragment) {
                findNavController().navigate(action)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Save the current top-most fitting item position in the RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Stored in the fragment-scoped view model so the scroll position outlives the destroyed
        // view while the customize screen is on top.
        viewModel.setPosition(layoutManager.findFirstVisibleItemPosition())
    }

    override fun onResume() {
        super.onResume()
        // Scroll to the last position saved during onPause
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Offset 0 puts the saved item flush with the top edge rather than just somewhere on
        // screen.
        layoutManager.scrollToPositionWithOffset(viewModel.getPosition(), 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected; any use of binding after this
        // point throws.
        _binding = null
    }
}
