/*
 * Lets the user apply one ringtone, received through navigation arguments, as the default
 * ringtone, notification sound, alarm sound or a contact's ringtone, and offers report, share and
 * more-apps actions. A tap records the chosen type in a top-level variable and asks
 * PermissionManager for permissions. Each permission or contact-picker result comes back through
 * an activity-result launcher, which either applies the ringtone through RingtoneHandler or shows
 * the permission snackbar. RingtoneHandler reports success through onRingtoneSet. That method
 * shows a confirmation, bumps a DataStore counter and, depending on its value, shows a review
 * prompt, resets the counter or may show a preloaded interstitial ad.
 */
package com.solrebex.amazing.alarm.ringtones

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.solrebex.amazing.alarm.ringtones.data.Ringtone
import com.solrebex.amazing.alarm.ringtones.data.RingtoneType
import com.solrebex.amazing.alarm.ringtones.databinding.FragmentCustomizeBinding
import com.solrebex.amazing.alarm.ringtones.model.SharedViewModel
import com.solrebex.amazing.alarm.ringtones.util.CONTACT_SET
import com.solrebex.amazing.alarm.ringtones.util.PermissionManager
import com.solrebex.amazing.alarm.ringtones.util.RingtoneHandler
import com.solrebex.amazing.alarm.ringtones.util.RingtoneSetCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.google.android.play.core.review.ReviewManagerFactory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// the type the user picked, kept while the permission requests are in flight
var ringtoneType: RingtoneType? = null

/**
 * Passes itself to RingtoneHandler as the RingtoneSetCallback, so every successful set returns
 * through onRingtoneSet.
 */
