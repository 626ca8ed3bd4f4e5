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
import kotlin.jvm.internal.IntrinsicsHelper
import merge.GetCall
import merge.GetRequestBuilder
import payload.Payload
import java.nio.ByteBuffer
import java.util.HashMap

abstract class MediaHelper {
    companion object {

    /**
     * The argument order differs from Forwarder.forward: the payload comes before the channel
     * here, and the call swaps them back.
     */
    @JvmStatic
    fun forward(forwarder: Forwarder, payload: Payload, channelId: Int) {
        forwarder.forward(channelId, payload)
    }

    /**
     * Start only sets the span; the result begins at offset, not at start, so a fraction of 0
     * returns offset.
     */
    @JvmStatic
    fun interpolate(end: Float, start: Float, fraction: Float, offset: Float): Float {
        // Computes fraction * (end - start) + offset; for example 2 * (5 - 3) + 1 =
        // 5.
        return fraction * (end - start) + offset
    }

    @JvmStatic
    fun startBuilder(first: String?, second: String?): StringBuilder {
        // StringBuilder.append writes "null" for a null argument, so null inputs never throw here;
        // this holds for every append helper below.
        return StringBuilder().append(first).append(second)
    }

    @JvmStatic
    fun loadCenterCrop(item: HashMap<*, *>, key: String?, requestManager: RequestManager): BaseRequestOptions<*> {
        // A missing key or a null key gives the text "null", which is still passed on.
        return requestManager.load(item[key].toString()).centerCrop()
    }

    // Reads the stored "exo_len" value, or -1 when it is absent.
    @JvmStatic
    fun readStoredLength(source: DataSource): Long {
        // Throws ClassCastException if the source is not an ExoDataSource.
        val exoSource: ExoDataSource = source as ExoDataSource
        // A missing key yields -1; the stored bytes are read as a big-endian long, so an array
        // shorter than 8 bytes throws BufferUnderflowException.
        var stored: ByteArray? = exoSource.metadata["exo_len"] as ByteArray?
        return stored?.let {
            ByteBuffer.wrap(it).long
        } ?: -1L
    }

    @JvmStatic
    fun showValue(item: HashMap<*, *>, key: String?, view: AppCompatTextView) {
        // An absent key shows the literal text "null" in the view.
        view.text = item[key].toString()
    }

    /**
     * Returns the open builder rather than a String, so callers can keep appending to it.
     */
    @JvmStatic
    fun appendInt(value: Int, prefix: String, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun appendIntAndText(builder: StringBuilder, text: String?, number: Int): String {
        // The number goes before the text, and the passed builder is modified in place, not copied.
        builder.append(number)
        builder.append(text)
        return builder.toString()
    }

    // Throws a sanitized NullPointerException when flag is zero.
    @JvmStatic
    fun checkNotNullValue(flag: Int, name: String?) {
        // Zero means the value was null; any other flag returns without effect.
        if (flag == 0) {
            // The message is name followed by the fixed suffix; for example, "id" gives "id must
            // not be null".
            val exception = NullPointerException(concat(name, " must not be null"))
            IntrinsicsHelper.sanitizeStackTrace(exception, IntrinsicsHelper::class.java.name)
            // The exception is passed to IntrinsicsHelper with that class's name
            // before being thrown, so the thrown trace is shaped before the caller sees it.
            throw exception
        }
    }

    @JvmStatic
    fun appendLongAndText(builder: StringBuilder, number: Long, text: String?): String {
        // Mutates the caller's builder: the long first, then the text.
        builder.append(number)
        builder.append(text)
        return builder.toString()
    }

    // Throws a sanitized NullPointerException for the named parameter when flag is zero.
    @JvmStatic
    fun checkNotNullParameter(flag: Int, paramName: String?) {
        // Same rule as checkNotNullValue, but the message comes from IntrinsicsHelper for the
        // parameter name rather than a fixed suffix.
        if (flag == 0) {
            val exception = NullPointerException(IntrinsicsHelper.createParameterIsNullExceptionMessage(paramName))
            IntrinsicsHelper.sanitizeStackTrace(exception, IntrinsicsHelper::class.java.name)
            throw exception
        }
    }

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String {
        // String concatenation also renders a null part as "null".
        return first + second + third
    }

    /**
     * This overload seeds the builder with first, which is non-null by type because
     * StringBuilder(String) cannot take null.
     */
    @JvmStatic
    fun startBuilder(first: String, second: String?, third: String?): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    /**
     * A null fragment is written as "null"; otherwise the fragment's toString() text is used.
     */
    @JvmStatic
    fun describeFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    @JvmStatic
    fun appendIntPair(prefix: String, first: Int, separator: String?, second: Int, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    @JvmStatic
    fun setTextColorsAndParse(first: TextView, firstColor: Int, secondColor: String, second: TextView, colorToParse: String): Int {
        // Color.parseColor throws IllegalArgumentException on an unrecognized color string, after
        // the first color has already been set.
        first.setTextColor(firstColor)
        second.setTextColor(Color.parseColor(secondColor))
        // The third color is parsed and returned, but it is not applied to either view.
        return Color.parseColor(colorToParse)
    }

    /**
     * The output order is prefix, first, separator, second; for example, (3, "p", "-", 4) gives
     * "p3-4".
     */
    @JvmStatic
    fun joinIntPair(first: Int, prefix: String, separator: String?, second: Int): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    @JvmStatic
    fun setTextColors(first: TextView, firstColor: Int, secondColor: String, second: TextView) {
        first.setTextColor(firstColor)
        // The first view is already colored if this parse throws.
        second.setTextColor(Color.parseColor(secondColor))
    }

    /**
     * A String? receiver with + renders a null first as "null" instead of throwing.
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String {
        return first + second
    }

    @JvmStatic
    fun joinExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
        // Mutates the caller's builder with the RecyclerView's exception label.
        builder.append(recyclerView.exceptionLabel())
        return builder.toString()
    }

    @JvmStatic
    fun startBuilder(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun joinStrings(first: String, second: String?): String {
        return StringBuilder(first).append(second).toString()
    }

    @JvmStatic
    fun roundCorners(request: RequestBuilder<*>): RequestBuilder<*> {
        // Glide merges this transform into the request's options, and the same request is returned
        // for chaining.
        return request.apply(RequestOptions.bitmapTransform(NotificationConfig('\u0000', 28)))
    }

    @JvmStatic
    fun appendStrings(builder: StringBuilder, first: String?, second: String?): String {
        // The caller's builder keeps the appended text after return.
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun joinInt(value: Int, prefix: String, suffix: String?): String {
        // For example, (7, "n=", "!") gives "n=7!".
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun joinStrings(first: String, second: String?, third: String?): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * Null params or headers are passed on as they are, and the call is only built; nothing here
     * executes it.
     */
    @JvmStatic
    fun httpGet(url: String, params: HashMap<*, *>?, headers: HashMap<*, *>?): GetCall {
        return GetRequestBuilder(url, params, headers).build()
    }

    /**
     * Same as the three-argument joinInt without a suffix, so (7, "n=") gives "n=7".
     */
    @JvmStatic
    fun joinInt(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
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
