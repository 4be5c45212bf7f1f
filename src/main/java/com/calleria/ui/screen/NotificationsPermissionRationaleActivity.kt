/*
 * Shows a layout with confirm and dismiss buttons and reports the choice to the launching
 * activity. Confirm finishes with RESULT_OK, and dismiss finishes with RESULT_CANCELED.
 */
package com.calleria.ui.screen

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calleria.ui.databinding.ActivityNotificationsPermissionRationaleBinding
import com.calleria.utils.applySystemBarInsets

class NotificationsPermissionRationaleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationsPermissionRationaleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets()
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsPermissionRationaleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Leaving by back press sets no result, so the caller also gets RESULT_CANCELED.
        binding.apply {
            confirmButton.setOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
            dismissButton.setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
