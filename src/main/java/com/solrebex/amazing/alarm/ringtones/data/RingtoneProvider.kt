package com.solrebex.amazing.alarm.ringtones.data

import com.solrebex.amazing.alarm.ringtones.R

object RingtoneProvider {
    fun getRingtoneList(): List<Ringtone> {
        val ringtones = mutableListOf<Ringtone>()
        // Lists every field generated for raw resources through reflection.
        val rawFields = R.raw::class.java.fields
        rawFields.forEachIndexed { index, field ->
            var ringtone = Ringtone(0, 0, "0", false)
            val fieldName = rawFields[index].name

            try {
                // Check if the field is of type int (raw resource ID)
                if (field.type == Int::class.java) {
                    // The fields are static, so the argument passed as the instance is ignored.
                    val rawResourceId = field.getInt(fieldName)
                    // Builds a title from the field name. For example, "morning_bell" becomes
                    // "Morning Bell".
                    val title = fieldName.substringBeforeLast(".mp3")
                        .replace("_"," ")
                        .split(" ")
                        .joinToString(" ") {
                            it.replaceFirstChar { char ->
                                if (char.isLowerCase()) char.titlecase() else char.toString()
                            }
                        }
                        .toString()
                    // The id is the field's index among all fields, so ids can skip numbers where
                    // fields are not ints.
                    ringtone = Ringtone(index, rawResourceId, title, false)
                    ringtones.add(ringtone)
                }
            } catch (e: Exception) {
                // Any reflection failure aborts the whole list instead of skipping that field.
                throw NotImplementedError()
            }
        }

        return ringtones
    }
}
