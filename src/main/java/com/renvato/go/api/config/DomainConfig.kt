/*
 * Maps a domain key to its base URL in RetrofitUrlManager, so requests tagged with that key go to
 * that host.
 */
package com.renvato.go.api.config

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

object DomainConfig {

    fun applyDomain(domain: String) {
        // Unknown keys match no branch and register nothing; repeated calls put the same mapping
        // again.
        when (domain) {
            "file_upload" -> RetrofitUrlManager.getInstance()
                .putDomain("file_upload", ApiDomains.FILE_UPLOAD_DOMAIN_NAME)
            "log" -> RetrofitUrlManager.getInstance().putDomain("log", ApiDomains.LOG_DOMAIN_NAME)
            "api" -> RetrofitUrlManager.getInstance().putDomain("api", ApiDomains.API_DOMAIN_NAME)
        }
    }
}
