/*
 * Shows wallpapers in a RecyclerView with native ad rows mixed in. The constructor copies the
 * wallpapers into itemList and inserts Ad markers, and every later lookup goes through itemList.
 * getItemViewType picks the row kind from the element, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder maps a row back to its wallpaper by counting the content rows
 * before it. Wallpaper rows load an asset image with Glide and report taps through
 * onWallpaperClick, while ad rows go through loadAd, which stores the loaded native ad on its Ad
 * so later binds can reuse it.
 */
package com.solrebex.amazing.alarm.ringtones.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solrebex.amazing.alarm.ringtones.R
import com.solrebex.amazing.alarm.ringtones.data.Wallpaper
import com.solrebex.amazing.alarm.ringtones.databinding.ItemWallpaperRectangleBinding
import com.solrebex.amazing.alarm.ringtones.databinding.NativeSmallBinding
import com.bumptech.glide.Glide
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Adapter whose rows are either wallpapers or ad slots, both kept in one list.
 */
class WallpapersAdapter(
    private val context: Context,
    wallpaperList: List<Wallpaper>,
    private val onWallpaperClick: (Wallpaper) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var walls: List<Wallpaper> = wallpaperList
    /**
     * Holds Wallpaper and Ad elements in display order; its size is the row count and its indexes
     * are adapter positions.
     */
    private val itemList = mutableListOf<Any>()

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
            const val CONTENT_TYPE = 1
            const val SMALL_AD = 2
        }

    init {
        // Add wallpapers to the item list
        itemList.addAll(walls)
        // Insert ads at specific intervals
        val adInterval = 7
        // Inserting at i while the list grows leaves an Ad at position 0 and then one at every
        // seventh position, with six wallpapers between; with 10 wallpapers only i = 0 and 7
        // match, giving Ad, walls 0 to 5, Ad, walls 6 to 9, 12 rows in all.
        for (i in walls.indices) {
            if (i == 0 || i % adInterval == 0) {
                itemList.add(i, Ad())  // Add ad at the interval positions
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is Ad -> SMALL_AD
            else -> CONTENT_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CONTENT_TYPE -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemWallpaperRectangleBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }
            SMALL_AD -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = NativeSmallBinding.inflate(inflater, parent, false)
                SmallAdViewHolder(binding)
            }
            else -> throw IllegalArgumentException("You must supply a valid type for this adapter")
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // Traverse itemList to get the wallpaper index without ads
    private fun getWallpaperPosition(position: Int): Int {
        var wallpaperPosition = 0
        // Each bind rescans from the start, so the cost grows with position; e.g. position 8 in
        // the layout above has Ads at 0 and 7 before it, so 6 content rows are counted and
        // walls[6] is used.
        for (i in 0 until position) {
            if (getItemViewType(i) == CONTENT_TYPE) {
                wallpaperPosition++
            }
        }
        return wallpaperPosition
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemPosition = getWallpaperPosition(position)
        val wallpaper = walls[itemPosition]
        when (getItemViewType(position)) {
            CONTENT_TYPE -> {
                if (holder is ViewHolder) {
                    // The listener is set again on every bind so a recycled row reports the
                    // wallpaper it now shows.
                    holder.fullItem.setOnClickListener { onWallpaperClick(wallpaper) }

                    // resourceName is the bare asset file name, so the asset folder path is
                    // prefixed to form a URI Glide can load.
                    val url: String = "file:///android_asset/wallpapers/" + wallpaper.resourceName
                    Glide.with(holder.itemView.context)
                        .load(url)
                        .centerCrop()
                        .into(holder.wallpaperImage)
                }
            }
            SMALL_AD -> loadAd(holder, position)
        }

    }

    private fun loadAd(holder: RecyclerView.ViewHolder,position: Int) {
        val ad = itemList[position] as Ad
        // Loads only when this Ad has never loaded or its last load is over an hour old. Otherwise
        // the holder is given the Ad's stored native ad.
        if (!ad.isLoaded || shouldRefreshAd(ad)) {
            // The ad unit id comes from a string resource, and a new loader is built for each
            // load.
            val adLoader = AdLoader.Builder(context, context.getString(R.string.native_id))
                .forNativeAd { nativeAd ->
                    val styles: NativeTemplateStyle = NativeTemplateStyle.Builder().build()
                    // The callback runs later, so the holder may have been recycled for another
                    // position by then; it is filled only if it still shows this Ad.
                    ad.nativeAd?.destroy()
                    // Storing the ad on the shared Ad lets the else branch below reuse it when the
                    // row is rebound within the hour.
                    ad.nativeAd = nativeAd
                    when (holder) {
                        is SmallAdViewHolder -> if (holder.bindingAdapterPosition == position) {
                            holder.adTemplate.apply {
                                setStyles(styles)
                                setNativeAd(nativeAd)
                            }
                        }

                        else -> {
                            // Thrown inside the load callback, not at bind time, if the holder is
                            // not a SmallAdViewHolder.
                            throw IllegalArgumentException("Unsupported ad holder type")
                        }
                    }
                    // Marked loaded and timestamped even when the holder has moved on, so the next
                    // bind of this row reuses the stored ad.
                    ad.isLoaded = true
                    ad.loadedTime = System.currentTimeMillis()
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // A failed load leaves isLoaded and loadedTime unchanged, so the next bind
                        // of this row tries again.
                        handleAdLoadingFailure(adError)
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            ad.nativeAd?.let { (holder as SmallAdViewHolder).adTemplate.setNativeAd(it) }
        }
    }

    private fun handleAdLoadingFailure(adError: LoadAdError) {
        // Log the ad loading error
        Log.e("RingtonesAdapter", "Failed to load ad: ${adError.message}")
    }

    private fun shouldRefreshAd(ad: Ad): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastLoadedTime = ad.loadedTime
        // A null loadedTime counts as 0, so the difference is the whole epoch time and a refresh
        // is due; the limit works out to 3,600,000 ms.
        return (currentTime - (lastLoadedTime ?: 0L)) > 60 * 60 * 1000 // Refresh if more than 1 hour
    }

    /**
     * Caches the image view and the clickable root frame of a wallpaper row.
     */
    inner class ViewHolder(binding: ItemWallpaperRectangleBinding) : RecyclerView.ViewHolder(binding.root) {
        var wallpaperImage: ImageView = binding.wallpaperImage
        var fullItem: FrameLayout = binding.lytParent
    }

    /**
     * Holds the native template view that loadAd fills.
     */
    inner class SmallAdViewHolder(private val binding: NativeSmallBinding) : RecyclerView.ViewHolder(binding.root) {
        var adTemplate: TemplateView = binding.smallTemplate
    }


}
