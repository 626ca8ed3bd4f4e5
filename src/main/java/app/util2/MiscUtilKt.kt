/*
 * Collects unrelated top-level helpers: certificate pin strings, ASCII case handling, conversions
 * between Kotlin and Java classes, stream and resource helpers, manifest permission checks, and
 * factories for video sources. The largest piece checks a compressed-audio frame header read
 * through a ByteParser. isValidFrame decodes the packed header fields, compares them with
 * StreamInfo, asks getFrameSize for the block size, and ends with a table-driven CRC-8 over the
 * header bytes. readIdentity keeps shared state in IdentityStore.cached, guarded by a lock on
 * IdentityLock's class, so the first caller loads it and later callers reuse it.
 */
package app.util2

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Base64
import audio.SampleCounter
import audio.StreamInfo
import body.EmptyBody
import app.model.CollectionSource
import com.app.kjrzhukkak30.PermissionRequester
import common.CommonUtil
import frame.Frame
import frame.ScaledFrame
import http.HttpResponse
import identity.IdentityStore
import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import locks.IdentityLock
import parsing.ByteParser
import proxy.ProxiedSource
import proxy.ScaledProxiedSource
import rendition.RenditionDefaults
import source.ROAPProfile
import source.VideoSources
import app.datasource.DataSpec
import values.IntValues
import variant.Variant

/**
 * Bit 0x20 is the only difference between an ASCII upper and lower case letter, for example 'A' is
 * 0x41 and 'a' is 0x61, so XOR with it flips the case.
 */
private const val ASCII_CASE_MASK = 0x20

@JvmField
var permissionRequester: PermissionRequester? = null

@Throws(NoSuchAlgorithmException::class)
fun sha256Pin(certificate: X509Certificate): String {
    // The encoded public key, not the whole certificate, is hashed, so a certificate renewed with
    // the same key gives the same pin.
    val encoded = certificate.publicKey.encoded
    val digest = MessageDigest.getInstance("SHA-256")
    digest.update(encoded, 0, encoded.size)
    val bytes = digest.digest()
    val encodeBase64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
    // The result has the form "sha256/" followed by unwrapped Base64 of the 32-byte digest.
    return "sha256/$encodeBase64"
}

val <T : Any> KClass<T>.javaClass: Class<T>
    inline get() = java

inline val <T : Any> Class<T>.kotlinClass: KClass<T>
    get() = kotlin

/**
 * The cast exposes annotationType(), which gives the declared annotation interface rather than the
 * runtime proxy class.
 */
fun Annotation.getAnnotationClass(): KClass<*> =
    (this as java.lang.annotation.Annotation).annotationType().kotlinClass

@Throws(IOException::class)
fun InputStream.readIntArray(): IntValues {
    val data = DataInputStream(this)
    // Reads a big-endian count, then that many big-endian ints; a count of zero or below gives an
    // empty array because the range 1..count is empty.
    val count = data.readInt()
    val integers = (1..count).map { data.readInt() }
    val array = integers.toIntArray()
    return IntValues(array.copyOf(array.size))
}

// Creates the shared identity source once, then reads the id from it.
fun readIdentity(context: Context): String {
    // Double-checked locking: the outer check skips the lock once loaded, and the inner check
    // stops a second thread that waited on the lock from loading again.
    if (IdentityStore.cached == null) {
        synchronized(IdentityLock::class.java) {
            if (IdentityStore.cached == null) {
                SystemClock.uptimeMillis()
                IdentityStore.cached = IdentityStore.from(context).load()
                SystemClock.uptimeMillis()
            }
        }
    }
    IdentityStore.from(context)
    return IdentityStore.cached.id()
}

