/*
 * Pairs a class with a resource locator for use as a key; equality and hashing look only at the
 * class, so two keys holding different locators are treated as the same key.
 */
package app.metadata

import df.ClassResourceLocator

class ClassKey {
    val jClass: Class<*>
    val locator: ClassResourceLocator

    constructor(jClass: Class<*>, classCache: ClassResourceLocator){
        this.jClass = jClass
        this.locator = classCache
    }


    /**
     * Maps the binary name to a resource path, for example "a.b.Outer$Inner" becomes
     * "a/b/Outer$Inner.class".
     */
    val classFileName: String
        get() = this.jClass.name.replace('.', '/') + ".class"

    override fun equals(other: Any?): Boolean {
        var retValue = false
        if (other is ClassKey) {
            val key = other
            val otherClass: Class<*> = key.jClass
            retValue = jClass == otherClass
        }
        return retValue
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        // Prints the class only; the locator is left out.
        var retStr: String = ClassKey::class.java!!.getName() + ": " + jClass;
        return retStr;
    }
}
