/*
 * Shows a dialog-styled activity with a remaining time read from the launching intent, two close
 * buttons and a store-rating button. onCreate applies the theme and window size, then wires each
 * button to a main-scope coroutine guarded by a local busy flag, and every button ends by
 * finishing the activity.
 */
package com.miririo.mod_main.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.miririo.mod_base.R
import com.miririo.mod_base.utils.ChannelHelper
import com.miririo.mod_base.utils.ToastUtil
import com.miririo.mod_main.databinding.DialogControlCloseTimeBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ControlCloseDialog : AppCompatActivity()
{
	companion object
	{
		const val KEY_TIME = "key_time"
	}
	
	lateinit var mBinding: DialogControlCloseTimeBinding
	
	/**
	 * Splits whole seconds into minutes and seconds, zero-padding each below 10; for example 125
	 * gives "02:05". Minutes are not capped at 59, so 3725 gives "62:05".
	 */
	fun formatTime(seconds: Long): String
	{
		val minutes = seconds / 60
		val remainderSeconds = seconds % 60
		
		val minutesString = if (minutes < 10) "0$minutes" else minutes.toString()
		val secondsString = if (remainderSeconds < 10) "0$remainderSeconds" else remainderSeconds.toString()
		
		return "$minutesString:$secondsString"
	}
	
	override fun onCreate(savedInstanceState: Bundle?)
	{
		// The theme is set before super.onCreate so that the window is built with the dialog
		// style.
		setTheme(R.style.DialogStyleActivity)
		super.onCreate(savedInstanceState)
		mBinding = DialogControlCloseTimeBinding.inflate(layoutInflater)
		setContentView(mBinding.root)
		window?.setGravity(Gravity.CENTER)
		window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
		setFinishOnTouchOutside(true)
		
		// Only on this channel is the title swapped for a channel-specific string.
		if (ChannelHelper.getChannel() == "toutiao")
		{
			mBinding.tvTitle.text = getString(com.miririo.mod_main.R.string.remote_control_stop_toutiao)
		}
		
		// Each button ignores further clicks for 600 ms after handling one
		var closeImageClicking = false
		mBinding.ivClose.setOnClickListener {
			MainScope().launch {
				if (closeImageClicking) return@launch
				finish()
				closeImageClicking = true
				delay(600L)
				closeImageClicking = false
			}
		}
		
		var closeTextClicking = false
		mBinding.tvClose.setOnClickListener {
			MainScope().launch {
				if (closeTextClicking) return@launch
				finish()
				closeTextClicking = true
				delay(600L)
				closeTextClicking = false
			}
		}
		
		// If the bundle exists but has no KEY_TIME, getLong yields 0 and the label shows "00:00".
		// With no bundle, the label keeps its layout text.
		intent?.extras?.getBundle("therouter_bundle")?.let {
			val time = it.getLong(KEY_TIME)
			mBinding.tvTime.text = formatTime(time)
		}
		
		var goodTextClicking = false
		mBinding.tvGood.setOnClickListener {
			MainScope().launch {
				if (goodTextClicking) return@launch
				val appPackageName = packageName
				try
				{
					// The market scheme targets an installed store app. If nothing handles it, the
					// ActivityNotFoundException branch retries with the web store page.
					val intent = Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=$appPackageName")
					)
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					startActivity(intent)
				}
				catch (exception: ActivityNotFoundException)
				{
					try
					{
						val intent = Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
						)
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						startActivity(intent)
					}
					catch (e: Exception)
					{
						ToastUtil.show("打开应用市场失败")
					}
				}
				catch (e: Throwable)
				{
					// Any other failure from the first attempt shows the same failure toast
					// without a retry.
					ToastUtil.show("打开应用市场失败")
				}
				
				// The activity finishes whether or not a store page opened.
				finish()
				goodTextClicking = true
				delay(600L)
				goodTextClicking = false
			}
		}
	}
}
