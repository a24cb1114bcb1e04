/*
 * Provides stateless top-level helpers for connection states, navigation, bridge API error
 * parsing, range scaling, view binding, bridge light states, network result wrapping, concurrent
 * sync runs, billing DAO writes and WorkManager int codes. The helpers share no state and can be
 * called in any order. A network call flows from Call.executeCall into a ResponseResult.
 * toNetworkResult then turns that into a success, API-error or failure result, using
 * parseResponseErrors on the error body. runSyncForId delegates to runSyncCollection, and intValue
 * and toWorkState are inverse mappings so a stored work state round-trips.
 */
@file:JvmName("HueExtensionsKt")

package teldeza

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.forEach
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.navOptions
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.WorkInfo
import app.fenlalia.R
import app.fenlalia.base.data.entities.ResponseError
import app.fenlalia.base.data.entities.ResponseErrorResult
import app.fenlalia.base.data.entities.ResponseResult
import app.fenlalia.hueApi.domain.entities.light.HueLightState
import app.fenlalia.hueApi.domain.entities.light.LightType
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.HttpException
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * True for CONNECTED and CONNECTED_REMOTE; CONNECTION_PAUSED counts only when includePortalOnly is
 * set, and every other state is false.
 */
fun ConnectionState2.isConnected(includePortalOnly: Boolean) =
    this in listOf(ConnectionState2.CONNECTED,
                   ConnectionState2.CONNECTED_REMOTE) ||
            (includePortalOnly && this == ConnectionState2.CONNECTION_PAUSED)

/** The per-bridge state a failed sync leaves: an unknown key needs a new push-link, anything else is a lost connection. */
val ReturnCode.connectionState: ConnectionState2
    get() = when (this) {
        ReturnCode.SUCCESS -> ConnectionState2.CONNECTED
        ReturnCode.UNAUTHORIZED_USER -> ConnectionState2.PUSH_LINK_REQUIRED
        else -> ConnectionState2.DISCONNECTED
    }

/**
 * Navigates with the app's enter and exit animations and single-top launch, returning false
 * instead of throwing when the controller rejects the destination with IllegalArgumentException.
 * With popToFirst the back stack is popped up to the graph's first leaf destination.
 */
