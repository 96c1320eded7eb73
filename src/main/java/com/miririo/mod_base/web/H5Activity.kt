/*
 * Shows a web page in a WebView, taking the address and an optional title from router injection.
 * validateArguments runs before the layout is inflated: it gives non-main processes their own
 * WebView data directory and closes the screen if no address arrived. initView then configures the
 * WebView and loads the address. The page's own title fills in only when none was passed, back
 * presses walk the page history first, and downloads go to an external app.
 */
package com.miririo.mod_base.web

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.miririo.mod_base.R
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.databinding.ActivityH5Binding
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.utils.ScreenUtil

class H5Activity: BaseViewMvvmActivity<ActivityH5Binding, BaseViewModel>() {

    @JvmField
    var url: String=""
    @JvmField
    var title:String=""

    override fun validateArguments() {
        // Android 9.0+：多进程同时使用WebView时，非主进程需设置单独的数据目录后缀
        // Runs here, before the binding inflates the WebView.
        setWebViewDataSuffix()
        // Injection has to come before the emptiness test, because url starts as an empty string.
        RouterHelper.instance.inject(this)
        if (TextUtils.isEmpty(url)){
            showToast(R.string.error_unknow)
            finish()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {


        /***********web view init */
        initWebView()
        // Loaded after initWebView so that the clients, settings and JavaScript bridge are in
        // place for the first page.
        mBinding.webView.loadUrl(url)
        if (!TextUtils.isEmpty(title)){
            setTitle(title)
        }

    }

    override fun onBackPressed() {
        // Back first steps through the WebView's history, and only with no earlier page does the
        // activity close.
        if (mBinding.webView.canGoBack()){
            mBinding.webView.goBack()
        }else{
            super.onBackPressed()
        }
    }

    fun setWebViewDataSuffix(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // In the main process the process name equals the package name, so only secondary
            // processes get a suffix, and that suffix is their full process name.
            val processName = Application.getProcessName()
            // The suffix can be set only once per process, before its first WebView.
            if (packageName != processName && !dataDirectorySuffixSet) {
                WebView.setDataDirectorySuffix(processName)
                // The flag lives in the companion object, so every instance in this process shares
                // it and later activities skip the call.
                dataDirectorySuffixSet = true
            }
        }
    }



    override fun getViewBinding(): ActivityH5Binding {
        return  ActivityH5Binding.inflate(layoutInflater)
    }

    fun initWebView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // 未指定标题时使用网页标题
                if(!TextUtils.isEmpty(view.title) && TextUtils.isEmpty(title)){
                    // A passed-in title always wins, and the page title is used only when none was
                    // passed and the page reports a non-empty one.
                    view.title?.let { setH5Title(it) }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning false lets the WebView load every navigated link itself, so browsing
                // stays inside this activity.
                return false
            }


        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {

                if (mBinding.progressBar == null) return
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                } else {
                    mBinding.progressBar.visibility = View.VISIBLE
                    // The bar width is the loaded fraction of the screen width: a 1080 px screen
                    // at 40 percent gives 1080*40/100 = 432 px. Multiplying before dividing stops
                    // integer division from rounding the fraction to zero.
                    val lp = LinearLayout.LayoutParams(
                        ScreenUtil.instance.getScreenWidth() * newProgress / 100,
                        mBinding.progressBar.layoutParams.height
                    )
                    mBinding.progressBar.layoutParams = lp
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        //支持下载 跳转外部浏览器下载
        mBinding.webView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            openInBrowser(
                this@H5Activity,
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        })

        val webSettings = mBinding.webView.settings
        // 设置WebView所加载的页面是否可以访问文件
        webSettings.allowFileAccess = true

        // LayoutAlgorithm.NARROW_COLUMNS：可能的话,使所有列的宽度不超过屏幕宽度。
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        // 支持缩放
        webSettings.setSupportZoom(true)
        // Lets pages use their viewport meta tag width.
        webSettings.useWideViewPort = true
        //不使用WebView多窗口
        webSettings.setSupportMultipleWindows(false)


        // 不使用缓存，只从网络获取数据
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE


        //开启H5 DOM storage本地存储
        webSettings.domStorageEnabled = true


        // 设置与Js交互的权限
        webSettings.javaScriptEnabled = true


        //开启地理定位
        webSettings.setGeolocationEnabled(true)

        // 不显示缩放控件
        mBinding.webView.settings.builtInZoomControls = false
        mBinding.webView.settings.displayZoomControls = false
        // 设置默认使用的存储路径
        webSettings.databasePath = getDir("databases", MODE_PRIVATE).path

        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE).path)

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND)

        //暴露js接口
        mBinding.webView.addJavascriptInterface(
            WebAppInterface(),
            "NovelJsBridge"
        )
        // createInstance must run before getInstance, which needs an existing instance.
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync() //CookieSyncManager与WebView共享cookies
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun initResponseListener() {
    }

    companion object{

        /**
         * Per-process flag recording that setDataDirectorySuffix has already been called.
         */
        private var dataDirectorySuffixSet = false

        /**
         * 以外部浏览器打开指定URL网页
         *
         * @param context           调用者的上下文
         * @param url               指定打开的URL网页
         */
        private fun openInBrowser(
            context: Context,
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            val uri = Uri.parse(url)
            try {
                // Whichever app handles ACTION_VIEW for the URL performs the download, and if none
                // exists nothing happens.
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // No app can open the link.
            }
        }


    }

}