fun toLowerCaseAscii(string: String): String {
    // If the string has an upper case character we need to construct and return a lowercase string.
    for (i in 0 until string.length) {
        // Scanning stops at the first upper case letter; if there is none, the same String
        // instance is returned with no copy.
        if (string[i] in 'A'..'Z') {
            val lowerCase: CharArray = string.toCharArray()
            // The scan restarts at i, because the characters before i were already found to have
            // no upper case letter.
            for (j in i until lowerCase.size) {
                if (lowerCase[j] in 'A'..'Z') {
                    lowerCase[j] = (lowerCase[j].toInt() xor ASCII_CASE_MASK).toChar()
                }
            }
            return String(lowerCase)
        }
    }
    return string
}

fun toUpperCaseAscii(string: String): String {
    // If the string has a lower case character we need to construct and return an uppercase string.
    for (i in 0 until string.length) {
        // Same scheme as toLowerCaseAscii: the same instance is returned when no 'a'..'z'
        // character is present.
        if (string[i] in 'a'..'z') {
            val upperCase: CharArray = string.toCharArray()
            for (j in i until upperCase.size) {
                if (upperCase[j] in 'a'..'z') {
                    upperCase[j] = (upperCase[j].toInt() xor ASCII_CASE_MASK).toChar()
                }
            }
            return String(upperCase)
        }
    }
    return string
}

fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
    val length = a.length
    if (a === b) {
        return true
    }
    if (length != b.length) {
        return false
    }
    // Characters that differ must be the same ASCII letter in a different case.
    for (i in 0 until length) {
        val ca = a[i]
        val cb = b[i]
        if (ca == cb) {
            continue
        }
        // Subtracting 'a' after setting bit 0x20 maps both cases of a letter to 0..25. Anything
        // else falls outside, and a negative result wraps to a large Char, for example '@' gives
        // 0x60 - 0x61, which becomes 0xFFFF. The check below rejects values of 26 or more and
        // otherwise requires both characters to map to the same value.
        val lca = ((ca.toInt() or ASCII_CASE_MASK) - 'a'.toInt()).toChar()
        if (lca >= '\u001a' || lca != ((cb.toInt() or ASCII_CASE_MASK) - 'a'.toInt()).toChar()) {
            return false
        }
    }
    return true
}

fun wrapIndex(index: Int, size: Int): Int {
    if (size == 0) {
        return 0
    }
    // Adding size once handles one step below zero: index -1 with size 5 gives 4, and index 7
    // gives 2. The result lies in 0 until size only for index >= -size.
    return (index + size) % size
}

/**
 * Returns the union of the sets of all sources, or null as soon as one source returns null.
 */
fun Iterable<CollectionSource>.unionOfSets(): HashSet<Any?>? {
    // An empty iterable returns an empty set, not null.
    val result: HashSet<Any?> = HashSet()
    for (source in this) {
        val sourceResult: Set<*> = source.getEnabled() ?: return null
        result.addAll(sourceResult)
    }
    return result
}

fun HttpResponse.stripBody(): HttpResponse {
    val builder = newBuilder()
    val body = this.body
    // Keep only the content type and length of the original body.
    builder.body = EmptyBody(body.contentType(), body.contentLength())
    return builder.build()
}

fun createStrictSource(
    periodFrame: Frame,
    variant: Variant,
): ProxiedSource {
    // The four factories below differ only in the rendition value, the ROAPProfile, the boolean
    // flag and the fixed integer passed to the wrapper.
    return ProxiedSource(
        VideoSources.toVideoSource(
            periodFrame,
            variant,
            RenditionDefaults.scaledRendition(),
            ROAPProfile.STRICT,
            true,
        ),
        3
    )
}

fun createStaticSource(
    periodFrame: Frame?,
    variant: Variant,
): ProxiedSource {
    return ProxiedSource(
        VideoSources.toVideoSource(
            periodFrame,
            variant,
            1.0f,
            ROAPProfile.MIN,
            false,
        ),
        0
    )
}