fun NavController.navigateClearingBackStack(
        destinationId: Int,
        popToFirst: Boolean = false): Boolean {
    val startId = if (popToFirst) {
        var start: NavDestination = graph
        // Nested graphs are destinations too, so the loop descends through each graph's start
        // destination until it reaches a non-graph node; a start id with no node makes the !!
        // throw.
        while (start is NavGraph) start = start.findNode(start.startDestination)!!
        start.id
    } else -1
    val navOptions = navOptions {
        anim {
            enter = R.anim.enter_anim
            exit = R.anim.exit_anim
            popEnter = R.anim.pop_enter_anim
            popExit = R.anim.pop_exit_anim
        }
        launchSingleTop = true
        // -1 is the value NavOptions holds when no popUpTo is set, so without popToFirst nothing
        // is popped by id.
        popUpTo = startId
    }
    return try {
        this.navigate(destinationId,
                      null,
                      navOptions)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Null or blank input returns null, and so does any text Moshi cannot parse, because every
 * exception is caught. Text starting with '[' is read as a JSON array; anything else as one
 * object, wrapped in a list that is empty when fromJson returns null.
 */
@Suppress("TooGenericExceptionCaught")
fun String?.parseResponseErrors(): List<ResponseErrorResult>? = if (this.isNullOrBlank()) null else {
    // A new Moshi instance is built on each call.
    val moshi = Moshi.Builder().build()

    try {
        when (this.startsWith('[')) {
            true -> moshi.adapter<List<ResponseErrorResult>>(
                    Types.newParameterizedType(
                            List::class.java,
                            ResponseErrorResult::class.java))
                    .fromJson(this)
            false -> listOfNotNull(moshi.adapter(ResponseErrorResult::class.java)
                                           .fromJson(this))
        }
    } catch (e: Exception) {
        //badly formatted errors which aren't json
        null
    }
}

/**
 * Rescales num linearly from [min, max] to [newMin, newMax] in Int arithmetic, multiplying before
 * dividing and truncating toward zero. Example: mapRange(127, 0, 254, 1, 100) is 127*99/254 + 1 =
 * 12573/254 + 1 = 49 + 1 = 50. num outside the range is not clamped, and min equal to max throws
 * ArithmeticException.
 */
fun mapRange(
        num: Int,
        min: Int,
        max: Int,
        newMin: Int,
        newMax: Int): Int = (num - min) * (newMax - newMin) / (max - min) + newMin

/**
 * Same formula in Float, so min equal to max gives infinity or NaN instead of throwing; e.g. 0.5
 * in [0, 1] to [1, 254] gives 0.5*253 + 1 = 127.5.
 */
fun mapRangeFloat(
        num: Float,
        min: Float,
        max: Float,
        newMin: Float,
        newMax: Float): Float = (num - min) * (newMax - newMin) / (max - min) + newMin

/**
 * Null colors leave the background untouched. An empty array still installs a plain
 * GradientDrawable, one colour gives a solid fill, and two or more give a left-to-right or
 * top-to-bottom gradient.
 */
fun setGradientBackground(view: View, colors: IntArray?, horizontal: Boolean, rounded: Boolean) {
    if (colors == null) return
    // the corner radius depends on the measured height
    view.doOnPreDraw {
        view.background = GradientDrawable().apply {
            if (colors.size > 1) {
                orientation = if (horizontal) GradientDrawable.Orientation.LEFT_RIGHT
                else GradientDrawable.Orientation.TOP_BOTTOM
                this.colors = colors
            } else if (colors.isNotEmpty()) {
                setColor(colors[0])
            }
            // Half the height rounds the short sides fully into a pill; a 48 px tall view gets a
            // 24 px radius.
            if (rounded) cornerRadius = it.height / 2f
        }
    }
}

/**
 * Null clears the text but keeps the last colour. Both connected states show the same green text,
 * and both push-link states are blue with different strings. Every other state, CONNECTION_PAUSED
 * included, shows the red disconnected text.
 */
fun setConnectionStatusText(view: TextView, state: ConnectionState2?) {
    when (state) {
        null -> {
            view.text = ""
        }
        ConnectionState2.CONNECTED -> {
            view.text = view.resources.getString(R.string.txt_connected)
            view.setTextColor(ContextCompat.getColor(view.context,
                                                     R.color.google_green))
        }
        ConnectionState2.CONNECTED_REMOTE -> {
            view.text = view.resources.getString(R.string.txt_connected)
            view.setTextColor(ContextCompat.getColor(view.context,
                                                     R.color.google_green))
        }
        ConnectionState2.CONNECTING -> {
            view.text = view.resources.getString(R.string.txt_connecting)
            view.setTextColor(ContextCompat.getColor(view.context,
                                                     R.color.google_orange))
        }
        ConnectionState2.PUSH_LINKING -> {
            view.text = view.resources.getString(R.string.txt_waiting_for_pushlink_short)
            view.setTextColor(ContextCompat.getColor(view.context,
                                                     R.color.google_blue))
        }
        ConnectionState2.PUSH_LINK_REQUIRED -> {
            view.text = view.resources.getString(R.string.txt_needs_pushlink)
            view.setTextColor(ContextCompat.getColor(view.context,
                                                     R.color.google_blue))
        }
        else -> {
            view.text = view.resources.getString(R.string.txt_disconnected)
            view.setTextColor(ContextCompat.getColor(view.context,
                                                     R.color.google_red))
        }
    }
}

/**
 * Mutates the enabled commands in place; disabled ones keep their brightness.
 */
fun List<HueCommand>.applyToSelected(brightness: Int) = filter {
    it.isEnabled
}.forEach { it.brightness = brightness }

/**
 * Tint and enabled flag are set together so the colour matches whether the button can be pressed.
 */
fun setButtonEnabled(button: Button, enabled: Boolean) {
    button.backgroundTintList = when (enabled) {
        true -> ColorStateList.valueOf(ContextCompat.getColor(button.context, R.color.reply_orange_200))
        false -> ColorStateList.valueOf(ContextCompat.getColor(button.context, R.color.gray))
    }
    button.isEnabled = enabled
}

/**
 * Glide loads the resource into the view in place of a direct setImageResource.
 */
fun loadImage(imageView: ImageView, resId: Int) {
    Glide.with(imageView).load(resId).into(imageView)
}

/**
 * Runs at the next pre-draw. restart rewinds to progress 0 before playing; otherwise playback
 * continues from the current frame.
 */
fun setLottieAnimation(lottieAnimationView: LottieAnimationView, playing: Boolean, restart: Boolean) {
    lottieAnimationView.doOnPreDraw {
        if (playing) {
            if (restart) lottieAnimationView.progress = 0f
            lottieAnimationView.playAnimation()
        } else {
            lottieAnimationView.pauseAnimation()
        }
    }
}

/**
 * Below API 23 nothing changes. Black sets the light-status-bar flag for dark icons; any other
 * colour assigns 0, which clears every system UI flag on the view.
 */
fun setStatusBarStyle(view: View, color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        view.systemUiVisibility = if (color == Color.BLACK) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }
}

/**
 * Applies one SRC_ATOP colour filter to the overflow icon on API 23 and up, to visible menu items
 * and to the navigation icon. Items with an icon get the filter on the icon; items without one are
 * looked up as views by item id and recoloured as text.
 */
fun tintToolbar(toolbar: Toolbar, color: Int) {
    val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        toolbar.overflowIcon?.let {
            it.colorFilter = filter
            toolbar.overflowIcon = it
        }
    }
    toolbar.menu.forEach { item ->
        if (item.isVisible) {
            // Items that are not shown as views, such as overflow entries, return null here and
            // are skipped by the TextView check.
            val view = toolbar.findViewById<View>(item.itemId)
            if (item.icon != null) {
                item.icon?.colorFilter = filter
            } else if (view is TextView) {
                view.setTextColor(color)
            }
        }
    }
    toolbar.navigationIcon?.let {
        it.colorFilter = filter
        toolbar.navigationIcon = it
    }
}

