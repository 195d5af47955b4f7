// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), written for this project: only what the app calls.
package me.hgj.jetpackmvvm.base

import java.lang.reflect.ParameterizedType

/**
 * The class given as the [index]th type argument of the first generic superclass of [cls] whose
 * argument at that index is a class (a view model or a binding), walking up the hierarchy.
 */
internal fun typeArgument(cls: Class<*>, index: Int): Class<*> {
    var c: Class<*>? = cls
    while (c != null) {
        val t = c.genericSuperclass
        if (t is ParameterizedType && t.actualTypeArguments.size > index) {
            val arg = t.actualTypeArguments[index]
            if (arg is Class<*>) return arg
            if (arg is ParameterizedType) return arg.rawType as Class<*>
        }
        c = c.superclass
    }
    throw IllegalStateException("${cls.name} names no type argument $index")
}
