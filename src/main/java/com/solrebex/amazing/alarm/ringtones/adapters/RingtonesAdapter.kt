/*
 * Shows a list of ringtones with native ad slots mixed in, picking a row layout for each entry of
 * the mixed list built at construction. Ringtone rows toggle playback through the shared media
 * player manager. Play/pause icons stay in step across bound rows through the viewHolders list and
 * each ringtone's isPlaying flag. Ad rows request a native ad when bound, store it in the slot's
 * Ad object and reuse it until it is more than an hour old. Adapter positions must be mapped back
 * to ringtone indices, because each ad slot shifts every later ringtone.
 */
package com.solrebex.amazing.alarm.ringtones.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solrebex.amazing.alarm.ringtones.R
import com.solrebex.amazing.alarm.ringtones.data.Ringtone
import com.solrebex.amazing.alarm.ringtones.databinding.ListItemBinding
import com.solrebex.amazing.alarm.ringtones.databinding.NativeMediumBinding
import com.solrebex.amazing.alarm.ringtones.databinding.NativeSmallBinding
import com.solrebex.amazing.alarm.ringtones.util.MediaPlayerManagerSingleton
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * The list is copied into itemList and also kept as rings, and both hold the same Ringtone
 * objects, so a play flag set through one is seen through the other.
 */
