/*
 * Lays a colour-wheel bitmap out as a square view and moves MediaSurface selectors to the points
 * of that bitmap whose colour matches each selector's index colour. When the palette reports its
 * bitmap ready, a coroutine in scope runs startSelectors. That adds the containers, pairs focused
 * selectors of near colour through transfer, and positions each one in setSelectorPosition. There
 * the search runs on a background dispatcher and each move is posted back as a
 * PositionSelectorRunnable. updateSelectors keeps the selectors list in step with new data, and
 * the touch listeners drive dragging through the public fields.
 */
package app.fenlalia.colorpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import teldeza.ColorMode
import teldeza.getXYForColor
import teldeza.ColorWheelTouchListener
import timber.log.Timber
import teldeza.MediaSurface
import teldeza.PositionSelectorRunnable
import teldeza.SelectorTouchListener
import teldeza.mapRangeFloat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class ColorWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var lastPoint: Point? = null

    /**
     * Parent of every coroutine launched in scope, so cancelling it cancels them all.
     */
    private val job = Job()

    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + job)

    private var initialized = AtomicBoolean(false)

    @JvmField
    var radius: Float = 0f

    @JvmField
    var centerX: Float = 0f

    private var pinnedIndex = 0

    @JvmField
    var centerY: Float = 0f

    private var contentWidth = 0

    private var contentHeight = 0

    /**
     * 60 dp in pixels, since densityDpi / 160 is the density scale: at 480 dpi this is 3 × 60 =
     * 180 px, and sidePadding below is 30 dp, or 90 px.
     */
    private var topPadding = (context.resources.displayMetrics.densityDpi / 160f * 60f).toInt()

    private var sidePadding = (context.resources.displayMetrics.densityDpi / 160f * 30f).toInt()

    /**
     * Keyed by position: updateSelectors removes by position and adds only selectors whose
     * position is not yet in the list.
     */
    @JvmField
    val selectors = arrayListOf<MediaSurface>()

    /** A drag of the active selector is under way (it moved more than 10 px). */
    @JvmField
    var isDragging = false

    /** The lights of a merged selector are spread around the wheel. */
    @JvmField
    val isExpanded = AtomicBoolean(false)

    /** The merged selector whose lights are spread. */
    @JvmField
    var expandedSelector: MediaSurface? = null

    /** Where the touch on the active selector went down. */
    @JvmField
    var touchStart: Point? = null

    /** Where the active selector was touched, inside the selector. */
    @JvmField
    var touchOffset = PointF()

    /** The wheel colour under the dragged selector. */
    @JvmField
    var selectedColor = 0

    private var touchPoint = PointF()

    /**
     * Until this is set, updateSelectors only stores new selectors, and startSelectors adds them
     * later.
     */
    var selectorsStarted = false

    var isSyncing: Boolean = false

    private var pendingSelector: MediaSurface? = null

    @JvmField
    var activeSelector: MediaSurface? = null

    lateinit var circle: ColorWheelCircle

    private var colorMode: ColorMode = ColorMode.Color

    /**
     * Initialisers and init blocks run in declaration order, so the palette is added first, then
     * circle, then overlay; FrameLayout draws later children on top, so selector containers added
     * afterwards sit above the overlay.
     */
    @JvmField
    val palette = ColorWheelPalette(context).apply {
        onBitmapReady = {
            scope.launch {
                startSelectors()
            }
        }
        // When bitmapApplied is already true the callback is invoked at once; launch on
        // Dispatchers.Main still dispatches startSelectors to the main thread rather than running
        // it inline.
        if (bitmapApplied) onBitmapReady?.invoke()
        setPadding(sidePadding, topPadding, sidePadding, 0)
        addView(this, LayoutParams(-1, -1))
    }

    init {
        circle = ColorWheelCircle(context).apply {
            // For topPadding 180 this gives 360 at the top and 360 / 1.9 truncated to 189 at the
            // bottom.
            setPadding(sidePadding*2, topPadding*2, sidePadding*2, (topPadding*2/1.9).toInt())
            visibility = View.GONE
            addView(this, LayoutParams(-1, -1))
        }

        setOnTouchListener(ColorWheelTouchListener(this@ColorWheelView))
    }

    /** Dims the wheel while the lights of a merged selector are spread. */
    @JvmField
    val overlay = View(context).apply {
        // Black at alpha 128 of 255, about half transparent.
        setBackgroundColor(0x80000000.toInt())
        visibility = View.GONE
        this@ColorWheelView.addView(this, LayoutParams(-1, -1))
    }

    /** The wheel bitmap's offset in this view. */
    val wheelLeft get() = sidePadding

    val wheelTop get() = topPadding

    /**
     * Adds and positions the selectors that are neither isVisible nor isFocused, then positions
     * the focused ones through relocateSelectors; isVisible selectors are left out of both steps.
     */
    private suspend fun startSelectors() {
        selectorsStarted = true
        addAndPositionSelectors(selectors.filter {
            !it.isVisible && !it.isFocused
        })

        relocateSelectors()
    }

    private suspend fun addAndPositionSelectors(newSelectors: List<MediaSurface>) {
        newSelectors.asFlow().collect { selector ->
            Timber.d("Adding selector ${selector.position} to view with color ${selector.index}")
            addSelector(selector)
        }

        // Suspends 50 ms between adding containers and the positioning below, which reads their
        // measured sizes through labelPosition.
        delay(50)

        // Checks all selectors, not only new ones, against the first focused selector at another
        // position with the same isEnded whose red, green and blue each differ by at most 15:
        // 100,200,50 and 110,190,60 pair, while 100,200,50 and 120,200,50 do not, as red differs
        // by 20.
        selectors.forEach { selector ->
            focusedSelectors()
                    .filter { it.position != selector.position && it.isEnded == selector.isEnded }
                    .firstOrNull {
                        Math.abs(Color.red(it.index) - Color.red(selector.index)) <= 15
                                && Math.abs(Color.green(it.index) - Color.green(selector.index)) <= 15
                                && Math.abs(Color.blue(it.index) - Color.blue(selector.index)) <= 15
                    }?.let { current ->
                        selector.isDrawing = true
                        selector.isShuffling = true
                        withContext(Dispatchers.Main) {
                            current.transfer(selector)
                        }
                    }
        }

        // Only new selectors that are not isVisible are positioned, one after another, each
        // waiting for its colour search.
        newSelectors.filter { !it.isVisible }.asFlow().collect {
            setSelectorPosition(it)
        }
    }

    private fun addSelector(selector: MediaSurface) {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        // Removing first lets a container already in this view be added again without addView
        // throwing.
        removeView(selector.container)
        // Shown at once: PositionSelectorRunnable only runs for a selector that has to move.
        selector.container.visibility = View.VISIBLE
        addView(selector.container, params)
        selector.isAdded = true
        selector.thumbnail.setOnTouchListener(SelectorTouchListener(selector, this))
    }

    /**
     * With removeOthers, each selector whose position is missing from newSelectors is dropped and
     * its container removed. For an isVisible one, attach is called on the first remaining
     * selector whose timestamps hold its position. For any other with more than one timestamp, its
     * own attach is called with each remaining selector at its other timestamps.
     */
    suspend fun updateSelectors(newSelectors: List<MediaSurface>, removeOthers: Boolean) {
        if (removeOthers) {
            // The filter builds a separate list first, so removing from selectors inside forEach
            // does not disturb the iteration.
            selectors.filter { selector -> newSelectors.none { it.position == selector.position } }
                    .forEach {
                        selectors.remove(it)
                        if (it.isVisible) {
                            selectors.firstOrNull { other ->
                                other.timestamps.contains(it.position)
                            }?.attach(it)
                        } else {
                            if (it.timestamps.size > 1) {
                                it.timestamps.filter { timestamp ->
                                    timestamp != it.position
                                }.forEach { timestamp ->
                                    selectors.firstOrNull { inner ->
                                        inner.position == timestamp
                                    }?.let { dst ->
                                        it.attach(dst)
                                    }
                                }
                            }
                        }
                        it.container.visibility = View.GONE
                        removeView(it.container)
                    }
        }

        val filter = newSelectors.filter { selector ->
            selectors.none {
                it.position == selector.position
            }
        }
        
        if (filter.isEmpty()) return

        Timber.d("Adding selectors ${newSelectors.map { it.position }}")
        selectors.addAll(filter)
        if (selectorsStarted) {
            // Booleans sort false before true, so selectors whose isReady is false are handled
            // first.
            addAndPositionSelectors(filter.sortedBy { it.isReady })
        }
    }

    /**
     * Returns the first other selector that is not isVisible and lies close by. For a 200 × 200
     * container the horizontal gap must be under (200/2) × 0.4 = 40. The vertical diff must be
     * between -100 and 10. So the other may sit up to 100 px below the selector but only 10 px
     * above it.
     */
    fun findOverlappingSelector(selector: MediaSurface): MediaSurface? {
        return selectors.firstOrNull { other ->
            if (other.position == selector.position) return@firstOrNull false
            val diff = selector.container.y - other.container.y

            !other.isVisible
                    && Math.abs(selector.container.x - other.container.x) < selector.container.measuredWidth/2*0.4
                    && diff <= 10
                    && diff >= -(selector.container.measuredHeight / 2)
        }
    }

    fun setSelectorsVisibility(ids: List<Long>, visible: Boolean) {
        // The ids name the selectors left alone; every other one that is not isVisible is shown or
        // hidden.
        selectors.filter { !ids.contains(it.position) }.filter { !it.isVisible }.forEach {
            it.container.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun selectorsWithIds(ids: List<Long>) = selectors.filter { it.position in ids }

    fun focusedSelectors() = selectors.filter { !it.isVisible && it.isFocused }

    /**
     * Horizontal centre of the container, 10 px below the thumbnail's measured height;
     * setSelectorPosition offsets the target point by it.
     */
    fun labelPosition(selector: MediaSurface) = Point(selector.container.measuredWidth/2, selector.thumbnail.measuredHeight+10)

    private suspend fun relocateSelectors() {
        focusedSelectors().forEach {
            Timber.d("OnBitMapLoaded, setting position for ${it.position}")
            setSelectorPosition(it)
        }
    }

    fun setBitmap(bitmap: Bitmap, colorMode: ColorMode) {
        // Stored before the bitmap is applied; setSelectorPosition reads both.
        this.colorMode = colorMode
        palette.applyBitmap(bitmap)
    }

    //Try to position selector on correct color
    private suspend fun setSelectorPosition(selector: MediaSurface) {
        
        // The search runs on Dispatchers.Default, and moves are handed to post, whose runnables
        // run on the UI thread. Without a bitmap nothing happens.
        withContext(Dispatchers.Default) {
            val bitmap = palette.bitmap ?: return@withContext

            when {
                // A selector is skipped when its index is transparent or when isEnded is false in
                // ColorMode.Whites or true in any other mode. A skipped one stops drawing and,
                // unless isEnabled, is sent to the bitmap centre, 450, 450 for a 900 × 900 bitmap.
                selector.index == Color.TRANSPARENT
                        || ((selector.isEnded && colorMode != ColorMode.Whites) || (!selector.isEnded && colorMode == ColorMode.Whites)) -> {
                    selector.isDrawing = false

                    if (!selector.isEnabled) {
                        post(PositionSelectorRunnable(selector, bitmap.width / 2f, bitmap.height / 2f))
                        selector.isShuffling = true
                    }
                    return@withContext
                }
            }

            withContext(Dispatchers.Default) {
                getXYForColor(selector.index, bitmap)
            }.apply {
                //Move the selector to the found color, according to the brightness of the color
                val drawing = distance < 50
                selector.isDrawing = drawing

                if (!selector.isEnabled || drawing) {
                    if (Math.abs(selector.container.x - x) > 20 || Math.abs(selector.container.y - y) > 20) {
                        selector.isShuffling = true
                        Timber.d("Found color on: X$x Y$y")
                        val labelPosition = labelPosition(selector)
                        // The bitmap's 0..width range is mapped onto -diffX..width - diffX, and
                        // likewise for y. With sidePadding 90 and a label x of 100, diffX is 10
                        // and the target range is -10..width - 10.
                        val diffX = Math.abs(sidePadding - labelPosition.x).toFloat()
                        val diffY = Math.abs(topPadding - labelPosition.y).toFloat()
                        x = mapRangeFloat(x, 0f, bitmap.width.toFloat(), -diffX, bitmap.width - diffX)
                        y = mapRangeFloat(y, 0f, bitmap.height.toFloat(), -diffY, bitmap.height - diffY)
                        post(PositionSelectorRunnable(selector, x, y))

                        if (drawing) {
                            pinnedIndex = selector.index
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // After this, any launch in scope, including a later onBitmapReady, is cancelled at once,
        // so selectors are not restarted if the view is reattached.
        job.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The smaller offered size is used for both dimensions, so 1080 × 1920 becomes 1080 ×
        // 1080.
        val diameter = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // There is no bottom padding. At 1080 × 1080 with sidePadding 90 and topPadding 180, both
        // content sizes are 900, giving radius 450 and centre 450, 450, counted from the padding
        // corner rather than the view origin.
        contentWidth = w - sidePadding - sidePadding
        contentHeight = h - topPadding

        radius = Math.min(contentWidth, contentHeight) * 0.5f

        // A negative radius means the padding exceeds the size, and the centre then keeps its last
        // values; a radius of 0 still updates it.
        if (radius < 0) return

        centerX = contentWidth * 0.5f
        centerY = contentHeight * 0.5f
    }
}
