/*
 * Static helpers, exposed to Java through @JvmStatic and @JvmField, for RecyclerView scrollbar
 * math, Room transactions, dispatchers and cursor columns, canvas Z ordering, NavController
 * lookup, trace checks, fragment animation selection and ViewModel scopes. The suppressions let
 * the code reach library members that are not public, such as Fragment.mAnimationInfo,
 * RoomDatabase.backingFieldMap and TransactionElement. Room work flows from withTransaction into
 * runInTransaction, which pins one executor thread and returns the context that nested calls then
 * reuse. Reflection results are cached in mutable fields (the two barrier methods, the trace
 * method and its tag), filled on first use and read by later calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EQUALS_MISSING")

package teldeza

import app.fenlalia.R
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.os.Build
import android.os.Trace
import android.util.Log
import android.util.Property
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentAnim.AnimationOrAnimator
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.CloseableCoroutineScope as ViewModelCoroutineScope
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object AndroidCompat {

    /**
     * Creates the list on the first add and skips an element already present by equals, so the
     * caller must store the returned list. For example, null plus "a" gives a new ["a"], and
     * adding "a" again returns the same list unchanged.
     */
    @JvmStatic
    fun <T> addIfAbsent(
        list: ArrayList<T>?,
        o: T
    ): ArrayList<T> {
        val ret = list ?: ArrayList()
        if (!ret.contains(o)) {
            ret.add(o)
        }
        return ret
    }

    /**
     * Estimates the scrollbar range from the two edge views, view and view1. With z false it
     * counts items: positions 3 and 7 give |3-7|+1 = 5. With z true it measures pixels from view's
     * decorated start to view1's decorated end, capped at the helper's total space: 100 to 900
     * gives 800, and min(1000, 800) = 800 when totalSpace is 1000.
     */
    @JvmStatic
    fun computeScrollRange(
        w: RecyclerView.State,
        j: OrientationHelper,
        view: View?,
        view1: View?,
        m: RecyclerView.LayoutManager,
        z: Boolean
    ): Int {
        var height: Int
        // No children, no items or a missing edge view leaves nothing to measure, so the range is
        // 0.
        if (m.childCount == 0 || w.itemCount == 0 || view == null || view1 == null) {
            return 0
        }
        if (!z) {
            return Math.abs(m.getPosition(view) - m.getPosition(view1)) + 1
        } else {
            height = j.getDecoratedEnd(view1) - j.getDecoratedStart(view)
            return Math.min(j.totalSpace, height)
        }
    }

    /**
     * Estimates how far the list is scrolled. z1 picks the side to count from: false counts the
     * items before the lower position, true counts the items after the higher one. With z false
     * that item count is the offset. With z true it is scaled by the average pixel size of the
     * visible items and shifted by how far view starts before the padded start.
     */
    @JvmStatic
    fun computeScrollOffset(
        w: RecyclerView.State,
        j: OrientationHelper,
        view: View?,
        view1: View?,
        m: RecyclerView.LayoutManager,
        z: Boolean,
        z1: Boolean
    ): Int {
        val itemsBefore: Int
        var laidOutRange: Int
        val orientationHelper: OrientationHelper
        if (m.childCount == 0 || w.itemCount == 0 || view == null || view1 == null) {
            return 0
        }
        val minPosition = Math.min(m.getPosition(view), m.getPosition(view1))
        val maxPosition = Math.max(m.getPosition(view), m.getPosition(view1))
        // With 100 items and visible positions 10..14, z1 false gives 10 and z1 true gives 100 -
        // 14 - 1 = 85; max(0, ...) keeps the count from going negative.
        if (z1) {
            itemsBefore = Math.max(0, ((w.itemCount - maxPosition) - 1))
        } else {
            itemsBefore = Math.max(0, minPosition)
        }
        if (!z) {
            return itemsBefore
        } else {
            // Example: a decorated span of 500 px over 5 items is 100 px per item, so 10 items
            // before gives 1000; with startAfterPadding 0 and view starting at -20, the offset
            // becomes 1000 + 20 = 1020.
            laidOutRange = Math.abs(j.getDecoratedEnd(view1) - j.getDecoratedStart(view))
            orientationHelper = j
            return Math.round((itemsBefore * (laidOutRange / ((Math.abs(m.getPosition(view) - m.getPosition(view1)) + 1).toFloat()))) + (orientationHelper.startAfterPadding - j.getDecoratedStart(view)))
        }
    }

    /**
     * Returns the scrollbar extent. With z false it is the full item count. Otherwise it is the
     * visible pixel span divided by the number of visible items, multiplied by the item count, and
     * truncated toward zero. Example: 500 px over positions 10..14 is 100 px per item, and 100
     * items gives 10000.
     */
    @JvmStatic
    fun computeScrollExtent(
        w: RecyclerView.State,
        j: OrientationHelper,
        view: View?,
        view1: View?,
        m: RecyclerView.LayoutManager,
        z: Boolean
    ): Int {
        val laidOutRange: Int
        if (m.childCount == 0 || w.itemCount == 0 || view == null || view1 == null) {
            return 0
        }
        if (!z) {
            return w.itemCount
        } else {
            laidOutRange = j.getDecoratedEnd(view1) - j.getDecoratedStart(view)
            return (((laidOutRange.toFloat()) / (Math.abs(m.getPosition(view) - m.getPosition(view1)) + 1)) * (w.itemCount.toFloat())).toInt()
        }
    }

    /**
     * Acquires one thread from the database's transaction executor and returns a context that
     * dispatches onto it. The executor task enters runBlocking, resumes this caller with
     * runBlocking's own dispatcher and then blocks on job.join. Coroutines using the returned
     * context therefore run on that held thread until job completes. job is cancelled when the
     * calling coroutine's Job completes or when this suspension is cancelled, and either one frees
     * the thread.
     */
    @JvmStatic
    suspend fun runInTransaction(database: RoomDatabase): CoroutineContext {
        val job = Job()
        // With no Job in the calling context there is no completion hook, and the thread stays
        // held until job completes some other way.
        coroutineContext[Job]?.invokeOnCompletion {
            job.cancel()
        }
        val executor = database.transactionExecutor
        val dispatcher =
            suspendCancellableCoroutine<ContinuationInterceptor> { continuation ->
                continuation.invokeOnCancellation {
                    job.cancel()
                }
                try {
                    // resume is called from inside runBlocking so that the dispatcher handed back
                    // belongs to the event loop of the thread being held.
                    executor.execute {
                        // Hold the executor thread until the transaction job completes.
                        runBlocking {
                            continuation.resume(coroutineContext[ContinuationInterceptor]!!)
                            job.join()
                        }
                    }
                } catch (e: RejectedExecutionException) {
                    // An executor that refuses the task gives the caller an IllegalStateException
                    // wrapping the rejection instead of a dispatcher.
                    continuation.resumeWithException(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.",
                            e
                        )
                    )
                }
            }
        // The TransactionElement carries job and dispatcher so that withTransaction can find the
        // dispatcher later. The thread-local element sets suspendingTransactionId to job's
        // identity hash while code runs in this context.
        return dispatcher + TransactionElement(job, dispatcher) +
            database.suspendingTransactionId.asContextElement(System.identityHashCode(job))
    }

    /**
     * Builds a lazy ViewModel holder whose value is obtained from the store on first access. When
     * factoryProducer is null, the fragment's default factory is used.
     */
    @JvmStatic
    fun <VM : BaseViewModel2> Fragment.createViewModelLazy(
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: (() -> ViewModelProvider.Factory)?,
    ): Lazy<VM> = ViewModelLazy(
        viewModelClass,
        storeProducer,
        factoryProducer ?: { defaultViewModelProviderFactory }
    )

    /**
     * Rejects names that are empty once leading and trailing chars up to ' ' are trimmed; for
     * example, "  " throws IllegalArgumentException.
     */
    @JvmStatic
    fun <T : RoomDatabase> buildDatabase(
        context: Context,
        c: Class<T>,
        name: String
    ): RoomDatabase.Builder<T> {
        if (name.trim { it <= ' ' }.isEmpty()) {
            throw IllegalArgumentException("Cannot build a database with null or empty name." +
                    " If you are trying to create an in memory database, use Room" +
                    ".inMemoryDatabaseBuilder")
        }
        return RoomDatabase.Builder(context, c, name)
    }

    /**
     * Set once setCanvasZ has tried the reflective barrier lookup, even if that lookup failed, so
     * the lookup is never retried.
     */
    @JvmField
    var barriersResolved = false

    /**
     * Switches Z reordering of drawing on or off for the canvas. API 29+ uses enableZ/disableZ,
     * API 28 throws IllegalStateException, and older versions call the barrier methods through
     * reflection. z true inserts a reorder barrier and z false an inorder barrier. A method that
     * could not be found stays null, and the call then does nothing.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    @JvmStatic
    fun setCanvasZ(canvas: Canvas, z: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (z) {
                canvas.enableZ()
            } else {
                canvas.disableZ()
            }
            return
        }
        if (Build.VERSION.SDK_INT == 28) {
            throw IllegalStateException("This method doesn't work on Pie!")
        } else {
            // Looks up both methods once. If the second lookup throws, the first may already be
            // cached while the second stays null.
            if (!barriersResolved) {
                try {
                    reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier").apply {
                        isAccessible = true
                    }
                    inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier").apply {
                        isAccessible = true
                    }
                } catch (e: NoSuchMethodException) {
                    // One or more of the methods we want to call doesn't exist; this VM doesn't support Z
                }
                barriersResolved = true
            }
            try {
                if (z) {
                    reorderBarrierMethod?.invoke(canvas)
                }
                if (!z) {
                    inorderBarrierMethod?.invoke(canvas)
                }
            } catch (e: IllegalAccessException) {
                // Ignore
            } catch (e: InvocationTargetException) {
                // An exception thrown by the barrier method itself surfaces as a RuntimeException
                // wrapping its cause, while an IllegalAccessException is dropped.
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Finds the [NavController] set on the given [View] or on one of its ancestors.
     *
     * @param view the view to search up from
     * @return the locally scoped NavController to this view
     * @throws IllegalStateException if the given View does not have a NavController set
     */
    @JvmStatic
    fun findNavControllerForView(view: View): NavController {
        return findNavControllerInHierarchy(view) ?: throw IllegalStateException(
            "View $view does not have a NavController set"
        )
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController {
        return NavHostFragment.findNavController(fragment)
    }

    /**
     * Walks from view up through its View parents and returns the first NavController stored under
     * the nav_controller_view_tag tag. The tag may hold the controller directly or in a
     * WeakReference. A cleared reference or any other tag type is skipped, and the search goes on
     * upward. The walk returns null for a null start, or when it reaches a parent that is not a
     * View.
     */
    @JvmStatic
    fun findNavControllerInHierarchy(view: View?): NavController? {
        var view = view
        while (view != null) {
            val tag = view.getTag(R.id.nav_controller_view_tag)
            var controller: NavController? = null
            if (tag is WeakReference<*>) {
                controller = (tag as WeakReference<NavController>).get()
            } else if (tag is NavController) {
                controller = tag as NavController?
            }
            if (controller != null) {
                return controller
            }

            val parent = view.getParent()
            view = if (parent is View) parent else null
        }
        return null
    }

    /**
     * Cached value of Trace.TRACE_TAG_APP, read by reflection together with isTagEnabledMethod; it
     * stays 0 until that lookup runs.
     */
    @JvmField
    var traceTagApp: Long = 0

    /**
     * Once this is non-null, isTraceEnabled skips Trace.isEnabled and calls this method
     * reflectively.
     */
    @JvmField
    var isTagEnabledMethod: Method? = null

    /**
     * Reports whether app tracing is on. It first tries Trace.isEnabled. If that method or class
     * is missing, it reads TRACE_TAG_APP and calls isTagEnabled(long) by reflection, caching both.
     * Errors thrown inside isTagEnabled are rethrown, RuntimeExceptions as they are and others
     * wrapped. Any other reflection failure is logged at verbose level and gives false.
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun isTraceEnabled(): Boolean {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled()
            }
        } catch (ignored: NoSuchMethodError) {
            // Method doesn't exist; fall back to looking it up via reflection below.
        } catch (ignored: NoClassDefFoundError) {
            // Method doesn't exist; fall back to looking it up via reflection below.
        }
        try {
            if (isTagEnabledMethod == null) {
                // If this line succeeds but getMethod fails, traceTagApp is set while the method
                // stays null, so the next call tries Trace.isEnabled again.
                traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod =
                    Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
            }
            return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw (cause as RuntimeException?)!!
                } else {
                    throw RuntimeException(cause)
                }
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        }

        return false
    }

    /**
     * Chooses the enter or exit animation for a fragment and returns it as an Animation or
     * Animator, or null for none. isAdded selects the pop animations, and enter picks enter over
     * exit. Sources are tried in order: the fragment's onCreateAnimation, then onCreateAnimator,
     * then a resource id. That id is either the stored animation or one derived from the pending
     * transition.
     */
    @JvmStatic
    fun createFragmentAnimation(
        context: Context,
        fragment: Fragment, enter: Boolean, isAdded: Boolean
    ): AnimationOrAnimator? {
        val nextTransition = if (fragment.mAnimationInfo == null) 0 else fragment.mAnimationInfo.mNextTransition

        val nextAnim = if (isAdded) {
            if (enter) fragment.popEnterAnim else fragment.popExitAnim
        } else {
            if (enter) fragment.enterAnim else fragment.exitAnim
        }

        // Clears the fragment's stored animations so each one serves only one transition; nextAnim
        // already holds the one needed here.
        fragment.setAnimations(0, 0, 0, 0)

        // Clears the container's marker tag for a fragment view that is being removed while
        // visible, before any of the returns below.
        if (fragment.mContainer != null && fragment.mContainer
                .getTag(R.id.visible_removing_fragment_view_tag) != null
        ) {
            fragment.mContainer.setTag(R.id.visible_removing_fragment_view_tag, null)
        }

        // If there's a LayoutTransition, we should never
        // animate changes. The LayoutTransition will animate instead.
        if (fragment.mContainer != null && fragment.mContainer.layoutTransition != null) {
            return null
        }

        // Results from onCreateAnimation and then onCreateAnimator are checked before any resource id.
        val animation = fragment.onCreateAnimation(nextTransition, enter, nextAnim)
        if (animation != null) {
            return AnimationOrAnimator(animation)
        }

        val animator = fragment.onCreateAnimator(nextTransition, enter, nextAnim)
        if (animator != null) {
            return AnimationOrAnimator(animator)
        }

        // A stored nextAnim wins. Only when it is 0 and a transition is pending is an animator
        // chosen; for example, TRANSIT_FRAGMENT_OPEN with enter true gives fragment_open_enter.
        // When both are 0 the id is 0, and the method returns null.
        var animationResource = if (nextAnim == 0 && nextTransition != 0)
            when (nextTransition) {
                FragmentTransaction.TRANSIT_FRAGMENT_OPEN -> if (enter) R.animator.fragment_open_enter else R.animator.fragment_open_exit
                FragmentTransaction.TRANSIT_FRAGMENT_CLOSE -> if (enter) R.animator.fragment_close_enter else R.animator.fragment_close_exit
                FragmentTransaction.TRANSIT_FRAGMENT_FADE -> if (enter) R.animator.fragment_fade_enter else R.animator.fragment_fade_exit
                else -> -1
            }
        else
            nextAnim

        if (animationResource != 0) {
            // A resource of type "anim" is tried as a view Animation first; other types go
            // straight to the Animator attempt.
            val isAnim = "anim" == context.resources.getResourceTypeName(animationResource)
            var loadedAnim = false
            if (isAnim) {
                try {
                    val anim = AnimationUtils.loadAnimation(
                        context,
                        animationResource
                    )
                    if (anim != null) {
                        return AnimationOrAnimator(anim)
                    }
                    // A null result from loadAnimation marks the resource as handled, so no
                    // Animator attempt follows and the method returns null.
                    loadedAnim = true
                } catch (e: Resources.NotFoundException) {
                    // A missing resource is rethrown rather than tried as an Animator.
                    throw e
                } catch (e: RuntimeException) {
                    // Loading as an Animation failed; try it as an Animator below
                }

            }
            if (!loadedAnim) {
                try {
                    val animator = AnimatorInflater.loadAnimator(context, animationResource)
                    if (animator != null) {
                        return AnimationOrAnimator(animator)
                    }
                } catch (e: RuntimeException) {
                    if (isAnim) {
                        // Rethrow the exception since it's likely the resource was
                        // an animation resource but failed to load
                        throw e
                    }
                    // Otherwise try loading the resource as an Animation
                    val anim = AnimationUtils.loadAnimation(context, animationResource)
                    if (anim != null) {
                        return AnimationOrAnimator(anim)
                    }
                }

            }
        }
        return null
    }

    /**
     * Cached reflective Canvas.insertInorderBarrier, used by setCanvasZ when z is false; it is
     * null until resolved, and stays null if the method is absent.
     */
    @JvmField
    var inorderBarrierMethod: Method? = null

    /**
     * Cached reflective Canvas.insertReorderBarrier, used by setCanvasZ when z is true, with the
     * same null rules.
     */
    @JvmField
    var reorderBarrierMethod: Method? = null

    /**
     * Returns an animator that moves property along the points of path; with a null converter the
     * PointF values are set on the property directly.
     */
    @JvmStatic
    fun <T> animatePath(o: T,
                        property: Property<T, PointF>,
                        path: Path): ObjectAnimator {
        return ObjectAnimator.ofObject(o, property, null, path)
    }

    /**
     * Counterpart of addIfAbsent: removes the first equal element and returns null once the list
     * is empty, so callers can drop empty lists. For example, ["a"] minus "a" gives null, an
     * already empty list also gives null, and a null list stays null.
     */
    @JvmStatic
    fun <T> removeAndNullIfEmpty(
        list: ArrayList<T>?,
        o: T
    ): ArrayList<T>? {
        if (list != null) {
            list.remove(o)
            if (list.isEmpty()) {
                return null
            }

        }
        return list
    }

    /**
     * Returns the column index, retrying with the name wrapped in backticks, so "id" is tried and
     * then "`id`"; -1 means neither form exists.
     */
    @JvmStatic
    fun getColumnIndexCompat(cursor: Cursor, name: String): Int {
        val index = cursor.getColumnIndex(name)
        if (index >= 0) {
            return index
        }
        // Fall back to the backtick-quoted column name
        return cursor.getColumnIndex("`$name`")
    }

    /**
     * Same lookup, except that when neither form exists the backtick-quoted retry throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun getColumnIndexOrThrowCompat(cursor: Cursor, name: String): Int {
        val index = cursor.getColumnIndex(name)
        if (index >= 0) {
            return index
        }
        // Fall back to the backtick-quoted column name
        return cursor.getColumnIndexOrThrow("`$name`")
    }

    /**
     * Wraps the query executor once and stores it in backingFieldMap under "QueryDispatcher", so
     * later accesses return the same dispatcher.
     */
    @JvmStatic
    val RoomDatabase.queryDispatcher: CoroutineDispatcher
        get() = backingFieldMap.getOrPut("QueryDispatcher") {
            queryExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher

    /**
     * Retrieve a reference to this [RoomDatabase]'s transaction [CoroutineDispatcher]. This
     * method will lazily initialize the dispatcher, but subsequent calls will be guaranteed to
     * return the same reference.
     */
    @JvmStatic
    val RoomDatabase.transactionDispatcher: CoroutineDispatcher
        get() = backingFieldMap.getOrPut("TransactionDispatcher") {
            // Stored under its own key, separate from the query dispatcher, and built from the
            // transaction executor rather than the query executor.
            transactionExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher

    /**
     * The coroutine scope of this view model, created once with a [SupervisorJob] on
     * [Dispatchers.Main.immediate][kotlinx.coroutines.MainCoroutineDispatcher.immediate].
     */
    @JvmStatic
    val BaseViewModel2.viewModelScope: CoroutineScope
        get() {
            // The scope lives in the ViewModel's tag map under this key, so later reads find it
            // instead of creating another.
            val scope: CoroutineScope? = getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
            if (scope != null) {
                return scope
            }
            // SupervisorJob keeps one failed child from cancelling its siblings or the scope
            // itself.
            val newScope =
                ViewModelCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            // The value that setTagIfAbsent returns is handed back, rather than newScope itself.
            return setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                newScope)
        }

    /**
     * Runs block inside a Room transaction on the pinned transaction thread. A call nested inside
     * another withTransaction reuses the outer dispatcher, and its context keeps the outer
     * TransactionElement, which the !! below relies on. acquire happens before beginTransaction
     * and release after endTransaction. setTransactionSuccessful is reached only when block
     * returns normally, so a thrown exception ends the transaction without marking it successful.
     */
    @JvmStatic
    suspend fun <R> withTransaction(db: RoomDatabase, block: suspend () -> R): R {
        // Reuse the dispatcher of an ongoing transaction, otherwise acquire a new one.
        val transactionContext =
            coroutineContext[TransactionElement]?.transactionDispatcher ?: runInTransaction(db)
        return withContext(transactionContext) {
            val transactionElement = coroutineContext[TransactionElement]!!
            transactionElement.acquire()
            try {
                db.beginTransaction()
                try {
                    val result = block()
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
            } finally {
                transactionElement.release()
            }
        }
    }
}
