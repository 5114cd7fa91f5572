/*
 * Copies a bundled raw ringtone into a type-specific folder on external storage, has the media
 * scanner index it, then either makes it the system default ringtone, alarm or notification sound,
 * or stores it as a contact's custom ringtone. Every public call launches a main-thread coroutine
 * that runs copyFile first; the completion handler then uses the file that copyFile assigned, so
 * the copy must finish before any scan or setting. Success is reported through the listener.
 */
package com.solrebex.amazing.alarm.ringtones.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.util.Log
import androidx.fragment.app.Fragment
import com.solrebex.amazing.alarm.ringtones.data.Ringtone
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "zbi"
/**
 * Passed to the listener after a contact assignment, keeping that case apart from the
 * RingtoneManager type values of 1, 2 and 4.
 */
const val CONTACT_SET = 101
class RingtoneHandler(private val fragment: Fragment, private val ringtone: Ringtone, private val listener: RingtoneSetCallback) {
    val res: Resources = fragment.resources
    private val fileName = ringtone.title
    /**
     * A ringtone titled "Wake" is saved as "Wake.mp3".
     */
    private val fileLiteralName = "${fileName}.mp3"
    /**
     * Assigned only in copyFile, and read by the completion handlers once that copy has run.
     */
    private lateinit var file: File
    /**
     * Coroutines start on the main thread; only the file write in copyFile moves to the IO
     * dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Records the URI returned by the latest media scan; this class only writes it.
     */
    private var finalUri: Uri? = null

    // Copies the raw ringtone resource into the given folder on external storage, unless it is already there.
    private suspend fun copyFile(folder:String) {
        val inputStream = res.openRawResource(ringtone.rawResourceId)
        // For the "Alarms" folder this is the external storage root followed by "/Alarms".
        val path = "${Environment.getExternalStorageDirectory().absolutePath}/$folder"
        val dir = File(path)
        file = File(path, fileLiteralName)
         if (!dir.exists()) {
             dir.mkdirs()
        }
        // An existing file with the same name is reused rather than overwritten, so ringtones
        // sharing a title share one file.
        if(!file.exists()){
            try {
                withContext(Dispatchers.IO) {
                    FileOutputStream(file).use { outputStream ->
                        inputStream.use { input -> input.copyTo(outputStream) }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // A partial file would be reused by later sets, and a missing one must not be set.
                file.delete()
            }
        }
        // Still needed when the copy was skipped, because use closes the stream only on the copy
        // path.
        inputStream.close()

        try {
            Log.d(TAG, "File saved at: ${file.absolutePath}")
        } catch (e: IOException) {
            Log.e(TAG, "Error saving file: ${e.message}")
            e.printStackTrace()
        }
    }

    private fun set(type:Int) {
        val context = fragment.context
        if (context != null) {
            try {
                // The scan runs asynchronously and hands its content URI to the callback later, so
                // the default is set from inside the callback.
                MediaScannerConnection.scanFile(context,
                    arrayOf(file.absolutePath),
                    null
                ) { _, uri ->
                    finalUri = uri
                    // The type decides which system default slot receives the scanned URI.
                    RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error setting ringtone", e)
            }
        } else {
            Log.w(TAG, "Context is no longer valid")
        }
    }
    private fun generalSetter(type: Int){
         // This runs on the main dispatcher, and copyFile moves only its write onto the IO
         // dispatcher.
         coroutineScope.launch {
                when (type) {
                    RingtoneManager.TYPE_RINGTONE -> copyFile("Ringtones")
                    RingtoneManager.TYPE_NOTIFICATION -> copyFile("Notifications")
                    RingtoneManager.TYPE_ALARM -> copyFile("Alarms")
                }
        }.invokeOnCompletion {
            // A failed copy deletes the file, so nothing gets set and the listener is not called.
            if (!file.exists()) return@invokeOnCompletion
            set(type)
            // Called as soon as the scan is requested, before the scan callback has set the URI.
            listener.onRingtoneSet(type)
        }
    }
    fun setDefaultRingtone(){
        generalSetter(RingtoneManager.TYPE_RINGTONE)
    }
    fun setAlarm(){
        generalSetter(RingtoneManager.TYPE_ALARM)
    }
    fun setNotification(){
        generalSetter(RingtoneManager.TYPE_NOTIFICATION)
    }
    /**
     * The contact ID serves both as the contact row in the update URI and as the RAW_CONTACT_ID
     * value.
     */
    fun setToContact(contactID: Long) {
        val values = ContentValues()
        coroutineScope.launch {
            copyFile("Ringtones")
        }.invokeOnCompletion {
            val context = fragment.context
            // A missing context or a failed copy skips the assignment without telling the
            // listener.
            if (context != null && file.exists()) {
                try {
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(file.absolutePath),
                        null
                    ) { _, uri ->
                        finalUri = uri
                        val newUri: Uri =
                            ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactID)
                        values.put(ContactsContract.Data.RAW_CONTACT_ID, contactID)
                        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri?.toString())
                        context.contentResolver.update(newUri, values, null, null)
                        // Unlike the default setters, the listener is only called here after the
                        // contact row has been updated.
                        listener.onRingtoneSet(CONTACT_SET)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
