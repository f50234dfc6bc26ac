/*
 * launch keeps the callback in a static field and passes the explanation text and one permission
 * name to the screen as extras. The confirm button runs request. It reports at once when the name
 * is empty or the permission is already granted, and otherwise asks the system. Cancel and back
 * report a denial. Every path ends in report, which hands over the result and finishes the screen.
 */
package com.obraren.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tools.base.databinding.DialogScanPermissionBinding;

import java.util.Collections;
import java.util.List;

/** Tells why a permission is needed, asks for it and reports the outcome to the caller once. */
public class PermissionGuideActivity extends AppCompatActivity {
    private static final int REQUEST_CODE = 1;
    /**
     * Static, so it survives the hop through startActivity; a second launch before the first
     * reports replaces the first caller's callback.
     */
    private static Callback callback;
    private String permission;

    public static void launch(Activity activity, String tips, Callback cb, String permission) {
        callback = cb;
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra("tips", tips);
        intent.putExtra("permission", permission);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogScanPermissionBinding binding = DialogScanPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        permission = getIntent().getStringExtra("permission");
        binding.tvPermissionDesc.setText(getIntent().getStringExtra("tips"));
        binding.tvPermissionConfirm.setOnClickListener(v -> request());
        binding.tvPermissionCancel.setOnClickListener(v -> onBackPressed());
    }

    private void request() {
        List<String> none = Collections.emptyList();
        // An empty or missing permission name counts as all granted, with both lists empty.
        if (TextUtils.isEmpty(permission)) {
            report(true, none, none);
        } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            report(true, Collections.singletonList(permission), none);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as a denial.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Only the one held permission is ever reported, in either the granted list or the denied
        // list.
        List<String> asked = Collections.singletonList(permission);
        List<String> none = Collections.emptyList();
        report(granted, granted ? asked : none, granted ? none : asked);
    }

    @Override
    public void onBackPressed() {
        // Back, and the cancel button that calls it, always reports the held permission as denied,
        // even if it was granted earlier.
        report(false, Collections.<String>emptyList(), Collections.singletonList(permission));
    }

    private void report(boolean allGranted, List<String> granted, List<String> denied) {
        // The field is cleared before calling back. A later report on the same screen, such as
        // back after the result, then finds null and only finishes, so the caller hears exactly
        // once.
        Callback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onResult(allGranted, granted, denied);
        }
        finish();
    }

    public interface Callback {
        void onResult(boolean allPermissionGranted, List<String> granted, List<String> denied);
    }
}
