package unnamed

import kotlin.reflect.KClass

/** A Kotlin class reference: a primitive and its box are the same class, as in Kotlin. */
data class ClassRef(val kClass: KClass<*>)

object ClassRefs {
    @JvmStatic
    fun of(type: Class<*>): ClassRef = ClassRef(type.kotlin)
}
