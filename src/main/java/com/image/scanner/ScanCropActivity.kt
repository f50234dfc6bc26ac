/*
 * Opened through its ARouter path, it reads two string extras, scanTypeText for the mode label and
 * mPath for the image file, and fills the layout's two views once in onCreate.
 */
package com.image.scanner

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

// Stand-in for the scanner's crop screen (not in this commit): shows the image at mPath and the mode it was opened for.
@Route(path = "/scanner/ScanCropActivity")
class ScanCropActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_crop)
        findViewById<TextView>(R.id.tv_scan_crop_mode).text = intent.getStringExtra("scanTypeText")
        // decodeFile returns null for a missing or undecodable path, which leaves the image view
        // empty.
        findViewById<ImageView>(R.id.iv_scan_crop).setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("mPath")))
    }
}