class RingtonesAdapter(
    ringtoneList: List<Ringtone>,
    private val context: Context,
    private val onItemClick: (Ringtone) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val CONTENT_TYPE = 1
        const val SMALL_AD = 2
        const val MEDIUM_AD = 3
    }

    /**
     * Ringtones and Ad slots in display order; the adapter position indexes this list directly.
     */
    private val itemList = mutableListOf<Any>()
    private var rings = ringtoneList
    /**
     * Every content holder bound so far, appended on each bind, so a recycled holder can appear
     * more than once; walked to reset play icons.
     */
    private val viewHolders = mutableListOf<ViewHolder>()

    init {
        itemList.addAll(ringtoneList)
        for (i in ringtoneList.indices) {
            // Inserting at i after earlier inserts puts ads exactly at positions 2, 5, 10, 20, 30
            // and so on, for i below the ringtone count; e.g. 12 ringtones become r0, r1, Ad, r2,
            // r3, Ad, r4 to r7, Ad, r8 to r11, 15 items in all.
            if (i != 0 && (i % 10 == 0 || i == 2 || i == 5)) {
                itemList.add(i, Ad())
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            CONTENT_TYPE -> {
                val binding = ListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                ViewHolder(binding)
            }

            SMALL_AD -> {
                val binding = NativeSmallBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                SmallAdViewHolder(binding)
            }

            MEDIUM_AD -> {
                val binding = NativeMediumBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                MediumAdViewHolder(binding)
            }

            else -> {
                // Only reached for a type other than the three that getItemViewType returns.
                throw IllegalArgumentException("You must supply a valid type for this adapter")
            }
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            CONTENT_TYPE -> {
                val holder = holder as ViewHolder
                viewHolders.add(holder)
                // This ringtone's index in rings, taken at bind time; handleMusicPlayer uses it to
                // spare this ringtone when clearing the others' flags.
                val ringtonePosition = getRingtonePosition(position)
                val ringtone = itemList[position] as Ringtone
                holder.toneTitle.text = ringtone.title
                // Tapping the row clears every play flag before handing the ringtone to the
                // caller; it changes neither the player nor any icon.
                holder.fullItem.setOnClickListener {
                    for (i in rings) {
                        i.isPlaying = false
                    }
                    onItemClick.invoke(ringtone)
                }

                holder.buttonPlayPause.setOnClickListener {
                    handleMusicPlayer(ringtone, holder, ringtonePosition)
                    val mediaPlayer = MediaPlayerManagerSingleton.mediaPlayerManager.mediaPlayer
                    // Replaces any earlier completion listener on the current player, and does
                    // nothing if there is none; when playback ends, all flags clear and every
                    // tracked row shows the play icon.
                    mediaPlayer?.setOnCompletionListener {
                        for (i in rings) {
                            i.isPlaying = false
                        }
                        for (i in 0 until viewHolders.size) {
                            viewHolders[i].buttonPlayPause.setImageResource(R.drawable.icon_play)
                        }

                    }
                }
                // The icon is set from the flag on every bind, so a recycled row shows the state
                // of the ringtone it now holds.
                if (ringtone.isPlaying) {
                    holder.buttonPlayPause.setImageResource(R.drawable.icon_pause)
                } else {
                    holder.buttonPlayPause.setImageResource(R.drawable.icon_play)
                }

            }

            SMALL_AD -> {
                loadAd(holder, position)
            }

            MEDIUM_AD -> {
                loadAd(holder, position)
            }
        }
    }

    private fun loadAd(holder: RecyclerView.ViewHolder, position: Int) {
        val ad = itemList[position] as Ad
        // The template comes from whichever ad holder type onCreateViewHolder made for this slot's
        // view type.
        val adTemplate = when (holder) {
            is SmallAdViewHolder -> holder.adTemplate
            is MediumAdViewHolder -> holder.adTemplate
            else -> throw IllegalArgumentException("Unsupported ad holder type")
        }

        // isLoaded is set only in the success callback, so a slot bound again before a response
        // arrives sends another request.
        if (!ad.isLoaded || shouldRefreshAd(ad)) {
            val adLoader = AdLoader.Builder(
                    context,
                    context.getString(R.string.native_id)
            )
                    .forNativeAd { nativeAd ->
                        val styles = NativeTemplateStyle.Builder().build()
                        // The holder is captured when the request is made, and filled when the ad
                        // arrives only if it still shows this slot.
                        ad.nativeAd?.destroy()
                        // The previous ad is destroyed before it is replaced, so the slot keeps
                        // one live NativeAd.
                        ad.nativeAd = nativeAd
                        if (holder.bindingAdapterPosition == position) {
                            adTemplate.setStyles(styles)
                            adTemplate.setNativeAd(nativeAd)
                        }


                        // Set only on success; after a failed load the slot stays unloaded and the
                        // next bind tries again.
                        ad.isLoaded = true
                        ad.loadedTime = System.currentTimeMillis()

                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            handleAdLoadingFailure(adError)
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()

            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            // A slot loaded within the hour gives its kept ad to whichever holder binds it now.
            ad.nativeAd?.let { adTemplate.setNativeAd(it) }
        }
    }

    // An ad is reloaded once it is older than one hour
    private fun shouldRefreshAd(ad: Ad): Boolean {
        val currentTime = System.currentTimeMillis()
        // A null loadedTime counts as 0, which is always past the limit; e.g. for a load at T the
        // check becomes true from T + 3,600,001 ms.
        return currentTime - (ad.loadedTime ?: 0L) > 60 * 60 * 1000L
    }

    private fun handleAdLoadingFailure(adError: LoadAdError) {
        // Only logs; the slot stays unloaded and this code leaves the template as it was.
        Log.e("RingtonesAdapter", "Failed to load ad: ${adError.message}")
    }


    /**
     * Counts content rows before the position; e.g. position 6, with ads at 2 and 5, gives 4,
     * which is r4.
     */
    private fun getRingtonePosition(adapterPosition: Int): Int {

        var ringtoneCount = 0
        for (i in 0 until adapterPosition) {
            if (getItemViewType(i) == CONTENT_TYPE) {
                ringtoneCount++
            }
        }
        return ringtoneCount
    }

    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is Ad -> {
                // Ad slots at 10, 20 and so on get the medium layout; those at 2 and 5 get the
                // small one.
                if (position % 10 == 0) MEDIUM_AD else SMALL_AD
            }

            else -> CONTENT_TYPE
        }
    }


    private fun handleMusicPlayer(ringtone: Ringtone, holder: ViewHolder, position: Int) {
        // A second tap on the playing ringtone flips the flag to false, which stops playback
        // below.
        ringtone.isPlaying = !ringtone.isPlaying

        // Every tracked holder except this one shows the play icon; the inner loop clears the flag
        // of every ringtone except this index, doing the same work on each pass.
        for (i in 0 until viewHolders.size) {
            if (viewHolders[i] !== holder) {
                viewHolders[i].buttonPlayPause.setImageResource(R.drawable.icon_play)
            }
            for (j in rings.indices) {
                if (j != position) {
                    rings[j].isPlaying = false
                }
            }
        }

        if (ringtone.isPlaying) {
            holder.buttonPlayPause.setImageResource(R.drawable.icon_pause)
            // Plays the ringtone's raw resource through the shared manager; every other flag was
            // cleared above, so at most one ringtone is marked playing.
            MediaPlayerManagerSingleton.mediaPlayerManager.startPlayback(ringtone.rawResourceId)

        } else {
            holder.buttonPlayPause.setImageResource(R.drawable.icon_play)
            MediaPlayerManagerSingleton.mediaPlayerManager.stopPlayback()

        }
    }

    override fun getItemCount(): Int {
        // Ringtones plus the inserted ad slots.
        return itemList.size
    }

    /**
     * Row for one ringtone: its title, the tappable row and the play/pause button, read by
     * onBindViewHolder and handleMusicPlayer.
     */
    inner class ViewHolder(private val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var toneTitle: TextView = binding.toneName
        var fullItem: ConstraintLayout = binding.fullItem
        var buttonPlayPause: ImageButton = binding.btnPlayPause
    }

    inner class SmallAdViewHolder(private val binding: NativeSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The template that loadAd fills for small ad slots.
         */
        var adTemplate: TemplateView = binding.smallTemplate

    }

    inner class MediumAdViewHolder(private val binding: NativeMediumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The template that loadAd fills for medium ad slots, at positions 10, 20 and so on.
         */
        var adTemplate: TemplateView = binding.mediumTemplate

    }


}
