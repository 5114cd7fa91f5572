/*
 * Checks two app rules under Robolectric. The ringtone list has one entry per raw resource, titled
 * from its name. The shared view model marks an interstitial as due on every third counted click.
 */
package com.solrebex.amazing.alarm.ringtones

import com.solrebex.amazing.alarm.ringtones.data.RingtoneProvider
import com.solrebex.amazing.alarm.ringtones.model.SharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RingtoneRulesTest {
    @Test
    fun ringtoneListHasOneTitledEntryPerRawField() {
        val list = RingtoneProvider.getRingtoneList()
        assertEquals(R.raw::class.java.fields.size, list.size)
        assertEquals(66, list.size)
        val twelve = list.single { it.rawResourceId == R.raw.alarm_ringtone_12 }
        assertEquals("Alarm Ringtone 12", twelve.title)
        // A set of 66 distinct ids means no raw resource appears twice.
        assertEquals(66, list.map { it.rawResourceId }.toSet().size)
    }

    @Test
    fun interstitialIsDueOnEveryThirdClick() {
        val model = SharedViewModel()
        // Each step counts a click before asking, so the calls at counts 3 and 6 give true.
        val due = (1..7).map { model.incrementCounter(); model.shouldShowInterstitial() }
        assertEquals(listOf(false, false, true, false, false, true, false), due)
    }
}
