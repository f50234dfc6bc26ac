/*
 * Shows the scan type passed in by launch as the only content of the screen, so launch and
 * onCreate must use the same extra key, scanType.
 */
package com.image.scanner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

// Stand-in for the camera screen (a device): a plain screen showing the scan type it was opened for.
class ScanCameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null text, so the screen is blank.
        setContentView(TextView(this).apply { text = intent.getStringExtra("scanType") })
    }

    companion object {
        fun launch(context: Context, scanType: String) {
            context.startActivity(Intent(context, ScanCameraActivity::class.java).putExtra("scanType", scanType))
        }
    }
}
