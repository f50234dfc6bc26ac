/*
 * NormalWebViewActivity calls this once, when a finishing page is destroyed.
 */
package com.web

interface WebPageCallback {
    fun navigateToMainPage()
}
