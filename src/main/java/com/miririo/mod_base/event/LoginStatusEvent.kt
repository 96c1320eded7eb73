/*
 * Holds one read-only boolean, isLogin, set at construction, and nothing else.
 */
package com.miririo.mod_base.event

class LoginStatusEvent(val isLogin: Boolean)
