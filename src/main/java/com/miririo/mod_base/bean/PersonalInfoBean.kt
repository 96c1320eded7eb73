package com.miririo.mod_base.bean

/**
 * is_vip is 1 while the user's VIP lasts.
 */
class PersonalInfoBean(val nickname: String?, val avatar: String?, val is_vip: Int)
