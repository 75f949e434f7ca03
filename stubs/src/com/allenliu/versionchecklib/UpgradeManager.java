/*
 * Stand-in for com.allenliu.versionchecklib.UpgradeManager (not served by a registry). It takes
 * the app's own AppUpgradeInfo, so it is the app's upgrade wrapper placed in CheckVersionLib's
 * package rather than a CheckVersionLib class. Here it only asks: a dialog with the version name
 * and the tips, whose button opens upgradeUrl in whatever handles it (ACTION_VIEW). No download,
 * no install; upgradeType is not interpreted.
 */
package com.allenliu.versionchecklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renvato.go.api.entity.common.AppUpgradeInfo;

public class UpgradeManager {

    public UpgradeManager() {
    }

    public void initBuilder(Activity activity, AppUpgradeInfo info) {
        if (activity == null || activity.isFinishing() || info == null) {
            return;
        }
        String versionName = info.versionName == null ? "" : info.versionName;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage(info.upgradeTips == null ? "" : info.upgradeTips)
                .setNegativeButton("以后再说", null);
        final String url = info.upgradeUrl;
        if (!TextUtils.isEmpty(url)) {
            builder.setPositiveButton("立即更新", (dialog, which) -> {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                    // nothing on the device opens the link
                }
            });
        }
        builder.show();
    }
}