/**
 * Columns are the floor of availableWidth / itemWidth: 1000 px over 320 px items is 3.125, so
 * three grid columns with spacing. Fewer than two columns falls back to a vertical list. Each call
 * adds another item decoration without removing earlier ones.
 */
fun RecyclerView.setupGridLayout(context: Context, availableWidth: Int, itemWidth: Double, spacing: Int) {
    val columns = Math.floor(availableWidth / itemWidth).toInt()
    if (columns >= 2) {
        layoutManager = GridLayoutManager(context, columns)
        addItemDecoration(GridSpacingItemDecoration(columns, false, spacing))
    } else {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
}

fun setSwitcherText(switcher: TextSwitcher, text: String?) {
    // The first text goes into the shown view; a new one slides in, and the same one again stays.
    val shown = (switcher.currentView as TextView).text
    // setCurrentText swaps the text without animating, while setText runs the switcher's in and
    // out animations.
    if (shown.isEmpty()) switcher.setCurrentText(text)
    else if (shown.toString() != text) switcher.setText(text ?: "")
}

/**
 * Builds an ItemSyncer whose insert, update and delete all go to one DAO. The same id function
 * fills two parameter slots because both entity types are ET.
 */
fun <ET : Identifiable, NID> localSyncHandler(
        entityDao: EntityDao<in ET>,
        localEntityToIdFunc: suspend (ET) -> NID,
        mapper: suspend (ET, ET?) -> ET,
        logger: Logger3): ItemSyncer<ET, ET, NID> = ItemSyncer(
        entityDao::insert,
        entityDao::update,
        entityDao::delete,
        localEntityToIdFunc,
        localEntityToIdFunc,
        mapper,
        logger)

/**
 * Composes enrich before map: an S is first turned into F and then mapped to T.
 */
fun <F, S, T> BridgeMapper<F, T>.withEnrichment(enrich: (S) -> F): suspend (S) -> T = { map(enrich(it)) }

/**
 * Reads the light's fields once, then picks the colour field by the light type's ordinal. Types
 * other than 3, 4 and 5 send only on and brightness.
 */
fun Light.toHueLightState(): HueLightState {
    val on = isOn
    val bri = brightness
    val rgb = color
    val lightModel = modelId
    val lightType = LightType.fromValue(lightTypeId)
    // types with ordinal 3 and 5 take xy colours, type 4 a colour temperature
    return when (lightType.ordinal) {
        4 -> {
            val xy = ColorConverter.calculateXY(rgb, lightModel)
            // n is derived from the xy pair given by ColorConverter. The cubic in n is then
            // inverted and scaled by one million into the mired value sent as ct, truncated
            // through Float to Int.
            val n = (xy[0] - 0.332) / (0.1858 - xy[1])
            val mired = (1 / (6831 * n + (Math.pow(n, 2.0) * 3601 + Math.pow(n, 3.0) * 437) + 5517) * 1000000)
                    .toFloat().toInt()
            HueLightState(on = on, bri = bri, ct = mired)
        }
        3, 5 -> HueLightState(on = on, bri = bri, xy = ColorConverter.calculateXY(rgb, lightModel).toList())
        else -> HueLightState(on = on, bri = bri)
    }
}

/**
 * Adapts the mapper to a suspend lambda for parameters that take a function.
 */
fun <F, T> BridgeMapper<F, T>.asSuspendFunction(): suspend (F) -> T = { map(it) }

/**
 * Wraps this mapper in MapToListMapper so it accepts and returns lists.
 */
fun <F, T> BridgeMapper<F, T>.forLists(): BridgeMapper<List<F>, List<T>> = MapToListMapper(this)

/**
 * Identity mapping: the response body itself becomes the success value.
 */
suspend fun <T : Any> ResponseResult<T>.toNetworkResult(): NetworkResult<T> = toNetworkResult { it }

/**
 * Classifies a ResponseResult. A stored exception or missing response gives FailureResult with
 * that exception, which may be null. The HUE_API_ERROR status code gives ApiErrorResult with the
 * parsed errors, and any other non-success code gives FailureResult wrapping HttpException.
 * Success maps the body. Exceptions from map, from body()!! on an empty body or from reading the
 * error body also end as FailureResult.
 */
@Suppress("TooGenericExceptionCaught")
suspend fun <T : Any, E> ResponseResult<T>.toNetworkResult(map: suspend (T) -> E): NetworkResult<E> = try {
    val httpResponse = response
    if (exception != null || httpResponse == null) {
        FailureResult(exception)
    } else if (!httpResponse.isSuccessful) {
        if (httpResponse.code() == ReturnCode.HUE_API_ERROR.code) {
            // Results without an error field are dropped, and an unparseable or empty body still
            // yields an ApiErrorResult, with an empty list.
            val errors: List<ResponseError> = httpResponse.errorBody()?.string().parseResponseErrors()
                    ?.mapNotNull { it.error } ?: emptyList()
            ApiErrorResult(errors)
        } else {
            FailureResult(HttpException(httpResponse))
        }
    } else {
        if (!httpResponse.isSuccessful) throw HttpException(httpResponse)
        val mapped = map(httpResponse.body()!!)
        // The flag is true when raw().cacheResponse() is null, that is, no cached response was
        // involved.
        SuccessResult(mapped, httpResponse.raw().cacheResponse() == null)
    }
} catch (e: Exception) {
    FailureResult(e)
}

/**
 * Hidden bars and progress of 1 or less both show progress 1: visible with progress 0 gives 1, and
 * hidden with progress 80 also gives 1. Animation runs only when requested, the bar is laid out
 * and its visibility actually changes; otherwise progress and visibility are set directly.
 */
fun setSeekBarProgress(seekBar: SeekBar, visible: Boolean, progress: Int, animate: Boolean) {
    val target = when (progress > 1 && visible) {
        true -> progress
        false -> 1
    }
    val visibility = if (visible) View.VISIBLE else View.INVISIBLE
    if (animate && seekBar.isLaidOut && seekBar.visibility != visibility) {
        if (visible) {
            if (seekBar.visibility != View.VISIBLE) {
                seekBar.visibility = View.VISIBLE
                seekBar.startAnimation(AnimationUtils.loadAnimation(seekBar.context, R.anim.fade_in).apply {
                    duration = 200
                })
            }
            seekBar.startAnimation(ProgressAnimation(seekBar, seekBar.progress, target).apply {
                duration = 200
            })
        } else {
            // Fade-out and progress run together in one AnimationSet; the view is already
            // INVISIBLE, but a parent keeps drawing a child while it has an animation attached.
            val set = AnimationSet(true)
            if (seekBar.visibility != View.INVISIBLE) {
                seekBar.visibility = View.INVISIBLE
                set.addAnimation(AnimationUtils.loadAnimation(seekBar.context, R.anim.fade_out).apply {
                    duration = 200
                })
            }
            set.addAnimation(ProgressAnimation(seekBar, seekBar.progress, target).apply {
                duration = 200
            })
            seekBar.startAnimation(set)
        }
        return
    }
    seekBar.progress = target
    if (seekBar.visibility != visibility) {
        seekBar.visibility = visibility
    }
}

/**
 * On API 28 and up, a layout listener pads the toolbar's top by the cutout's safe inset, and uses
 * 0 while no insets are available. cutoutTop holds the last applied inset, so padding and
 * requestLayout happen only on change. This ends the cycle when the new layout fires the listener
 * again.
 */
fun Activity.applyDisplayCutout(appBar: AppBarLayout, toolbar: Toolbar) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        var cutoutTop = 0
        appBar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val insetTop = window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
            if (insetTop != cutoutTop) {
                cutoutTop = insetTop
                toolbar.setPadding(toolbar.paddingLeft, insetTop, toolbar.paddingRight, toolbar.paddingBottom)
                appBar.requestLayout()
            }
        }
    }
}

