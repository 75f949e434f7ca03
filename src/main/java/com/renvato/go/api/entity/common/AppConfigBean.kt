/*
 * Holds app configuration and keeps it as one JSON string under the "app_config" preference key.
 * setAppConfig writes it, getAppConfig parses it back, and removeAppConfig overwrites it.
 */
package com.renvato.go.api.entity.common

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

data class AppConfigBean(
    var appPrivacyPolicy: Config? = null // APP隐私协议
) {
    data class Config(
        var value: String? = "",
        var memo: String? = "" // 条款说明
    )

    companion object {
        /**
         *  获取配置
         */
        fun getAppConfig(): AppConfigBean? {
            return GsonUtils.fromJson(
                SPUtils.getInstance().getString("app_config"),
                AppConfigBean::class.java
            )
        }

        /**
         *  移除配置
         */
        fun removeAppConfig() {
            // Writes over the key rather than deleting it, so the key stays present afterwards.
            return SPUtils.getInstance().put("app_config", "")
        }

        /**
         *  设置配置
         */
        fun setAppConfig(config: AppConfigBean) {
            SPUtils.getInstance().put("app_config", GsonUtils.toJson(config))
        }
    }
}
