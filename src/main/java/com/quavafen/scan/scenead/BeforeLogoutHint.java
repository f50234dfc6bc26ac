/*
 * A bare screen whose whole content is one TextView showing the before_logout_hint string, built
 * in code on the plain platform Activity with no layout file or binding.
 */
package com.quavafen.scan.scenead;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quavafen.scan.R;

public class BeforeLogoutHint extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.before_logout_hint);
        setContentView(text);
    }
}
