// Stand-in for a reflection library's storage manager (not served here): memoized functions and lazy values computed once under one lock.
package storage

interface Storage

open class LockedStorage : Storage {
    @JvmField
    val lock = Any()

    fun createMemoizedFunction(compute: (Any?) -> Any?): MemoFunction = MemoFunction(this, compute, false)

    fun createNullableMemoizedFunction(compute: (Any?) -> Any?): MemoFunction = MemoFunction(this, compute, true)
}

// Each argument is computed once; later calls return the stored result. Only a nullable function may store null.
class MemoFunction(private val storage: LockedStorage, private val compute: (Any?) -> Any?, private val nullable: Boolean) {
    private val cache = HashMap<Any?, Any?>()

    operator fun invoke(argument: Any?): Any? = synchronized(storage.lock) {
        if (cache.containsKey(argument)) return cache[argument]
        val value = compute(argument)
        if (value == null && !nullable) throw IllegalStateException("Memoized function returned null for $argument")
        cache[argument] = value
        value
    }
}

class LockedLazyValue(private val storage: LockedStorage, private val compute: () -> Any?, @JvmField val kind: Int) {
    private var computed = false
    private var value: Any? = null

    operator fun invoke(): Any? = synchronized(storage.lock) {
        // Unlike Kotlin's LockBasedStorageManager, which throws on recursion, a compute that
        // re-enters here simply runs again.
        if (!computed) {
            value = compute()
            computed = true
        }
        value
    }
}
