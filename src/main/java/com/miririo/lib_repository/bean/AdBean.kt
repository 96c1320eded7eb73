/*
 * A mutable, Serializable holder for one ad entry: a show flag, name, id, several code strings and
 * an optional integer sort list.
 */
package com.miririo.lib_repository.bean

import java.io.Serializable

class AdBean : Serializable {
    var is_show: Int = 0
    var adname: String = ""
    var id: Int = 0
    var gromore_code: String = ""
    var csj_code: String = ""
    var ks_code: String = ""
    var ylh_code: String = ""
    var jh_code: String = ""
    var sdk_sort: ArrayList<Int>? = null
}
