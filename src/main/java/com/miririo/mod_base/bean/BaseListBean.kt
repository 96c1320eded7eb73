package com.miririo.mod_base.bean

/**
 * One page of a list.
 */
class BaseListBean<T>(val total: Int, val list: List<T>)
