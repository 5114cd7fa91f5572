/*
 * Receives the type that was set, either a RingtoneManager type or CONTACT_SET.
 */
package com.solrebex.amazing.alarm.ringtones.util

interface RingtoneSetCallback {
    fun onRingtoneSet(type:Int)
}
