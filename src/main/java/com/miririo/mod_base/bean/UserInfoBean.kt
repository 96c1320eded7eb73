package com.miririo.mod_base.bean

/**
 * The signed-in user's login data; user_id 0 and an empty token mean signed out.
 */
class UserInfoBean(val user_id: Long = 0, val token: String = "")
