/*
 * Describes an available app upgrade: version, download link, type and tips.
 */
package com.renvato.go.api.entity.common;

import java.io.Serializable;

public class AppUpgradeInfo implements Serializable {

    public String versionCode;
    public String versionName;
    public String upgradeUrl;
    public String upgradeType;
    public String upgradeTips;

    @Override
    public String toString() {
        // Every field is wrapped in single quotes except upgradeType, so a type of 1 prints as
        // upgradeType=1.
        return "AppUpgradeInfo{" +
                "versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", upgradeUrl='" + upgradeUrl + '\'' +
                ", upgradeType=" + upgradeType +
                ", upgradeTips='" + upgradeTips + '\'' +
                '}';
    }
}
