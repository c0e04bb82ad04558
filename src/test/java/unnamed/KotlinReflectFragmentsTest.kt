/*
 * Tests reflection and descriptor pieces: resolving an annotation's class, constant types read
 * from a module's built-ins, mutable-property setters found among a Java class's methods, class
 * lookup across package fragments, and deferred computations. Each fake is an anonymous object
 * that implements only what the code under test calls. The builtIns, module and container fakes
 * are properties shared by several tests.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class KotlinReflectFragmentsTest {
    /**
     * A single object, so results can be checked by identity against it.
     */
    private object Name : QualifiedName
    private open class AnnotationClass : Annotations, ClassifierDescriptor {
        override fun getQualifiedName(): QualifiedName = Name
    }
    /**
     * It has the same qualified name as AnnotationClass, but it also carries the error-class
     * marker, and that marker alone makes resolution give null.
     */
    private class ErrorClass : AnnotationClass(), ErrorTypes.ErrorClass
    /**
     * Builds an annotation whose type declares the given classifier. Passing null stands for a
     * type with no class behind it.
     */
    private fun annotation(classifier: ClassifierDescriptor?) = object : AnnotationDescriptor {
        override fun getQualifiedName() = null
        override fun getType() = object : KotlinType {
            override fun getDeclarationDescriptor() = classifier
        }
        override fun getArguments() = emptyMap<SimpleName, ConstantValue<*>>()
        override fun getSource() = null
    }

    /** An annotation names its class; an error class or a type with no class gives null. */
    @Test
    fun annotationResolvesToItsClassName() {
        assertSame(Name, AnnotationDescriptor.AnnotationTypeResolver.resolveClass(annotation(AnnotationClass())))
        assertNull(AnnotationDescriptor.AnnotationTypeResolver.resolveClass(annotation(ErrorClass())))
        assertNull(AnnotationDescriptor.AnnotationTypeResolver.resolveClass(annotation(null)))
    }

    private val builtIns = BuiltInTypes()
    /**
     * Every lookup of built-ins through this module returns the same BuiltInTypes instance.
     */
    private val module = ModuleRef { builtIns }

    /** Constants and the lazy type lambdas read their types from the module's built-ins. */
    @Test
    fun constantsAndTypeLambdasResolveBuiltInTypes() {
        val d = DoubleConstant(1.5)
        assertEquals("kotlin.Double", d.resolveType(module).toString())
        assertEquals("1.5.toDouble()", d.toString())
        assertEquals("kotlin.Any", AnyTypeProvider(ModuleContext(module)).invoke().toString())
        // ConstantProvider hands back the constant it was given, not a copy.
        val c = object : Constant {}
        assertSame(c, ConstantProvider(c).invoke())
    }

    class Bean {
        var name: String? = null
        var extra: String? = null
        fun setExtra(ext: String, value: String) { extra = "$ext=$value" }
    }
    /**
     * Only the Java class is real here. Every descriptor lookup is empty, so setters must be found
     * by reflecting on Bean.
     */
    private val container = object : DeclarationContainerImpl() {
        override fun getJClass(): Class<*> = Bean::class.java
        override fun getLocalProperty(index: Int): PropertyDescriptor? = null
        override fun getFunctions(name: DeclarationName?): Collection<FunctionDescriptor> = emptyList()
        override fun getConstructorDescriptors(): Collection<ConstructorDescriptor> = emptyList()
        override fun getProperties(name: DeclarationName?): Collection<PropertyDescriptor> = emptyList()
    }

    /** A mutable property's setter, built once, sets the value through the class's setter. */
    @Test
    fun mutablePropertySetterSetsValue() {
        val bean = Bean()
        // The setter is looked up on Bean as setName, taking one value after the receiver.
        val property = MutableKPropertyImpl<Bean, String>(container, "name", "getName()Ljava/lang/String;", null)
        // getSetter returns the stored setterInstance, so the setter is built once and then
        // reused.
        assertSame(property.getSetter(), property.setterInstance)
        property.setterInstance.invoke(bean, "a")
        assertEquals("a", bean.name)

        // Two value types after the receiver make the setter look for setExtra taking two
        // arguments. That finds setExtra(ext, value) rather than a plain one-argument setter.
        val twoReceivers = MutableProperty<Bean, String, String>(container, object : PropertyDescriptor {
            override fun getName() = "extra"
        })
        (twoReceivers.getSetter() as MutableProperty.Setter<*, *, *>).invoke(bean, "k", "v")
        assertEquals("k=v", bean.extra)
    }

    /** No Java setter of that name and arity: the error says so; local containers refuse introspection. */
    @Test
    fun missingSetterAndLocalIntrospectionFail() {
        // No setMissing exists on Bean, so the error names the setter it looked for.
        val property = MutableKPropertyImpl<Bean, String>(container, "missing", "", null)
        try {
            property.setterInstance.invoke(Bean(), "a")
            fail()
        } catch (e: UnsupportedReflectionError) {
            assertTrue(e.message!!.startsWith("No setter setMissing"))
        }
        // Local containers answer null for property lookups but throw when asked for their Java
        // class.
        assertNull(UnsupportedIntrospection.INSTANCE.getLocalProperty(0))
        try {
            UnsupportedIntrospection.INSTANCE.getJClass()
            fail()
        } catch (e: UnsupportedReflectionError) {
            assertTrue(e.message!!.startsWith("Introspecting local functions"))
        }
    }

    /** The first fragment that finds the class wins; fragments that are not class finders are skipped. */
    @Test
    fun packageClassFinderAsksEachFragment() {
        val pkg = object : FqName {}
        val id = object : ClassId { override fun getPackageFqName() = pkg }
        val found = object : ClassDescriptor {}
        // A fragment that is also a class finder. Its finder answers only for this exact id.
        fun fragment(result: ClassDescriptor?) = object : PackageFragment, ClassFinderProvider {
            override fun getClassFinder() = ClassFinder { if (it === id) result else null }
        }
        // Order matters: the plain fragment is skipped, the null answer moves the search on, and
        // the third fragment answers first, so the fourth is never reached.
        val fragments = listOf(object : PackageFragment {}, fragment(null), fragment(found), fragment(object : ClassDescriptor {}))
        val finder = PackageClassFinder { if (it === pkg) fragments else emptyList() }
        assertSame(found, finder.findClass(id))
        // A package nobody knows gets an empty fragment list, so the lookup gives null.
        assertNull(finder.findClass(object : ClassId { override fun getPackageFqName() = object : FqName {} }))
    }

    /** Deferred computations run when invoked; the no-op type provider passes types through uncached. */
    @Test
    fun deferredComputationsRunOnInvoke() {
        var runs = 0
        val payload = object : Payload {}
        // Counts each run of the computation. It returns the payload only for the bound argument
        // "arg".
        val binding = ArgBinding<Payload>({ runs++; if (it == "arg") payload else null }, "arg")
        assertSame(payload, BindingInvokeAction(binding).invoke())

        val type = object : ResolvedType {}
        val provider = TypeProvider.NoOpTypeProvider.INSTANCE
        assertSame(type, DeferredTypeComputation(provider, TypeSource { type }).invoke())
        provider.computeLazily<Payload>(null) { runs++; payload }
        provider.computeLazily<Payload>(null) { runs++; payload }
        // One run comes from the binding's invoke and one from each computeLazily call, so 1 + 2 =
        // 3. The no-op provider runs each lambda at once and caches nothing.
        assertEquals(3, runs)
        val supertypes = listOf(type)
        // The supertypes come back as the same list object from the constructor.
        assertSame(supertypes, provider.getSupertypes { TypeConstructor { supertypes } })

        assertSame(Payload.Empty.INSTANCE, DefaultStateRequest(module, Name).defaultState)
        assertFalse(LazyEmptyPackageFragment(object : StorageManager {}) { emptyList() }.isEmpty)
        assertEquals(42, ConstantValueParameter(null, 42).value)
    }
}