/** Makes the fragment's toolbar the activity's action bar and keeps it below a display cutout. */
fun Fragment.setupToolbar(appBar: AppBarLayout, toolbar: Toolbar) {
    // Throws if the fragment is not attached or its activity is not an AppCompatActivity.
    val activity = requireActivity() as AppCompatActivity
    activity.setSupportActionBar(toolbar)
    activity.applyDisplayCutout(appBar, toolbar)
}

/**
 * True when the list is non-empty and all commands share one isEnabled value, all on or all off;
 * an empty list gives false.
 */
fun List<HueCommand>.hasSingleDistinctValue() =
        this.distinctBy { it.isEnabled }.size == 1

/**
 * True for an empty list.
 */
fun List<Light>.allOn() = all { it.isOn }

/**
 * False for an empty list.
 */
fun List<HueCommand>.anyEnabled() = this.any { it.isEnabled }

/**
 * True for an empty list.
 */
fun List<Toggleable2>.allStreaming() = all { it.config == LightMode.STREAMING }

fun List<HueCommand>.countEnabled() = this.count { it.isEnabled }

/**
 * Integer mean of brightness; with enabledOnly, disabled commands add 0 and are taken out of the
 * divisor. Example: 100, 50 and a disabled 30 give 150/2 = 75. When no command counts, it returns
 * 0 instead of dividing by zero.
 */
