package request;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.kjrzhukkak30.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

import network.PostRequest;
import permissions.PermissionResultCallback;

/**
 * Request callbacks chosen by kind. Kind 2 is the answer to the storage permission asked from a
 * screen (activity) through its explanation dialog: the dialog closes once granted; a permanent
 * refusal leads to the app's permission settings.
 */
public final class RequestHelper implements PermissionResultCallback {
    public final int kind;
    public final Object activity;
    public final Object dialog;

    /**
     * activity must be an Activity and dialog an AlertDialog, or the callbacks throw
     * ClassCastException.
     */
    public RequestHelper(int kind, Object activity, Object dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    /** A POST request whose params go in a form body. */
    public static PostRequest newPostRequest() {
        return new PostRequest();
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant leaves the dialog open and shows nothing.
        if (all) {
            ((AlertDialog) dialog).dismiss();
            Toast.makeText((Activity) activity, "授权成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A permanent refusal can no longer be asked for in the app, so the settings page opens
        // with a copy of the list.
        if (never) {
            PermissionRequester.startPermissionActivity((Activity) activity, new ArrayList<>(permissions));
        } else {
            Toast.makeText((Activity) activity, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }
}
