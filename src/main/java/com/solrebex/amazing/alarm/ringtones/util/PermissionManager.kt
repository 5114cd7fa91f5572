/*
 * Checks and requests what a ringtone-setting fragment needs: the system write-settings
 * permission, storage or audio-media access, and contacts when the ringtone type is CONTACT.
 * requestMultiplePermissions is the entry point. It shows a write-settings dialog when that
 * permission is missing; otherwise it requests runtime permissions through the injected launcher,
 * or shows a rationale dialog that opens app settings. Results come back through the three
 * caller-owned launchers, so the two flags change only on the path where nothing is left to
 * request. The fragment must be attached, because the checks and dialogs call requireContext,
 * requireActivity or requireView.
 */
package com.solrebex.amazing.alarm.ringtones.util

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solrebex.amazing.alarm.ringtones.R
import com.solrebex.amazing.alarm.ringtones.data.RingtoneType
import com.google.android.material.snackbar.Snackbar

/**
 * The launchers are passed in already registered by the caller; this class only launches them and
 * never reads their results.
 */
class PermissionManager(
    private val fragment: Fragment,
    private val requestMultiplePermissions :ActivityResultLauncher<Array<String>>,
    private val resultWriteLauncher: ActivityResultLauncher<Intent>,
    private val resultRationalLauncher: ActivityResultLauncher<Intent>
) {


    /**
     * Set to true only when write settings, storage and contacts are all granted during a call;
     * neither flag is ever set back to false here.
     */
    var hasAllPermission = false
        private set
    var hasPartialPermission = false
        private set

    fun hasWriteSettingsPermission(): Boolean {
        return Settings.System.canWrite(fragment.requireContext())
    }

    fun hasContactPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(
            fragment.requireContext(), Manifest.permission.WRITE_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasStoragePermission(): Boolean {
        // Above S_V2, audio is read through READ_MEDIA_AUDIO alone; on older levels both external
        // storage permissions must be granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            return (ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED)
        } else {
            return (ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Shows the dialog only when Settings.System.canWrite reports false; the dialog launches the
     * class's own resultWriteLauncher.
     */
    private fun requestWritePermission(resultWriteLauncher: ActivityResultLauncher<Intent>) {
        if (!hasWriteSettingsPermission()) { // no has permission
            writePermissionDialog()
        }
    }

    fun requestMultiplePermissions(ringtoneType: RingtoneType?) {
        val permissions: MutableList<String> = ArrayList()
        permissions.clear()

        if (!hasStoragePermission()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // Contacts are requested only for CONTACT ringtones, and the storage entries are appended
        // again. For example, on a level above S_V2 with nothing granted, the list holds
        // READ_MEDIA_AUDIO twice plus both contact permissions.
        if (!hasContactPermission() && ringtoneType == RingtoneType.CONTACT) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                permissions.add(Manifest.permission.WRITE_CONTACTS)
                permissions.add(Manifest.permission.READ_CONTACTS)
            } else {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_CONTACTS)
                permissions.add(Manifest.permission.READ_CONTACTS)
            }
        }

        // Write settings takes priority: while it is missing, only its dialog appears, and runtime
        // permissions wait for a later call.
        if (!hasWriteSettingsPermission()) {
            requestWritePermission(resultWriteLauncher)
        }
        else if (permissions.isNotEmpty()) {
            var shouldShowRequestPermissionRationale = false
            // A single permission that needs a rationale is enough to show the settings dialog
            // instead of the system request.
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.requireActivity(), permission)) {
                    shouldShowRequestPermissionRationale = true
                    break
                }
            }
            if (shouldShowRequestPermissionRationale) {
                permissionDialog()
            } else {
                requestMultiplePermissions.launch(permissions.toTypedArray())
            }
        } else {
            // Reached only when write settings is granted and the list is empty; for a non-CONTACT
            // type, contacts may still be missing, so only the partial flag is set.
            if (hasContactPermission()) {
                hasPartialPermission = true
                hasAllPermission = true
            } else {
                hasPartialPermission = true
            }
        }




    }


    private fun permissionDialog() {
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setTitle(R.string.allow_access)
        builder.setMessage(R.string.need_permission_msg)
        builder.setNegativeButton(
            fragment.getString(R.string.not_now)
        ) { dialog, _ ->
            dialog.dismiss()
            // Declining leaves the permissions ungranted and shows a short notice.
            showPermissionSnackBar()
        }
        builder.setPositiveButton(
            fragment.getString(R.string.action_settings)
        ) { dialog, _ ->
            val intent = Intent()
            // The package: URI opens this app's details screen, where permissions can be granted
            // by hand; the outcome returns through resultRationalLauncher.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.parse("package:" + fragment.requireContext().packageName)
            intent.data = uri
            resultRationalLauncher.launch(intent)
            dialog.dismiss()
        }
        builder.setCancelable(true)
        builder.create()
        builder.show()
    }

    /**
     * write settings Permission
     *
     *
     * call this function to when write setting permission is not granted
     */
    private fun writePermissionDialog() {
        val builder = AlertDialog.Builder(
            fragment.requireContext()
        )
        builder.setTitle(R.string.allow_access)
        builder.setMessage(R.string.need_write_permission_msg)
        builder.setNegativeButton(
            fragment.getString(R.string.not_now)
        ) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(
            fragment.getString(R.string.action_settings)
        ) { dialog, _ ->
            val intent = Intent()
            // With this package URI, the screen shows the write-settings toggle for this app only.
            intent.action = Settings.ACTION_MANAGE_WRITE_SETTINGS
            val uri = Uri.parse("package:" + fragment.requireContext().packageName)
            intent.data = uri
            resultWriteLauncher.launch(intent)
            dialog.dismiss()
        }
        builder.setCancelable(true)
        builder.create()
        builder.show()
    }

    /**
     * show snack bar if clicking on 'Not Now' in the permission dialog
     */
    fun showPermissionSnackBar() {
        // The duration is a custom value in milliseconds, so the message stays for two seconds.
        // requireView throws if the fragment has no view.
        Snackbar.make(
            fragment.requireView(), R.string.permission_needed, 2000
        ).show()
    }


}
