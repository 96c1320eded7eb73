/*
 * Object that pages reach from JavaScript as NovelJsBridge, exposing goWhere to scripts.
 */
package com.miririo.mod_base.web

import android.webkit.JavascriptInterface

/**
 * An instance of this class will be registered as a JavaScript interface
 */
class WebAppInterface {


    @JavascriptInterface
    fun goWhere(index: Int, bookId: String) {}


}
