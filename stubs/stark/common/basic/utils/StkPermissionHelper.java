// Stand-in for the maker's SDK permission helper: asks the top activity for runtime permissions.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

public class StkPermissionHelper {
    private final String[] permissions;
    private String desc;
    private ACallback callback;
    private ActivityResultLauncher<String[]> launcher;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    /** "stark.permission.ACCESS_IMAGE_VIDEO" stands for the platform's read-media permissions. */
    public static StkPermissionHelper permission(String permission) {
        if (!"stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
            return new StkPermissionHelper(new String[]{permission});
        }
        return new StkPermissionHelper(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /** Calls back onGranted once every permission is held; on refusal shows the description. */
    public void request() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (callback != null) callback.onGranted();
            return;
        }
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register("StkPermissionHelper",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        if (callback != null) callback.onGranted();
                    } else if (desc != null) {
                        ToastUtils.showShort(desc);
                    }
                });
        launcher.launch(permissions);
    }

    public interface ACallback {
        void onGranted();
    }
}
