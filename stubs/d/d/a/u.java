/*
 * Stand-in for the obfuscated runtime-permission library d.d.a (not served by a registry),
 * written from its callers: it asks Android for permissions through a headless fragment and
 * reports the answers.
 */
package d.d.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class u {
    public static final String FRAGMENT_TAG = "d.d.a.u";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private u(Context context) {
        this.context = context;
    }

    /** Whether the permission is granted. */
    public static boolean d(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the permission was refused for good: asked before, and the system will not ask again. */
    public static boolean f(Activity activity, String permission) {
        return !d(activity, permission) && asked(activity).getBoolean(permission, false)
                && !activity.shouldShowRequestPermissionRationale(permission);
    }

    /** A new request; the context must be an Activity. */
    public static u l(Context context) {
        return new u(context);
    }

    public u h(String permission) {
        permissions.add(permission);
        return this;
    }

    /** Asks the system for the permissions not granted yet and reports the answer. */
    public void i(d_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!d(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment fragment = RequestFragment.attach((Activity) context);
        fragment.permissionCallback = callback;
        fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST_PERMISSIONS);
    }

    /** Opens the app's settings page and reports whether the permission is granted on return. */
    public static void j(Activity activity, String permission, e_2 callback) {
        RequestFragment fragment = RequestFragment.attach(activity);
        fragment.settingsCallback = callback;
        fragment.permission = permission;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        fragment.startActivityForResult(intent, RequestFragment.REQUEST_SETTINGS);
    }

    private static SharedPreferences asked(Context context) {
        return context.getSharedPreferences("d.d.a.asked", Context.MODE_PRIVATE);
    }

    /** Receives the system's answers for one request, then removes itself. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_PERMISSIONS = 1;
        static final int REQUEST_SETTINGS = 2;

        d_2 permissionCallback;
        e_2 settingsCallback;
        String permission;

        static RequestFragment attach(Activity activity) {
            RequestFragment fragment = new RequestFragment();
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            return fragment;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            SharedPreferences.Editor editor = asked(getActivity()).edit();
            for (int i = 0; i < permissions.length; i++) {
                editor.putBoolean(permissions[i], true);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    never |= !getActivity().shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            editor.apply();
            detach();
            if (!granted.isEmpty()) {
                permissionCallback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                permissionCallback.onDenied(denied, never);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            boolean granted = d(getActivity(), permission);
            detach();
            if (granted) {
                settingsCallback.a();
            } else {
                settingsCallback.b();
            }
        }

        private void detach() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
