/*
 * Builds the ringtone list by reflecting over the generated raw resource class and turning each
 * int field into a Ringtone with a title made from the field name.
 */
package com.solrebex.amazing.alarm.ringtones.data

import com.solrebex.amazing.alarm.ringtones.R

object RingtoneProvider {
    fun getRingtoneList(): List<Ringtone> {
        val ringtones = mutableListOf<Ringtone>()
        val rawFields = R.raw::class.java.fields
        // index counts every field, so ids follow the order Class.getFields returns, which Java
        // does not guarantee.
        rawFields.forEachIndexed { index, field ->
            val fieldName = field.name

            try {
                // Check if the field is of type int (raw resource ID)
                if (field.type == Int::class.java) {
                    val rawResourceId = field.getInt(null)
                    // E.g. the field morning_bell gives "Morning Bell"; substringBeforeLast keeps
                    // the whole name when no ".mp3" is present.
                    val title = fieldName.substringBeforeLast(".mp3")
                        .replace("_"," ")
                        .split(" ")
                        .joinToString(" ") {
                            it.replaceFirstChar { char ->
                                if (char.isLowerCase()) char.titlecase() else char.toString()
                            }
                        }
                    val ringtone = Ringtone(index, rawResourceId, title, false)
                    ringtones.add(ringtone)
                }
            } catch (e: Exception) {
                // Any reflection failure stops the whole scan with NotImplementedError instead of
                // skipping that field.
                throw NotImplementedError()
            }
        }

        return ringtones
    }
}