fun List<HueCommand>.averageOf(enabledOnly: Boolean): Int {
    var count: Int = size
    return this.sumBy {
        return@sumBy if (!enabledOnly || it.isEnabled) it.brightness
        else {
            count--
            0
        }
    }.takeIf { count > 0 }?.div(count) ?: 0
}

/**
 * Reads a Java object stream of an int count, followed for each entry by a UTF string parsed as a
 * Uri and a persistable flag. Null input gives an empty holder. An IOException keeps the entries
 * read before it, and a count of zero or less reads none. Each stream is closed in its own try, so
 * a failure closing one still closes the other.
 */
fun ByteArray?.deserializeUriList(): UriListHolder {
    val uriListHolder = UriListHolder()

    if (this != null) {
        var bis: ByteArrayInputStream? = null
        var ois: ObjectInputStream? = null
        try {
            bis = ByteArrayInputStream(this)
            ois = ObjectInputStream(bis)
            var size = ois.readInt()
            while (size > 0) {
                val uri = Uri.parse(ois.readUTF())
                val persistable = ois.readBoolean()
                uriListHolder.entries.add(UriListHolder.Entry(uri, persistable))
                size--
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                ois?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    return uriListHolder
}

/**
 * Same as getIds(true).
 */
inline val List<HueCommand>.selectedIds
    get() = getIds(true)

/**
 * With countDisabled true, only enabled commands with a non-zero id are kept. With false, every id
 * is returned, including disabled commands and 0.
 */
inline fun List<HueCommand>.getIds(countDisabled: Boolean = true) =
        filter { (it.isEnabled && it.id != 0) || !countDisabled }.map(HueCommand::id).toIntArray()

/**
 * Maps and syncs all items concurrently as children of one coroutineScope, so the call returns
 * only after every item finishes. An item that throws is logged and contributes an empty list
 * instead of cancelling the others. postExecute gets the whole collection only if validate accepts
 * every per-item list, which always holds for an empty collection. The per-item lists are then
 * flattened in item order.
 */
suspend fun <ET, NT> runSyncCollection(
        cs: Collection<ET>,
        mapItemToNetwork: suspend ET.() -> NT,
        performSync: suspend (NT) -> List<ReturnCode?>,
        validate: suspend (List<ReturnCode?>) -> Boolean,
        postExecute: suspend (Collection<ET>) -> Unit,
        logger: Logger3): List<ReturnCode?> = coroutineScope {
    cs.map { item ->
        async {
            try {
                performSync(item.mapItemToNetwork())
            } catch (e: Exception) {
                logger.error(e)
                emptyList<ReturnCode?>()
            }
        }
    }.awaitAll().also { results ->
        if (results.all { validate(it) }) postExecute(cs)
    }
}.flatten()

/**
 * Sync for one id; postExecute is adapted to run once with targetId when validation passes.
 */
suspend fun <NT> runSyncForId(
        targetId: Long,
        mapItemToNetwork: suspend Long.() -> NT,
        performSync: suspend (NT) -> List<ReturnCode?>,
        validate: suspend (List<ReturnCode?>) -> Boolean,
        postExecute: suspend (Long) -> Unit,
        logger: Logger3): List<ReturnCode?> = runSyncCollection(
        listOf(targetId),
        mapItemToNetwork,
        performSync,
        validate,
        { ids -> ids.forEach { postExecute(it) } },
        logger)

/**
 * Executes synchronously and blocks the calling thread; any exception is stored instead of thrown,
 * for toNetworkResult to classify.
 */
fun <T : Any> Call<T>.executeCall(): ResponseResult<T> = try {
    ResponseResult(response = this.execute())
} catch (e: Exception) {
    ResponseResult(response = null,
                   exception = e)
}

/**
 * flatMapLatest cancels the inner flow of the previous value when a new value arrives, so only the
 * newest one is collected.
 */
fun <T, R> Flow<T>.transformFlow(transform: suspend (T) -> Flow<R>) = this.flatMapLatest {
    transform(it)
}

/**
 * Clears any running animation first, so a fillAfter alpha from fadeViewVisibility cannot keep the
 * view faded.
 */
fun setViewVisibility(view: View, hide: Boolean) {
    view.clearAnimation()
    view.visibility = if (hide) View.GONE else View.VISIBLE
}

/**
 * Cancels any current animation, sets the final visibility at once and then animates alpha over
 * 200 ms: 0 to 1 when showing, 1 to 0 when hiding. fillAfter holds the end alpha after the
 * animation finishes.
 */
fun fadeViewVisibility(view: View, hide: Boolean) {
    val target = ! hide
    view.animation?.cancel()
    view.animation  = null
    view.visibility = if (target) View.VISIBLE else View.GONE
    AlphaAnimation(
            if (target) 0.0f else 1.0f,
            if (! target) 0.0f else 1.0f
                  ).apply {
        duration = 200
        fillAfter = true

        view.startAnimation(this)
    }
}

/**
 * Dispatches each setting by runtime type; settings of any other BaseSetting type are ignored.
 */
fun NotificationStatusOps.insertEntitlements(vararg entitlements: BaseSetting) {
    entitlements.forEach {
        when (it) {
            is NotificationStatus -> this.insertNotificationStatus(it)
            is NotificationPeriodStatus -> this.insertPeriodStatus(it)
        }
    }
}

/**
 * Each purchase is written with its own call.
 */
fun SubscriptionDao.insertPurchases(vararg purchases: Purchase) {
    purchases.forEach {
        insertOrUpdateSubscriptions(it)
    }
}

/**
 * Keeps an existing row's canPurchase, or true for a new SKU, and takes all other fields from the
 * given details. originalJson is the toString() text after its fixed prefix. Returns the same
 * SkuDetails object.
 */
fun SkuDao.upsertSkuDetails(skuDetails: SkuDetails): SkuDetails = skuDetails.apply {
    val oldPref = find(skuDetails.sku)?.canPurchase ?: true

    insert(AugmentedSkuDetails(canPurchase = oldPref,
                    originalJson = skuDetails.toString().substring("SkuDetails: ".length),
                    sku = skuDetails.sku,
                    type = skuDetails.type,
                    price = skuDetails.price,
                    title = skuDetails.title,
                    description = skuDetails.description))
}

/**
 * An existing SKU has only its purchase flag updated; a new SKU gets a row with that flag and null
 * details.
 */
fun SkuDao.upsertSkuState(sku: String, enabled: Boolean) {
    if (find(sku) != null) {
        updateSkuState(sku, enabled)
    } else {
        insert(AugmentedSkuDetails(sku = sku, canPurchase = enabled, type = null, price = null, title = null,
                description = null, originalJson = null))
    }
}

/**
 * Launches with interactor.events as the coroutine context and calls f for each state value until
 * the flow completes or the scope is cancelled.
 */
fun <I : TypedProvider<T>, T : Any> CoroutineScope.launchInteractor(
        interactor: I,
        f: suspend (T) -> Unit) {
    launch(interactor.events) {
        interactor.state.collect { f(it) }
    }
}

/**
 * Hands the state flow itself to f, which then decides how to collect it.
 */
fun <I : TypedProvider<T>, T : Any> CoroutineScope.launchInteractorFlow(
        interactor: I,
        f: suspend (Flow<T>) -> Unit) {
    launch(interactor.events) {
        f(interactor.state)
    }
}

/**
 * Codes 0 to 4 map to WorkManager network types; any other value throws.
 */
fun Int.toNetworkType() = when (this) {
    0 -> NetworkType.NOT_REQUIRED
    1 -> NetworkType.CONNECTED
    2 -> NetworkType.UNMETERED
    3 -> NetworkType.NOT_ROAMING
    4 -> NetworkType.METERED
    else -> throw IllegalArgumentException("Could not convert $this to NetworkType")
}

/**
 * 0 is exponential and 1 linear backoff; any other value throws.
 */
fun Int.toBackoffPolicy() = when (this) {
    0 -> BackoffPolicy.EXPONENTIAL
    1 -> BackoffPolicy.LINEAR
    else -> throw IllegalArgumentException("Could not convert $this to BackoffPolicy")
}

/**
 * Covers all six states, and toWorkState maps each code back, so intValue followed by toWorkState
 * returns the same state.
 */
val WorkInfo.State.intValue
    get() = when (this) {
        WorkInfo.State.ENQUEUED -> 0
        WorkInfo.State.RUNNING -> 1
        WorkInfo.State.SUCCEEDED -> 2
        WorkInfo.State.FAILED -> 3
        WorkInfo.State.BLOCKED -> 4
        WorkInfo.State.CANCELLED -> 5
    }

/**
 * Values outside 0 to 5 throw IllegalArgumentException.
 */
fun Int.toWorkState() = when (this) {
    0 -> WorkInfo.State.ENQUEUED
    1 -> WorkInfo.State.RUNNING
    2 -> WorkInfo.State.SUCCEEDED
    3 -> WorkInfo.State.FAILED
    4 -> WorkInfo.State.BLOCKED
    5 -> WorkInfo.State.CANCELLED
    else -> throw IllegalArgumentException("Could not convert $this to State")
}
