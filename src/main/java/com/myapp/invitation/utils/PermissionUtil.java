package com.myapp.invitation.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicReference;

public class PermissionUtil {

    private static int requestCount = 0;

    /**
     * Runs onGranted at once when image read access is already granted; otherwise asks for it and
     * runs onGranted only if the user allows. A refusal does nothing.
     */
    public static void checkReadWritePermission(ComponentActivity activity, PermissionCallback onGranted) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.onGranted();
            return;
        }
        // Registered through the registry directly (allowed after onCreate), so it must be
        // unregistered by hand once the answer arrives.
        AtomicReference<ActivityResultLauncher<String>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("PermissionUtil" + requestCount++,
                new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher.get().unregister();
                    if (granted) {
                        onGranted.onGranted();
                    }
                }));
        launcher.get().launch(permission);
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
