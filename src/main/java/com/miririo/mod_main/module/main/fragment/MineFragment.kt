/*
 * Shows the signed-in user's nickname, avatar and VIP badge on the "mine" page, reading them from
 * UserCenter in refreshUserView. Pull-to-refresh and the login, payment and refresh-user EventBus
 * events each ask MineViewModel to reload user info. The view model's two LiveData streams then
 * stop the refresh spinner and, for personal info, redraw the header. Each row's click listener
 * opens a route, and a per-listener flag ignores repeat taps for 600 ms.
 */
package com.miririo.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_base.bean.PersonalInfoBean
import com.miririo.mod_base.event.LoginStatusEvent
import com.miririo.mod_base.event.PaySuccessEvent
import com.miririo.mod_base.event.RefreshUserInfoEvent
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.utils.image.ImageLoaderUtils
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.FragmentMineBinding
import com.miririo.mod_main.module.main.fragment.vm.MineViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @功能:   我的fragment
 */
class MineFragment : BaseMvvmFragment<FragmentMineBinding, MineViewModel>() {

    /**
     * The bean itself is not read here; the header is always redrawn from UserCenter's current
     * state.
     */
    private fun handlePersonalInfo(bean: PersonalInfoBean?) {
        // finishRefresh is guarded because loads also start from events and initData paths where
        // no spinner is showing.
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
        refreshUserView()
    }

    /**
     * The view model can end a refresh through this stream alone, so the spinner still stops when
     * no personal info is posted.
     */
    private fun handleRefreshFinished(finished: Boolean?) {
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    override fun initView() {

    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout -> onRefreshRequested(refreshLayout) }

        // Each click is ignored while the 600 ms debounce window is still open
        var isClick = false
        mBinding.llLogin.setOnClickListener {
            // The flag is set only after navigation, inside a coroutine on the main dispatcher. A
            // second tap during the delay therefore finds it true and returns.
            MainScope().launch {
                if (isClick) {
                    return@launch
                }
                if (UserCenter.isLogin()) {
                } else{
                    RouterHelper.navigate("/login/LoginByPhoneActivity")
                }
                isClick = true
                delay(600)
                isClick = false
            }
        }

        // Each listener captures its own flag, so the debounce windows of different rows never
        // block one another.
        var isClickSetting = false
        mBinding.llSetting.setOnClickListener {
            MainScope().launch {
                if (isClickSetting) {
                    return@launch
                }
                RouterHelper.navigate("/setting/SettingActivity")
                isClickSetting = true
                delay(600)
                isClickSetting = false
            }
        }

        var isMessageClick = false
        mBinding.llMessage.setOnClickListener {
            MainScope().launch {
                if (isMessageClick) {
                    return@launch
                }
                RouterHelper.navigate("/message/MessageActivity")
                isMessageClick = true
                delay(600)
                isMessageClick = false
            }
        }

        var isFeedbackClick = false
        mBinding.llFeedback.setOnClickListener {
            MainScope().launch {
                if (isFeedbackClick) {
                    return@launch
                }
                RouterHelper.navigate("/home/FeedbackActivity")
                isFeedbackClick = true
                delay(600)
                isFeedbackClick = false
            }
        }

        var isVipClick = false
        mBinding.ivVipOpen.setOnClickListener {
            MainScope().launch {
                if (isVipClick) {
                    return@launch
                }
                RouterHelper.navigate("/vip/VipCenterActivity")
                isVipClick = true
                delay(600)
                isVipClick = false
            }
        }
    }

    /**
     * The layout argument is not used; the spinner is stopped later by the observers registered in
     * initResponseListener.
     */
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
            viewModel.loadUserInfo()
    }

    /**
     * The first draw uses only UserCenter's cached state and starts no network load.
     */
    override fun initData() {
        refreshUserView()
    }

    override fun initParams(params: Bundle?) {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is at
        // least started.
        viewModel.personalInfoData().observe(this) { bean ->
            handlePersonalInfo(bean)
        }
        viewModel.refreshFinishedData().observe(this) { finished ->
            handleRefreshFinished(finished)
        }
    }

    /**
     * When logged in, a null nickname becomes empty text, and a null avatar URL becomes an empty
     * string that falls back to avatar_default. The VIP badge shows the continue image only when
     * isVipContinue is true. When logged out, all three views reset to the login prompt and
     * default images.
     */
    fun refreshUserView() {
        if (UserCenter.isLogin()) {
            var user = UserCenter.currentUser()
            mBinding.tvNickname.text = user?.nickname ?: ""
            ImageLoaderUtils.loadUrlWithPlaceholder(
                mBinding.ivAvatar,
                user?.avatar ?: "",
                R.drawable.avatar_default,
                R.drawable.avatar_default
            )
            if (UserCenter.isVipContinue()) {
                mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_continue)
            } else {
                mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_open)
            }
        } else {
            mBinding.tvNickname.text = getString(R.string.mine_click_login)
            mBinding.ivAvatar.setImageResource(R.drawable.avatar_default)
            mBinding.ivVipOpen.setImageResource(R.drawable.mine_vip_open)
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        // The result is inflated without attaching to container; the fragment's own layoutInflater
        // is used rather than the inflater parameter.
        return FragmentMineBinding.inflate(layoutInflater, container, false)
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        // A login triggers a fresh load from the view model. A logout only redraws locally, which
        // resets the header to the logged-out state.
        if (loginStatusEvent.isLogin) {
            viewModel.loadUserInfo()
        } else {
            refreshUserView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PaySuccessEvent) {
        viewModel.loadUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        viewModel.loadUserInfo()
    }


}
