package com.velsavio.pmln.photo.editor;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Helper class that is used to verify permission status
 */
public class DangerousPermissions
{
    // Request code used when asking for READ / WRITE external storage permissions
    public static final int CALLBACK_RW_PERMISSION = 1;

    /**
     * Utility method to check for READ | WRITE Permission is granted
     *
     * @param context Application context
     * @return True if permission is granted False otherwise
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isRWPermissionsGranted(Context context)
    {
        // Stays false only if neither branch runs; in practice one of the two always assigns it.
        boolean isGranted = false;
        // Runtime permission checks exist only from Android 6.0 (M); below that, permissions are
        // granted at install, so the result is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            isGranted = checkPermissions(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            isGranted = true;
        return isGranted;
    }

    /**
     * Utility method to check for Runtime permission is granted
     *
     * @param context       Application context
     * @param permissionsId array of permissions required
     * @return True if all permissions are granted False otherwise
     */
    private static boolean checkPermissions(Context context, String... permissionsId)
    {
        // Starts true, so an empty argument list counts as granted; any single denial makes the
        // result false.
        boolean isGranted = true;
        for (String aPermissionsId : permissionsId)
        {
            // && short-circuits, so after the first denial no further checkSelfPermission calls
            // are made.
            isGranted = isGranted && (ContextCompat.checkSelfPermission(context, aPermissionsId)) == PackageManager
                    .PERMISSION_GRANTED;
        }
        return isGranted;
    }

    /**
     * Requests READ and WRITE external storage permissions
     *
     * @param activity Current activity. Permission results are delivered to activity callback
     */
    public static void requestRWPermission(AppCompatActivity activity)
    {
        // The result arrives in the activity's onRequestPermissionsResult with request code
        // CALLBACK_RW_PERMISSION (1), which the activity uses to recognise this request.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CALLBACK_RW_PERMISSION);
    }
}
