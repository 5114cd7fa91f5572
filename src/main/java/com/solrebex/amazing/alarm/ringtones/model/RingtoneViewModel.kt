package com.solrebex.amazing.alarm.ringtones.model

import androidx.lifecycle.ViewModel
import com.solrebex.amazing.alarm.ringtones.data.Ringtone
import com.solrebex.amazing.alarm.ringtones.data.RingtoneProvider

/**
 * Holds the ringtone list and the list's scroll position while MainFragment's view is destroyed.
 */
class RingtoneViewModel : ViewModel() {
    /**
     * Read once per ViewModel, so the list survives the fragment's view being destroyed.
     */
    private val ringtoneList: List<Ringtone> = RingtoneProvider.getRingtoneList()
    /**
     * Starts at 0 until MainFragment stores a scroll position.
     */
    private var position = 0

    fun getRingtoneList(): List<Ringtone> = ringtoneList

    fun setPosition(position: Int) {
        this.position = position
    }

    fun getPosition(): Int = position
}
