/*
 * A message's id, title and content; Serializable, so it fits in Bundles.
 */
package com.miririo.mod_main.bean

import java.io.Serializable

class MessageBean(val id: Int, val title: String?, val content: String?) : Serializable
