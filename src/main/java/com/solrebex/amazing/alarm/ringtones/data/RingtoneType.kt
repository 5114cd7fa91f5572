/*
 * Lists the four kinds of ringtone slot: default, notification, alarm and contact.
 */
package com.solrebex.amazing.alarm.ringtones.data

enum class RingtoneType {
    DEFAULT, NOTIFICATION, ALARM, CONTACT
}
