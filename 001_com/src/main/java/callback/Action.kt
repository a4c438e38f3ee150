package callback

/** A callback that takes nothing and hands back a T; TrafficPermissionDialog runs its close and open callbacks through it. */
fun interface Action<T> {
    operator fun invoke(): T
}
