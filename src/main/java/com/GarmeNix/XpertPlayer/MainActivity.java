/*
 * Start screen that asks for storage permissions and, once they are held, opens FolderListActivity
 * after a short delay and closes itself. Results go from onRequestPermissionsResult into
 * EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied. A permanent denial
 * sends the user to app settings, and the return from there is checked in onActivityResult.
 */
package com.GarmeNix.XpertPlayer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.strings.StringDecoder;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    static {
        StringDecoder.decodeString(135);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Back from app settings, where a permanently denied permission may have been granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE
                && ContextCompat.checkSelfPermission(this, StringDecoder.decodeString(125)) == PackageManager.PERMISSION_GRANTED) {
            openFolderList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The request starts first; the check below covers a permission already held, in which
        // case no callback arrives.
        requestStoragePermissions();
        boolean hasPermission = (ContextCompat.checkSelfPermission(this, StringDecoder.decodeString(125))
                == PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            openFolderList();
        }
    }

    private void openFolderList() {
        // The start is delayed by 500 ms; finish then removes this activity, so going back from
        // the folder list does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivity.this, FolderListActivity.class);
                intent.putExtra(StringDecoder.decodeString(123), StringDecoder.decodeString(124));
                startActivity(intent);
                finish();
            }
        }, 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call the callbacks below and the method marked with
        // request code 123.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * EasyPermissions calls this again once every permission of request 123 is granted; by then
     * hasPermissions is true and it does nothing.
     */
    @AfterPermissionGranted(123)
    private void requestStoragePermissions() {
        String[] perms = { StringDecoder.decodeString(132), StringDecoder.decodeString(133) };
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(
                    this,
                    StringDecoder.decodeString(134), 123, perms);
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial opens settings; an ordinary denial leaves the user here with
        // nothing opened.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Opens the folder list when EasyPermissions reports granted permissions.
        openFolderList();
    }
}
