/*
 * A modal privacy-consent dialog that shows HTML agreement text. Its links are rewritten into
 * clickable spans that open the privacy or service rule page. Touches outside the dialog and a
 * plain back press are ignored, so it closes only through its two buttons. Agree dismisses it and
 * calls the AuthCallback set through setCallBack. Disagree dismisses it and opens an AuthDialog,
 * and that dialog's agree shows this one again.
 */
package com.renvato.go.main.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.flyco.roundview.RoundLinearLayout
import com.renvato.go.common.intent.IntentNavigator
import com.renvato.go.common.url.ApiUrls
import com.renvato.go.R

class AuthDialogCallbacks(context: Context, themeResId: Int, content: String) : Dialog(context, themeResId) {
    /**
     * Receives onAgree. setCallBack must be called before the user can tap agree, because the
     * click handler dereferences this with !!.
     */
    private var callBack: AuthCallback? = null
    private var privacyText: TextView? = null
    /**
     * Holds the constructor context. It is used for dimension and color lookups and to build the
     * disagree dialog.
     */
    private var context: Context? = null
    /**
     * The agreement HTML. It is replaced in onCreate by the built-in text when it is empty or the
     * literal string "null".
     */
    private var content: String? = null

    init {
        this.context = context
        this.content = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setOnKeyListener(BackKeyListener())
        setContentView(R.layout.dialog_privacy)

        privacyText = findViewById(R.id.tv_privacy_policy)

        val window = window
        val lp = window?.attributes
        // The window is sized from the dip268 and dip304 dimensions, which are converted to whole
        // pixels.
        lp?.width = context?.resources?.getDimension(R.dimen.dip268)?.toInt()!!
        lp?.height = context?.resources?.getDimension(R.dimen.dip304)?.toInt()!!
        window?.attributes = lp

        findViewById<RoundLinearLayout>(R.id.ll_agree).setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback starts with this
            // dialog already closed.
            dismiss()
            callBack!!.onAgree()
        }

        findViewById<RoundLinearLayout>(R.id.ll_not_agree).setOnClickListener {
            dismiss()
            showDisagreeDialog(context!!)
        }

        if (TextUtils.isEmpty(content) || "null" == content) {
            content = "欢迎使用足球狗!£ 我们将通过<a href= \"http://www.app-site.example/type=yhxy\"><font color='#0BD2AD'>《用户服务协议》</font></a >和<a href= \"http://www.app-site.example/type=yszc\"><font color='#0BD2AD'>《隐私政策》</font></a >帮助您了解我们收集、使用、存储和共享个人信息的情况、您所享有的权利以及我们为保护好您的个人信息所采用的安全技术措施。在您使用足球狗产品或服务前，请您认真阅读并充分理解有关条款。£ 为向您提供更加安全、便捷、优质、个性化的服务，足球狗会在您使用相关功能时申请以下设备权限并收集相关信息，您可以自主选择是否授权我们收集这些信息，并在您的设备设置中查看并管理足球狗所申请的设备权限:£ 1.为保障网络安全、运营安全及特定场景下进行个性化推送，我们会申请您的设备权限以收集必要的设备信息。£ 2.为存储服务日志及方便您缓存视频及应用中的资源，我们会申请您的设备存储权限。£ 3.为向您提供头像更换功能，我们会在上述场景下申请开启相机/摄像头。£4.为向您提供图片、照片或视频上传功能，我们会申请上述权限并将您主动上传的内容储存在我们的服务器中。"
        }
        // "£" marks the line breaks of the agreement text
        content = content?.replace("£", "<br/>")
        // Must run after the "£" replacement, because fromHtml turns each <br/> into a line break.
        privacyText!!.text = buildLinkText(content!!)
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        privacyText!!.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openWebPage(url: String) {
        IntentNavigator.openWebView(url, "", true)
    }

    private fun applyLinkSpan(builder: SpannableStringBuilder, urlSpan: URLSpan) {
        val start = builder.getSpanStart(urlSpan)
        val end = builder.getSpanEnd(urlSpan)
        val flags = builder.getSpanFlags(urlSpan)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = urlSpan.url
                // Any link whose href contains "yszc" opens the privacy rule page. Every other
                // link opens the service rule page, so the href itself is never loaded.
                if (url.contains("yszc")) {
                    openWebPage(ApiUrls.privacyRuleUrl)
                } else {
                    openWebPage(ApiUrls.serviceRuleUrl)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Links are drawn without an underline, and the link color is taken from the
                // yellow_FFC40C resource.
                ds.isUnderlineText = false
                ds.linkColor = ContextCompat.getColor(context!!, R.color.yellow_FFC40C)
            }
        }
        // The start, end and flags are copied from the URLSpan, so the clickable span covers
        // exactly the same link text; the URLSpan goes, so a tap opens only the rule page.
        builder.setSpan(clickableSpan, start, end, flags)
        builder.removeSpan(urlSpan)
    }

    private fun buildLinkText(content: String): CharSequence {
        // Compact mode parses each anchor tag into a URLSpan over its link text. The fallback
        // text, for example, yields two such spans.
        val spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val builder = SpannableStringBuilder(spanned)
        val length = spanned.length

        // The spans are collected before the loop starts. This means applyLinkSpan can remove each
        // one from the builder while the array is still being walked.
        val urlSpans = builder.getSpans(0, length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            applyLinkSpan(builder, urlSpan)
        }
        return builder
    }

    fun setCallBack(callBack: AuthCallback) {
        this.callBack = callBack
    }

    /**
     * The AuthDialog's onAgree calls show() on this outer dialog, so agreeing there brings the
     * consent dialog back.
     */
    fun showDisagreeDialog(context: Context) {
        val dialog = AuthDialog(context, object : AuthDialogCallbacks.AuthCallback {
            override fun onAgree() {
                show()
            }
        })
        dialog.show()
    }

    // Swallows the back key so the dialog can only be left through its buttons
    private class BackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Returns true only for back-key events whose repeatCount is 0, which covers both the down
         * and the up event of a single press. Auto-repeat events from a held key, and all other
         * keys, return false.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (event!!.repeatCount == 0) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Implemented by the caller of setCallBack. onAgree runs after the agree button has dismissed
     * the dialog.
     */
    interface AuthCallback {
        fun onAgree()
    }
}