fun createScaledSource(
    periodFrame: ScaledFrame,
    variant: Variant,
    shouldApproximateFirstFrameRate: Boolean,
): ScaledProxiedSource {
    // Here the integer comes before the source, and the rendition is scaled only when
    // shouldApproximateFirstFrameRate is set.
    return ScaledProxiedSource(
        1,
        VideoSources.toVideoSource(
            periodFrame,
            variant,
            if (shouldApproximateFirstFrameRate) RenditionDefaults.scaledRendition() else 1.0f,
            ROAPProfile.MAX,
            false,
        )
    )
}

fun createDefaultSource(
    periodFrame: Frame,
    variant: Variant,
): ProxiedSource {
    return ProxiedSource(
        VideoSources.toVideoSource(
            periodFrame,
            variant,
            1.0f,
            ROAPProfile.MID,
            false,
        ),
        2
    )
}

fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE, so
    // 1500 milliseconds to seconds gives 1.
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

/**
 * Checks a frame header against the stream info and stores the frame's sample number in [sampleCounter].
 */
fun isValidFrame(
    data: ByteParser,
    streamInfo: StreamInfo,
    frameStartMarker: Int,
    sampleCounter: SampleCounter,
): Boolean {
    // The start position is kept so the CRC loop can hash every header byte from here. The parser
    // is left past the bytes read, whether the result is true or false.
    var position = data.position
    val headerBytes = data.readUnsignedInt()
    val syncCode = headerBytes ushr 16
    if (syncCode != frameStartMarker.toLong()) return false

    // The low bit of the 16-bit sync code marks variable block size.
    val isBlockSizeVariable = (syncCode and 1L) == 1L
    val blockSizeKey = (headerBytes shr 12 and 0xFL).toInt()
    val sampleRateKey = (headerBytes shr 8 and 0xFL).toInt()
    val channelAssignment = (headerBytes shr 4 and 0xFL).toInt()
    val bitsPerSampleKey = (headerBytes shr 1 and 7L).toInt()
    val reservedBit = (headerBytes and 1L) == 1L
    // Values 0..7 encode channels minus one, values 8..10 are accepted only for two-channel
    // streams, and higher values are rejected.
    val channelsMatch = if (channelAssignment <= 7) {
        channelAssignment == streamInfo.channels - 1
    } else {
        channelAssignment <= 10 && streamInfo.channels == 2
    }
    // A bits-per-sample key of 0 means the value is taken from StreamInfo, so it always matches.
    if (channelsMatch && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleKey) && !reservedBit) {
        val codedNumber = try {
            data.readUtf8EncodedLong()
        } catch (e: NumberFormatException) {
            return false
        }
        // sampleCounter is written before the remaining checks, so it changes even when false is
        // returned later. With fixed blocks the coded number counts frames: frame 10 with
        // maxBlockSize 4096 gives sample 40960.
        sampleCounter.value = if (!isBlockSizeVariable) codedNumber * streamInfo.maxBlockSize else codedNumber
        val blockSize = getFrameSize(blockSizeKey, data)
        if (blockSize != -1 && blockSize <= streamInfo.maxBlockSize) {
            // Key 0 takes the rate from StreamInfo. Key 12 reads kHz in one byte, so 44 gives
            // 44000. Key 13 reads Hz in two bytes, key 14 reads tens of Hz, so 4410 gives 44100,
            // and key 15 is rejected.
            if (sampleRateKey != 0) {
                if (sampleRateKey <= 11) {
                    if (sampleRateKey != streamInfo.sampleRateKey) return false
                } else {
                    val sampleRate = streamInfo.sampleRate
                    if (sampleRateKey == 12) {
                        if (data.readUnsignedByte() * 1000 != sampleRate) return false
                    } else {
                        if (sampleRateKey > 14) return false
                        val rateValue = data.readUnsignedShort()
                        if ((if (sampleRateKey == 14) rateValue * 10 else rateValue) != sampleRate) return false
                    }
                }
            }
            // The last header byte is a CRC-8 over the header bytes before it.
            val crc = data.readUnsignedByte()
            // end is the index of the CRC byte itself, so it is left out of the sum.
            val end = data.position - 1
            val bytes = data.data
            var computed = 0
            while (position < end) {
                computed = CommonUtil.crc8Table[computed xor (bytes[position].toInt() and 0xFF)]
                position++
            }
            if (crc == computed) return true
        }
    }
    return false
}

