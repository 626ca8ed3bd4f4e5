package android.support.v4.media

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cache.DataSource
import cache.ExoDataSource
import com.app.music.notification.NotificationConfig
import com.arialyy.aria.util.ALog
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import forwarding.Forwarder
import kotlin.jvm.internal.ufeb9ufec5ufecdu632_2
import merge.MergedResult
import merge.Merger
import payload.Payload
import java.nio.ByteBuffer
import java.util.HashMap

abstract class ufed5ufe8fufeadufe8e_2 {
    companion object {

    @JvmStatic
    fun flush(forward: Forwarder, payload: Payload, channelId: Int) {
        forward.forward(channelId, payload)
    }

    @JvmStatic
    fun scale(centerX: Float, centerY: Float, widthScale: Float, heightScale: Float): Float {
        // Computes widthScale * (centerX - centerY) + heightScale; for example 2 * (5 - 3) + 1 =
        // 5.
        return widthScale * (centerX - centerY) + heightScale
    }

    @JvmStatic
    fun concatEnsuredTextLength(inputMain: String?, inputSec: String?): StringBuilder {
        // StringBuilder.append writes "null" for a null argument, so null inputs never throw here;
        // this holds for every append helper below.
        return StringBuilder().append(inputMain).append(inputSec)
    }

    @JvmStatic
    fun stringFetchBrief(info: HashMap<*, *>, flag: String?, appendEnDir: RequestManager): BaseRequestOptions<*> {
        // A missing key or a null flag gives the text "null", which is still passed on.
        return appendEnDir.load(info[flag].toString()).centerCrop()
    }

    // Reads the stored "exo_len" value, or -1 when it is absent.
    @JvmStatic
    fun execChunkCallback(info: DataSource): Long {
        // Throws ClassCastException if the source is not an ExoDataSource.
        val info2: ExoDataSource = info as ExoDataSource
        // A missing key yields -1; the stored bytes are read as a big-endian long, so an array
        // shorter than 8 bytes throws BufferUnderflowException.
        var danceKey: ByteArray? = info2.metadata["exo_len"] as ByteArray?
        return danceKey?.let {
            ByteBuffer.wrap(it).long
        } ?: -1L
    }

    @JvmStatic
    fun verboseCacheNonPlain(info: HashMap<*, *>, dataType: String?, hover: AppCompatTextView) {
        // An absent key shows the literal text "null" in the view.
        hover.text = info[dataType].toString()
    }

    @JvmStatic
    fun integer_append(info: Int, primPath: String, caption: String?): StringBuilder {
        return StringBuilder(primPath).append(info).append(caption)
    }

    @JvmStatic
    fun appendIntAndText(info: StringBuilder, tag: String?, caption: Int): String {
        // The number goes before the tag, and the passed builder is modified in place, not copied.
        info.append(caption)
        info.append(tag)
        return info.toString()
    }

    // Throws a sanitized NullPointerException when flag is zero.
    @JvmStatic
    fun checkNotNullValue(flag: Int, name: String?) {
        // Zero means the value was null; any other flag returns without effect.
        if (flag == 0) {
            val exception = NullPointerException(getInfoList(name, " must not be null"))
            ufeb9ufec5ufecdu632_2.فﻍﺥﻙ(exception, ufeb9ufec5ufecdu632_2::class.java.name)
            // The exception is passed to the ufeb9ufec5ufecdu632_2 helper with that class's name
            // before being thrown, so the thrown trace is shaped before the caller sees it.
            throw exception
        }
    }

    @JvmStatic
    fun appendLongAndText(info: StringBuilder, tag: Long, caption: String?): String {
        // Mutates the caller's builder: the long first, then the caption.
        info.append(tag)
        info.append(caption)
        return info.toString()
    }

    // Throws a sanitized NullPointerException for the named parameter when flag is zero.
    @JvmStatic
    fun checkNotNullParameter(flag: Int, paramName: String?) {
        // Same rule as checkNotNullValue, but the message comes from ufeb9ufec5ufecdu632_2 for the
        // parameter name rather than a fixed suffix.
        if (flag == 0) {
            val exception = NullPointerException(ufeb9ufec5ufecdu632_2.ﺹﻅﻍز(paramName))
            ufeb9ufec5ufecdu632_2.فﻍﺥﻙ(exception, ufeb9ufec5ufecdu632_2::class.java.name)
            throw exception
        }
    }

    @JvmStatic
    fun string(api: String?, tag: String?, flag: String?): String {
        // String concatenation also renders a null part as "null".
        return api + tag + flag
    }

    @JvmStatic
    fun concatLinesAndApis(api: String, tag: String?, flag: String?): StringBuilder {
        return StringBuilder(api).append(tag).append(flag)
    }

    @JvmStatic
    fun describeFragment(tag: String, caption: Fragment?, hidden: String?): String {
        return StringBuilder(tag).append(caption).append(hidden).toString()
    }

    @JvmStatic
    fun appendIntPair(prefix: String, first: Int, separator: String?, second: Int, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    @JvmStatic
    fun proGapXAndYLens(info: TextView, tv_period_confidence: Int, content: String, tv_completion_cache: TextView, retain: String): Int {
        // Color.parseColor throws IllegalArgumentException on an unrecognized color string, after
        // the first color has already been set.
        info.setTextColor(tv_period_confidence)
        tv_completion_cache.setTextColor(Color.parseColor(content))
        return Color.parseColor(retain)
    }

    @JvmStatic
    fun joinIntPair(first: Int, prefix: String, separator: String?, second: Int): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    @JvmStatic
    fun setTextColorWithSettings(info: TextView, tv_period_confidence: Int, content: String, tv_completion_cache: TextView) {
        info.setTextColor(tv_period_confidence)
        // The first view is already colored if this parse throws.
        tv_completion_cache.setTextColor(Color.parseColor(content))
    }

    @JvmStatic
    fun getInfoList(api: String?, source: String?): String {
        return api + source
    }

    @JvmStatic
    fun joinExceptionLabel(err: RecyclerView, info: StringBuilder): String {
        // Mutates the caller's builder with the RecyclerView's exception label.
        info.append(err.exceptionLabel())
        return info.toString()
    }

    @JvmStatic
    fun startBuilder(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun ensureHighApp(inp: String, appendInterview: String?): String {
        return StringBuilder(inp).append(appendInterview).toString()
    }

    @JvmStatic
    fun appGapEjkaContext(info: RequestBuilder<*>): RequestBuilder<*> {
        return info.apply(RequestOptions.bitmapTransform(NotificationConfig('\u0000', 28)))
    }

    @JvmStatic
    fun appendStrings(builder: StringBuilder, first: String?, second: String?): String {
        // The caller's builder keeps the appended text after return.
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun stringDirRunning(listSize: Int, direction: String, mcConfig: String?): String {
        return StringBuilder(direction).append(listSize).append(mcConfig).toString()
    }

    @JvmStatic
    fun localIntervalFail(pathName: String, info: String?, shallowMode: String?): String {
        return StringBuilder(pathName).append(info).append(shallowMode).toString()
    }

    @JvmStatic
    fun mergeMixedMultiplyValue(dirConfig: String, topDir: HashMap<*, *>?, itemViewStickySpacing: HashMap<*, *>?): MergedResult {
        return Merger(dirConfig, topDir, itemViewStickySpacing).merge()
    }

    @JvmStatic
    fun concatenateUpConfigMulti(midData: Int, linesApi: String): String {
        return StringBuilder(linesApi).append(midData).toString()
    }

    // Advances the iterator (failing on a null element) and returns a new exception for the caller to throw.
    @JvmStatic
    fun nextCastException(iterator: Iterator<*>): ClassCastException {
        // The !! throws NullPointerException on a null element; otherwise the element's class is
        // read only to force the dereference, and the iterator has moved one step either way.
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    @JvmStatic
    fun logError(first: String, second: String?, third: String?, tag: String?) {
        // The message is first, second and third joined in that order, logged at error level under
        // tag.
        ALog.e(tag, StringBuilder(first).append(second).append(third).toString())
    }
}
}
