/*
 * Builds web page URLs by appending paths and query strings to ApiDomains.WEB_DOMAIN_NAME.
 */
package com.renvato.go.common.url

import com.renvato.go.api.config.ApiDomains

object ApiUrls {
    private val webDomain: String
        get() = ApiDomains.WEB_DOMAIN_NAME
    /**
     * Each val reads webDomain once, when ApiUrls is first initialized, so these strings keep that
     * domain afterwards.
     */
    val topicUrl = webDomain + "topic?channel=app"
    /**
     * URLs ending in "=" are complete only after a value is appended, such as a topic id after
     * voteUrl.
     */
    val voteUrl = webDomain + "topic/vote?channel=app&topicId="
    val commentUrl = webDomain + "comment?videoId="
    val serviceRuleUrl: String = webDomain + "user/rule/service?channel=app"
    val privacyRuleUrl: String = webDomain + "user/rule/privacy?channel=app"
    val userUrl: String = webDomain + "user"
    val editNameUrl: String = webDomain + "user/edit/name"
    val editSignatureUrl: String = webDomain + "user/edit/signature"
    val myConcernUrl = webDomain + "myconcern"
    val identifyUrl = webDomain + "identify?channel=app"
    val logoutUrl = webDomain + "user/logout?channel=app"
    val selectUserUrl = webDomain + "user/select?newUser="
}