class CustomizeFragment : Fragment(), RingtoneSetCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding exists only while the view
     * does.
     */
    private var _binding: FragmentCustomizeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    lateinit var ringtone: Ringtone
    /**
     * Emits the stored counter, with 0 while the key is absent. It is read once per successful
     * set, after incrementCounter.
     */
    private lateinit var ringtoneSetCounter: Flow<Int>


    private val args: CustomizeFragmentArgs by navArgs()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private var interstitialAd: InterstitialAd? = null
    /**
     * Stops a second load from starting while one is in flight. It is cleared by both load
     * callbacks.
     */
    private var adIsLoading: Boolean = false
    /**
     * Filled from the picked contact's URI before setRingtoneByType runs for CONTACT. It stays 0
     * until a contact is picked.
     */
    private var contactId: Long = 0

    lateinit var ringtoneHandler: RingtoneHandler
    lateinit var permissionManager: PermissionManager
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var packageName: String

    /**
     * A missing key counts as 0, so the first call stores 1.
     */
    private suspend fun incrementCounter() {
        requireContext().dataStore.edit { preferences ->
            val currentValue = preferences[dataStoreKey] ?: 0
            preferences[dataStoreKey] = currentValue + 1
        }
    }

    private suspend fun resetCounter() {
        requireContext().dataStore.edit { preferences ->
            preferences[dataStoreKey] = 0
        }
    }

    /**
     * The DataStore flow is built here, before onCreateView. Any set that triggers
     * showReviewDialogIfNeeded therefore finds it initialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Kept for the share text built in the menu handler.
        packageName = context?.packageName!!

        ringtone = args.ringtone

        ringtoneSetCounter = requireContext().dataStore.data.map { preferences ->
            preferences[dataStoreKey] ?: 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Uses the fragment's own layoutInflater rather than the inflater parameter. Either one
        // inflates the same binding.
        _binding = FragmentCustomizeBinding.inflate(layoutInflater, container, false)
        sharedPreferences =
            requireContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)


        // The view can be recreated while the fragment instance lives on. This guard keeps an
        // already loaded or still-loading ad from being requested again.
        if (!adIsLoading && interstitialAd == null) {
            adIsLoading = true
            loadInterstitial()
        }


        // The launchers are property initialisers, so they are registered during construction, as
        // registerForActivityResult requires. They are therefore already non-null here even though
        // they are declared further down.
        permissionManager = PermissionManager(
            this, requestMultiplePermissions,
            resultWriteLauncher,
            resultRationalLauncher
        )

        ringtoneHandler = RingtoneHandler(this, ringtone, this)

        // All four rows share one handler path and differ only in the RingtoneType they store.
        setRingtoneTypeOnClick(binding.llDefaultRingtone, RingtoneType.DEFAULT)
        setRingtoneTypeOnClick(binding.llContact, RingtoneType.CONTACT)
        setRingtoneTypeOnClick(binding.llAlarm, RingtoneType.ALARM)
        setRingtoneTypeOnClick(
            binding.llNotification, RingtoneType.NOTIFICATION
        )

        // Tries the R.string.market URI first. If starting that activity throws, it retries with
        // the R.string.link_to_market URI, both formatted with R.string.marketName.
        binding.llMoreApps.setOnClickListener {
            try {
                startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(getString(R.string.market,getString(R.string.marketName)))
                })
            } catch (e: Exception) {
                startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(getString(R.string.link_to_market,getString(R.string.marketName)))
                })
            }
        }

        // Bound to viewLifecycleOwner with RESUMED, so the menu appears only while the view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.customize_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_report -> {
                        // Starts at the first reason, matching the preselected item. The
                        // single-choice listener then keeps it in step with the user's pick.
                        var selectedReason = 0
                        val reasons = arrayOf<CharSequence>(
                            "Sexually Explicit",
                            "Offensive",
                            "Not of Public Interest",
                            "Bad Quality",
                            "Copyrighted"
                        )
                        val builder= AlertDialog.Builder(requireContext())
                        builder.setTitle("Report Content")
                            .setSingleChoiceItems(
                                reasons, selectedReason
                            ){ _, which->selectedReason=which
                            }
                            .setPositiveButton(
                                "Report Item"
                            ){dialog, _ ->
                                var reason = reasons[selectedReason]
                                var title=ringtone.title
                                if (reason=="Copyrighted"){
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW).apply {
                                            data =
                                                "https://forms.example/copyright-report".toUri()
                                        }

                                        startActivity(intent)
                                    } catch (_: Exception) {
                                    }
                                }else{
                                    // The other reasons prefill an email with the ringtone title
                                    // in the subject and the reason and app name in the body.
                                    val mail: String = getString(R.string.support_email)
                                    val subject = "Reported Content: $title"
                                    val body = "Reason: $reason , App : ${getString(R.string.app_name)}"

                                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                                        data = Uri.parse("mailto:")
                                        putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
                                        putExtra(Intent.EXTRA_SUBJECT, subject)
                                        putExtra(Intent.EXTRA_TEXT, body)
                                    }
                                    // With no app able to handle mailto, nothing starts and the
                                    // dialog simply dismisses.
                                    if (intent.resolveActivity(requireContext().packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                                dialog.dismiss()
                            }
                            .setNegativeButton("Cancel"){dialog, _ ->
                                dialog.dismiss()
                            }

                        val dialog=builder.create()
                        dialog.show()


                    }

                    // The share text is R.string.share formatted with the title and this app's
                    // package name, sent through a chooser.
                    R.id.action_share -> {
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(
                                Intent.EXTRA_TEXT,
                                getString(R.string.share, ringtone.title, packageName)
                            )
                            type = "text/plain"
                        }
                        val shareIntent = Intent.createChooser(sendIntent, null)
                        startActivity(shareIntent)
                    }


                    else -> return false
                }
                // Only the report and share items are consumed. Any other id returns false and is
                // left to other handlers.
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title = ringtone.title

    }

    /**
     * The shared preferences flag is set to true before any request starts, and onRingtoneSet sets
     * it back to false.
     */
    private fun setRingtoneTypeOnClick(view: View, type: RingtoneType) {
        view.setOnClickListener {
            ringtoneType = type
            sharedPreferences.edit { putBoolean("isReturningFromPermissionRequest", true) }
            // This call may start a permission request or settings screen whose result arrives
            // later through one of the launchers below. The checks that follow handle the case
            // where the needed permissions are already held.
            permissionManager.requestMultiplePermissions(ringtoneType)
            // Non-contact types need only the partial permission set, so they apply immediately. A
            // contact ringtone needs every permission before the picker opens.
            if (permissionManager.hasPartialPermission && ringtoneType != RingtoneType.CONTACT) {
                setRingtoneByType(ringtoneType)
            } else if (permissionManager.hasAllPermission && ringtoneType == RingtoneType.CONTACT) {
                openContact.launch(null)
            }
        }
    }

    /**
     * The snackbar gets empty text and a transparent background. A custom icon-and-text layout is
     * then inserted at index 0 of its layout, so only that layout is visible.
     */
    @SuppressLint("SetTextI18n")
    private fun snackBarIconSuccess(msg: String) {
        // The view can be gone when a ringtone callback arrives late. In that case the message is
        // logged instead of shown.
        val view = view
        if (view != null) {

            val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
            val snackBarView = View.inflate(context, R.layout.snackbar_icon_text, null)
            snackbar.view.setBackgroundColor(Color.TRANSPARENT)
            val snackBarLayout = snackbar.view as SnackbarLayout
            snackBarView.findViewById<TextView>(R.id.message).text = msg
            snackBarView.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_done)
            snackBarLayout.addView(snackBarView, 0)
            snackbar.show()
        } else {
            Log.e("CustomizeFragment", "snackBarIconSuccess called after view was destroyed")
        }
    }

    // used for setting the ringtones after the required permission has been granted
    private fun setRingtoneByType(ringtoneType: RingtoneType?) {
        // A null type, for example before any row was tapped, falls to the empty branch and does
        // nothing.
        when (ringtoneType) {
            RingtoneType.DEFAULT -> ringtoneHandler.setDefaultRingtone()
            RingtoneType.NOTIFICATION -> ringtoneHandler.setNotification()
            RingtoneType.ALARM -> ringtoneHandler.setAlarm()
            RingtoneType.CONTACT -> ringtoneHandler.setToContact(contactId)

            else -> {}
        }
    }

    // set the contact ring tone after getting the required permission if contact permission granted
    private var openContact =
        registerForActivityResult(ActivityResultContracts.PickContact()) { uri: Uri? ->
            if (uri != null) {
                // Only a numeric last segment is used. For example, a segment of "42" sets
                // contactId to 42. A cancelled pick (null uri) or a non-numeric segment leaves
                // everything unchanged.
                uri.lastPathSegment?.toLongOrNull()?.let {
                    contactId = it
                    setRingtoneByType(ringtoneType)
                }
            }
        }

    /**
     * Runs on return from the write-settings screen. If that permission is now held, the
     * permission request is re-run for the remembered type so the remaining permissions are asked
     * for.
     */
    private var resultWriteLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (permissionManager.hasWriteSettingsPermission()) {
                permissionManager.requestMultiplePermissions(ringtoneType)
            } else {
                permissionManager.showPermissionSnackBar()
            }
        }

    /**
     * Runs on return from the rationale settings screen. A contact ringtone needs both contact and
     * storage permission before the picker opens, while other types need only storage permission.
     */
    private var resultRationalLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (permissionManager.hasContactPermission() &&
                permissionManager.hasStoragePermission() && ringtoneType == RingtoneType.CONTACT
            ) {
                // Re-marks the return-from-permission flag before leaving for the contact picker.
                sharedPreferences.edit { putBoolean("isReturningFromPermissionRequest", true) }
                openContact.launch(null)
            } else if
                        (permissionManager.hasStoragePermission() && ringtoneType != RingtoneType.CONTACT) {
                setRingtoneByType(ringtoneType)
            } else {
                permissionManager.showPermissionSnackBar()
            }
        }

    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results: Map<String, Boolean> ->
            val hasMissingPermission = results.isEmpty() || results.values.any { granted -> !granted }

            if (hasMissingPermission) {
                permissionManager.showPermissionSnackBar()
            } else if (ringtoneType != RingtoneType.CONTACT) {
                setRingtoneByType(ringtoneType)
            } else {
                openContact.launch(null)
            }
        }

    // dealing with the ad and rate as required

    override fun onDestroyView() {
        // The view binding is cleared here, but the interstitial and the launchers belong to the
        // fragment and outlive the view.
        super.onDestroyView()
        _binding = null
    }

    /**
     * Returns early when detached. The completion listener checks isAdded again because the
     * request finishes asynchronously.
     */
    private fun showReviewDialog() {
        val currentActivity = activity ?: return
        if (!isAdded) return

        val reviewManager = ReviewManagerFactory.create(requireContext())
        val reviewRequest = reviewManager.requestReviewFlow()
        try {
            reviewRequest.addOnCompleteListener { result ->
                if (isAdded && result.isSuccessful) {
                    // A null reviewInfo ends the listener without launching the flow.
                    val reviewInfo = result.result ?: return@addOnCompleteListener
                    reviewManager.launchReviewFlow(currentActivity, reviewInfo)
                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * The counter is incremented, then read back, so the first successful set sees 1. A value of 2
     * shows the review prompt and 8 resets the counter to 0. Any other value, for example 1 or 3,
     * falls through to the interstitial check.
     */
    private fun showReviewDialogIfNeeded(type: Int) {
        lifecycleScope.launch {
            try {
                incrementCounter()
                // This read runs only after the DataStore edit has finished, so it returns the new
                // value. If the flow ends without a value, first throws NoSuchElementException,
                // which the catch ignores.
                val currentValue = ringtoneSetCounter.first()
                // The view model keeps its own count, separate from DataStore.
                // shouldShowInterstitial decides from that count.
                sharedViewModel.incrementCounter()

                when {
                    currentValue == 2 -> showReviewDialog()
                    currentValue == 8 -> resetCounter()
                    // An interstitial is never shown after a contact ringtone.
                    sharedViewModel.shouldShowInterstitial() && type != CONTACT_SET -> showInterstitial()
                }
            } catch (_: NoSuchElementException) {
            }
        }
    }

    private fun showInterstitial() {
        // Does nothing when no ad has loaded yet. The callback is attached before show so that
        // dismissal and failure are both seen.
        interstitialAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("RAW", "Ad was dismissed.")
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    interstitialAd = null
                    // After a dismissal the next ad is preloaded. The failed-to-show path only
                    // clears the reference.
                    loadInterstitial()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("RAW", "Ad failed to show.")
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("RAW", "Ad showed fullscreen content.")
                }
            }
            interstitialAd?.show(requireActivity())
        }
    }

    /**
     * Both outcomes clear adIsLoading. A failure leaves interstitialAd null, so showInterstitial
     * will be a no-op until a later load succeeds.
     */
    private fun loadInterstitial() {
        var adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            requireContext().getString(R.string.interstitial_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("RAW", adError.toString())
                    adIsLoading = false
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d("RAW", "Ad was loaded.")
                    adIsLoading = false
                    interstitialAd = ad
                }
            }
        )
    }

    /**
     * Clearing the flag marks the permission round trip as finished once a ringtone has actually
     * been applied.
     */
    override fun onRingtoneSet(type: Int) {
        sharedPreferences.edit { putBoolean("isReturningFromPermissionRequest", false) }

        // Any other type shows no message but still counts toward the review prompt.
        when (type) {
            // The message is chosen by RingtoneManager type constants, plus CONTACT_SET for
            // contact ringtones.
            RingtoneManager.TYPE_RINGTONE -> {
                snackBarIconSuccess(msg = "Default ringtone updated")
            }

            RingtoneManager.TYPE_NOTIFICATION ->
                snackBarIconSuccess(msg = "Notification sound updated")


            RingtoneManager.TYPE_ALARM -> {
                snackBarIconSuccess(msg = "Alarm Sound updated")
            }

            CONTACT_SET ->
                snackBarIconSuccess(msg = "Contact sound updated")
        }
        showReviewDialogIfNeeded(type)
    }

    companion object {
        /**
         * The DataStore is declared once at companion level, so every fragment instance in the
         * process shares one store for the "settings" file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
        /**
         * The single key read and written by both counter methods and the counter flow.
         */
        val dataStoreKey: Preferences.Key<Int> = intPreferencesKey("ringtone_counter")

    }
}
