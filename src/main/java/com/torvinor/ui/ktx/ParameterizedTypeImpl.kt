/*
 * Reflective Type for List whose single type argument is the given class, with no owner type; for
 * example, String gives List<String>.
 */
package com.torvinor.ui.ktx

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 表示 List<clazz> 的参数化类型
 */
class ParameterizedTypeImpl(var clazz: Class<*>) :
    ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clazz)
    }

    override fun getRawType(): Type {
        return List::class.java
    }

    override fun getOwnerType(): Type? {
        return null
    }
}