// Block size in samples for the given key, or -1 for a reserved key.
fun getFrameSize(blockSizeKey: Int, data: ByteParser): Int {
    // The extra size bytes for keys 6 and 7 are read from the parser here, so this must run right
    // after the coded number. Key 3 gives 0x240 shl 1 = 1152, key 8 gives 256, key 6 reads a byte
    // n and returns n + 1, and key 0 gives -1.
    return when (blockSizeKey) {
        0x01 -> 0xC0
        in 0x02..0x05 -> 0x240 shl blockSizeKey - 2
        0x06 -> data.readUnsignedByte() + 0x01
        0x07 -> data.readUnsignedShort() + 0x01
        in 0x08..0x0F -> 0x100 shl blockSizeKey - 0x08
        else -> -0x01
    }
}

fun isSupported(): Boolean = SupportFlags.isSupported

fun buildRtpDataSpec(port: Int): DataSpec {
    val uri = Uri.parse("rtp://0.0.0.0:$port")
    return DataSpec(uri, 0L, -1L)
}

@Throws(IOException::class)
fun closeFinally(receiver: Closeable, cause: Throwable?) {
    // With no earlier failure, an exception from close() propagates. Otherwise it is attached to
    // cause as suppressed, so the original error is not hidden.
    when (cause) {
        null -> receiver.close()
        else ->
            try {
                receiver.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
    }
}

fun enforcePermission(
    data: HashMap<String, Int>,
    permissionName: String,
    sdk: Int,
) {
    // data maps a declared permission to its maxSdkVersion. A missing key fails with
    // IllegalStateException, and a null value means no limit.
    if (!data.containsKey(permissionName)) throw IllegalStateException(
        "Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"$permissionName\" />"
    )
    val maxSdk: Int = data[permissionName] ?: return
    // With maxSdk 28 and sdk 30 this throws. Passing Int.MAX_VALUE as sdk changes the message to
    // ask for the attribute to be removed.
    if (maxSdk < sdk) throw IllegalArgumentException(
        "The AndroidManifest.xml file <uses-permission android:name=\"$permissionName\" android:maxSdkVersion=\"$maxSdk\" /> does not meet the requirements, " +
                if (sdk != Int.MAX_VALUE) "the minimum requirement for maxSdkVersion is $sdk" else "please delete the android:maxSdkVersion=\"$maxSdk\" attribute"
    )
}

fun KClass<*>.toPrimitiveClass(): Class<*>? {
    val javaClass = this.java
    // Primitive classes come back unchanged, wrapper classes map to their primitives, and any
    // other class gives null.
    if (javaClass.isPrimitive) return javaClass
    return when (javaClass.name) {
        "java.lang.Integer" -> Int::class.java
        "java.lang.Float" -> Float::class.java
        "java.lang.Short" -> Short::class.java
        "java.lang.Character" -> Char::class.java
        "java.lang.Boolean" -> Boolean::class.java
        "java.lang.Byte" -> Byte::class.java
        "java.lang.Long" -> Long::class.java
        "java.lang.Void" -> Void.TYPE
        "java.lang.Double" -> Double::class.java
        else -> null
    }
}

fun KClass<*>.toBoxedClass(): Class<*> {
    val javaClass = this.java
    return when {
        // Non-primitive classes, including wrappers, come back unchanged. Primitives map to their
        // wrapper, and void maps to java.lang.Void.
        javaClass.isPrimitive -> when (javaClass.name) {
            "boolean" -> Boolean::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> javaClass
        }
        else -> javaClass
    }
}
