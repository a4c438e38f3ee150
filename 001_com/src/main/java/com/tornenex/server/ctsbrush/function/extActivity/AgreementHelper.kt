/*
 * Builds agreement and privacy text from string resources formatted with the terms and privacy
 * URLs, then parses the result as HTML. Each URLSpan that the parse produces is swapped for a
 * custom span with a fixed color and no underline. A click on the custom span opens the link in
 * PanshiNewsWebActivity and uses the link's text as the page title. Both text builders follow the
 * same path: format, fromHtml, makeLinksClickable.
 */
package com.tornenex.server.ctsbrush.function.extActivity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.outside.PanshiNewsWebActivity
import com.jalritec.module_base.BaseApp
import app.core.AppConfig

object AgreementHelper {

    /**
     * All spans are collected before any change, and each original is replaced because
     * setLinkClickable removes it.
     */
    fun makeLinksClickable(strBuilder: SpannableStringBuilder) {
        val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(strBuilder, span, Color.parseColor("#FF0C5BFF"), false)
        }
    }

    /**
     * The template receives two arguments in order, the terms URL first and the privacy URL
     * second.
     */
    @SuppressLint("StringFormatInvalid")
    fun getPrivacyPolicyText(context: Context): CharSequence {
        val termsOfServiceUrl = context.resources.getString(R.string.terms_of_service_page_url)
        val privacyPolicyUrl = context.resources.getString(R.string.privacy_policy_page_url)
        val resultString = context.resources.getString(
            R.string.privacy_policy_desc, termsOfServiceUrl, privacyPolicyUrl
        )
        // The anchors in the HTML become URLSpans, and the SpannableStringBuilder copy makes them
        // replaceable.
        val strBuilder = SpannableStringBuilder(
            HtmlCompat.fromHtml(
                resultString,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )
        makeLinksClickable(strBuilder)
        return strBuilder
    }

    /**
     * This uses the same pipeline as getPrivacyPolicyText, differing only in the template
     * resource.
     */
    fun getSplashAgreeText(context: Context): CharSequence {
        val termsOfServiceUrl = context.resources.getString(R.string.terms_of_service_page_url)
        val privacyPolicyUrl = context.resources.getString(R.string.privacy_policy_page_url)
        val resultString = context.resources.getString(
            R.string.policy_splash_agree_content, termsOfServiceUrl, privacyPolicyUrl
        )
        val strBuilder = SpannableStringBuilder(
            HtmlCompat.fromHtml(
                resultString,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )
        makeLinksClickable(strBuilder)
        return strBuilder
    }

    fun setLinkClickable(
        strBuilder: SpannableStringBuilder, span: URLSpan, color: Int, isUnderline: Boolean
    ) {
        // The range and flags are read before removeSpan, because afterwards getSpanStart and
        // getSpanEnd return -1.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        strBuilder.removeSpan(span)
        strBuilder.setSpan(object : URLSpan(span.url) {
            override fun onClick(widget: View) {
                // The link text becomes the title of the web page
                val title = if (widget is TextView) {
                    // start and end index the text built here, so this relies on the TextView
                    // showing that same text.
                    widget.text.subSequence(start, end).toString()
                } else {
                    "内置浏览器"
                }
                PanshiNewsWebActivity.launch(widget.context, title, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link color and underline, which the next two
                // assignments then override with the parameters.
                super.updateDrawState(ds)
                val app: BaseApp = AppConfig.app
                ds.color = color
                ds.isUnderlineText = isUnderline
            }
        }, start, end, flags)
    }


}
