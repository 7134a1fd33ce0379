/*
 * Checks DangerousPermissions under Robolectric. It reports read/write access only when both
 * storage permissions are granted, and its request asks for both permissions under its callback
 * code.
 */
package com.velsavio.pmln.photo.editor;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class DangerousPermissionsTest {

    @Test
    public void rwGrantedOnlyWhenReadAndWriteAre() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        // A fresh Robolectric application starts with no permissions granted, so this checks the
        // case where both are missing.
        assertFalse(DangerousPermissions.isRWPermissionsGranted(app));
        shadow.grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertFalse(DangerousPermissions.isRWPermissionsGranted(app));
        // Write is revoked here so that the next check sees read granted on its own.
        shadow.denyPermissions(WRITE_EXTERNAL_STORAGE);
        shadow.grantPermissions(READ_EXTERNAL_STORAGE);
        assertFalse(DangerousPermissions.isRWPermissionsGranted(app));
        shadow.grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertTrue(DangerousPermissions.isRWPermissionsGranted(app));
    }

    @Test
    public void requestAsksForReadAndWrite() {
        // setup() drives the activity through create, start and resume, so it can issue a
        // permission request.
        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        DangerousPermissions.requestRWPermission(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(DangerousPermissions.CALLBACK_RW_PERMISSION, request.requestCode);
        // assertArrayEquals compares position by position, so read must come before write in the
        // request.
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }
}
