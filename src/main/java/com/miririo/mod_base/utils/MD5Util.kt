/*
 * Signs request parameter maps, with the digest computed by MD5Helper.
 */
package com.miririo.mod_base.utils

import com.torvinor.ui.helper.security.MD5Helper

object MD5Util {
    /**
     * Adds "sign": the MD5 of the parameters as "key=value" pairs sorted by key and joined by "&".
     */
    fun sign(map: HashMap<String, Any>): HashMap<String, Any> {
        // For example, {b=2, a=1} gives "a=1&b=2". The caller's own map gets the sign entry and is
        // returned.
        val content = map.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        map["sign"] = MD5Helper.sign(content)
        return map
    }
}
