package com.wellerex.randomadventureroguelike.game.options.executor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorShare implements OptionExecutor {
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	public static boolean checkPermissions(Activity callingActivity) {
		boolean result = false;
		// Returns true only when the permission is already granted. Otherwise it returns false,
		// and it requests the permission only if no rationale is due.
		if (ContextCompat.checkSelfPermission(callingActivity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(callingActivity,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				// A rationale would be due here; nothing is shown and no request is made.
			} else {
				// No explanation needed, we can request the permission.
				ActivityCompat.requestPermissions(callingActivity,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						9876543);
			}
		} else {
			// Permission has already been granted
			result = true;
		}
		return result;
	}

	private boolean shouldAskPermissions(GameActivity gameActivity) {
		// Runtime permission checks apply only above API 22. On older devices this is always
		// false, so sharing goes ahead.
		return (Build.VERSION.SDK_INT > 22
				&& ContextCompat.checkSelfPermission(gameActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * Checks if the app has permission to write to device storage
	 * <p>
	 * If the app has neither write nor read permission then the user will be prompted to grant
	 * permissions
	 *
	 * @param activity the activity requesting the permissions
	 */
	public static boolean verifyStoragePermissions(Activity activity) {
		// Check if we have write permission
		boolean result = true;
		int permissionWrite = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int permissionRead;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			permissionRead = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
		} else {
			// Below Jelly Bean the read permission counts as granted, so only the write check
			// matters there.
			permissionRead = PackageManager.PERMISSION_GRANTED;
		}
		// The request fires only when both write and read are missing. If either one is granted,
		// the result stays true.
		if (permissionWrite != PackageManager.PERMISSION_GRANTED && permissionRead != PackageManager.PERMISSION_GRANTED) {
			// We don't have permission so prompt the user
			result = false;
			ActivityCompat.requestPermissions(
					activity,
					PERMISSIONS_STORAGE,
					REQUEST_EXTERNAL_STORAGE
			);
		}
		return result;
	}

	@Override
	public void execute(GameActivity gameActivity) {
		gameActivity.showStatus();

		// The status is shown before the check. When permission is missing nothing is shared on
		// this call, so the user has to pick the option again after granting it.
		if (shouldAskPermissions(gameActivity)) {
			checkPermissions(gameActivity);
		} else
			gameActivity.shareStatus();
	}
}
