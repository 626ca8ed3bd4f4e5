/*
 * Validates and decodes binary metadata buffers, and bundles shared static helpers for argument
 * checks, API-level tests, merging collection sources and sets, reflection lookups, type boxing,
 * loading a module class by name, drawable loading and text-field icon styling. Decoding is a
 * template: the concrete decode checks the buffer and a flag, then hands off to a subclass. The
 * only mutable state the helpers touch is the volatile appCompatResourcesEnabled flag, which
 * loadDrawable turns off once the AppCompat classes fail to load. The icon helpers read the
 * combined drawable state of a TextInputLayout and its icon button, so they must run again
 * whenever either state changes.
 */
package app.textinput.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet

import app.collections.MapSizing

import app.typeparams.TypeParameter

import app.reflection.FunctionReference
import app.reflection.PropertyReference
import app.reflection.TypeMapping

import app.state.KindDescriptor
import app.state.TypeDescriptor
import app.state.TypeDescriptorFactory

import app.model.ChainedSource
import app.model.CollectionSource
import app.model.EmptySetSource

import app.metadata.MetadataLookup
import app.metadata.TypeReference

import app.parser.InputParseException

import app.core.SharedState

import app.lists.CompactList

import app.enums.EnumEntryList

import app.typeattrs.TypeAttributes

import app.primitives.ClassNames

import app.decoding.DecodedMetadata
import app.decoding.MetadataInputBuffer

import app.checks.Preconditions

/**
 * Subclasses supply the buffer decoding and key resolution, and the concrete decode guards every
 * call into the abstract one.
 */
public abstract class ResourceHelper {

    /**
     * Requires a heap-backed buffer at position 0 with array offset 0, so subclasses can index the
     * backing array directly from 0. When the Int.MIN_VALUE (sign-bit) flag is set, it returns
     * null without calling the subclass.
     */
    open fun decode(inputBuffer: MetadataInputBuffer): DecodedMetadata? {
        // A MetadataInputBuffer without data fails here with a NullPointerException, before any
        // check runs.
        val buffer = inputBuffer.data!!
        Preconditions.checkArgument(buffer.position() == 0 && buffer.hasArray()
                && buffer.arrayOffset() == 0)
        return if (inputBuffer.hasFlag(Int.MIN_VALUE)) null else decode(inputBuffer, buffer)
    }

    abstract fun resolve(key: String, items: List<*>): List<*>

    /**
     * Only reached through the guarded overload, with the buffer already checked and the flag
     * unset.
     */
    abstract fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): DecodedMetadata?

    public companion object {

        private const val USE_APP_COMPAT_RESOURCES_ENABLED = true

        // Volatile, so a reset made by loadDrawable on one thread is seen by later loads on other
        // threads. The shown code only ever writes false to it.
        @JvmField
        @Volatile
        var appCompatResourcesEnabled = USE_APP_COMPAT_RESOURCES_ENABLED

        @JvmField
        var sharedState: SharedState? = null

        // The message comes first and the condition second. A false condition raises a
        // malformed-input InputParseException that carries the message.
        @JvmStatic
        @Throws(InputParseException::class)
        fun checkArgument(message: String?, condition: Boolean) {
            if (condition.not()) {
                throw InputParseException.createMalformed(null, message)
            }
        }

        // The message is used as the parameter name inside the exception text, not as the full
        // text.
        @JvmStatic
        fun requireNotNull(value: Any?, message: String) {
            if (value == null) {
                throw ParameterValidationException("The parameter '$message' must not be null.")
            }
        }

        /**
         * Throws if the given value is null or empty; [message] is the name of the checked parameter.
         */
        @JvmStatic
        fun checkNotEmpty(value: String?, message: String) {
            // Both null and "" fail. A string of blanks has a nonzero length and passes.
            if (value == null || value.length == 0) {
                throw ParameterValidationException("The '$message' parameter must not be empty.")
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value == null) {
                throw ParameterValidationException("Object must not be null")
            }
        }

        // Each check includes its threshold: on SDK 31, isApi31OrHigher is true and
        // isApi33OrHigher is false.
        @JvmStatic
        inline fun isApi33OrHigher() = if (Build.VERSION.SDK_INT >= 33) true else false
        @JvmStatic
        inline fun isApi31OrHigher() = if (Build.VERSION.SDK_INT >= 31) true else false
        @JvmStatic
        inline fun isApi30OrHigher() = if (Build.VERSION.SDK_INT >= 30) true else false
        @JvmStatic
        inline fun isApi29OrHigher() = Build.VERSION.SDK_INT >= 29
        @JvmStatic
        inline fun isApi26OrHigher() = Build.VERSION.SDK_INT >= 26

        /**
         * Combines the given sources into one: the empty source is dropped and chained sources are flattened.
         */
        @JvmStatic
        fun createComposite(debugName: String, sources: List<CollectionSource>): CollectionSource {
            // Flattens one level only: the inner sources of a chained source are copied as they
            // are, so an empty or chained source nested inside one is not removed or expanded. For
            // example, [A, empty, Chained(B, C)] becomes [A, B, C].
            val result = CompactList<CollectionSource>()
            val empty = EmptySetSource.INSTANCE
            for (source in sources) {
                // Identity comparison: only the shared EmptySetSource.INSTANCE is dropped, not
                // other sources that happen to be empty.
                if (source !== empty) {
                    if (source is ChainedSource) {
                        result.addAll(source.sources.asList())
                        continue
                    }
                    result.add(source)
                }
            }
            // No survivors gives the empty singleton, and one survivor is returned itself rather
            // than wrapped. So [empty, D] yields D.
            return when (result.elementCount) {
                0 -> empty
                1 -> result[0]
                else -> ChainedSource(debugName, result.toArray(arrayOfNulls<CollectionSource>(0)))
            }
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        // Returns null both when the function has no metadata and when its member is not a
        // constructor, for example a plain method.
        @JvmStatic
        fun javaConstructor(function: FunctionReference): Constructor<*>? {
            val metadata = MetadataLookup.functionMetadata(function)
            val member: Member? = if (metadata != null) metadata.caller().member() else null
            return member as? Constructor<*>
        }

        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): EnumEntryList {
            return EnumEntryList(entries)
        }

        @JvmStatic
        fun javaType(type: TypeReference): Type {
            // With a null computation, the type is always resolved through TypeMapping.
            val computation = type.computeJavaType
            val computed = if (computation != null) computation.invoke() as Type? else null
            if (computed != null) {
                return computed
            }
            // The computation is asked once more before falling back to resolving the type directly.
            val recomputed = if (computation != null) computation.invoke() as Type? else null
            return recomputed ?: TypeMapping.resolveType(type, false)
        }

        // Loads the class by name and creates it through its no-argument constructor. A missing
        // class becomes IllegalArgumentException, and every reflective construction failure
        // becomes a RuntimeException.
        @JvmStatic
        fun parseModule(className: String): OkHttpGlideModule {
            val moduleClass: Class<*>
            try {
                moduleClass = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any
            try {
                module = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // throwInstantiateException returns Nothing, so the compiler knows each catch
                // branch ends and that module is assigned after the try.
                throwInstantiateException(moduleClass, e)
            } catch (e: IllegalAccessException) {
                throwInstantiateException(moduleClass, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiateException(moduleClass, e)
            } catch (e: InvocationTargetException) {
                throwInstantiateException(moduleClass, e)
            }
            // The instance has already been constructed before its type is checked, so its
            // constructor runs even when the class is rejected.
            if (module !is OkHttpGlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        // The visited set holds just the upper bound when one is given, and is null otherwise.
        // isRaw is passed before isForAnnotationParameter, so the constructor's order differs from
        // this method's.
        @JvmStatic
        fun toAttributes(usage: Int, isForAnnotationParameter: Boolean = false, isRaw: Boolean = false,
                         upperBound: TypeParameter? = null): TypeAttributes {
            val visited = if (upperBound != null) singletonSet(upperBound) else null
            return TypeAttributes(usage, isRaw, isForAnnotationParameter, visited, 34)
        }

        // Mirrors javaConstructor: null without metadata, or when the member is a constructor or a
        // field rather than a method.
        @JvmStatic
        fun javaMethod(function: FunctionReference): Method? {
            val metadata = MetadataLookup.functionMetadata(function)
            val member: Member? = if (metadata != null) metadata.caller().member() else null
            return member as? Method
        }

        // Leaves the input set unchanged and returns a new insertion-ordered copy with the element
        // last. If the element is already present, its earlier position is kept and the size stays
        // the same.
        @JvmStatic
        fun plusElement(set: Set<Any?>, element: Any?): LinkedHashSet<Any?> {
            val result = LinkedHashSet<Any?>(MapSizing.capacityFor(set.size + 1))
            result.addAll(set)
            result.add(element)
            return result
        }

        // Capacity is sized for set.size + elements.size, so overlapping or duplicate elements
        // only leave the set larger than needed. For example, a set of 2 plus 3 elements of which
        // 1 is a duplicate ends with 4 entries.
        @JvmStatic
        fun plusAll(set: Set<Any?>, elements: Collection<Any?>): LinkedHashSet<Any?> {
            val count = elements.size
            val capacity = MapSizing.capacityFor(set.size + count)
            val result = LinkedHashSet<Any?>(capacity)
            result.addAll(set)
            result.addAll(elements)
            return result
        }

        /**
         * Replaces a primitive type by its boxed object type when [shouldBox] is set.
         */
        @JvmStatic
        fun boxTypeIfNeeded(possiblyPrimitiveType: Any, shouldBox: Boolean): Any {
            // With shouldBox false, the input is returned as it is and never cast. With shouldBox
            // true, a value that is not a TypeDescriptor throws ClassCastException.
            var result = possiblyPrimitiveType
            if (shouldBox) {
                val type = possiblyPrimitiveType as TypeDescriptor
                result = type
                // Only a KindDescriptor with a non-null kind is replaced, by an object type named
                // from the kind's wrapper class. Every other descriptor is returned unchanged.
                if (type is KindDescriptor) {
                    val kind = type.kind
                    if (kind != null) {
                        val internalName = ClassNames.byFqNameWithoutInnerClasses(kind.wrapperFqName).internalName
                        result = TypeDescriptorFactory.createObjectType(internalName)
                    }
                }
            }
            return result
        }

        // Declared as Nothing so callers can use it as a terminating statement inside catch
        // blocks.
        @JvmStatic
        fun throwInstantiateException(moduleClass: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
        }

        // Null either when the property has no metadata or when its javaField computation yields
        // null.
        @JvmStatic
        fun javaField(property: PropertyReference): Field? {
            val metadata = MetadataLookup.propertyMetadata(property)
            return if (metadata != null) metadata.javaField.invoke() as Field? else null
        }

        /**
         * Load a drawable resource from its resource holding context. For
         * ContextWrapper types optionally appropriate [Resources.Theme] can be set.
         *
         * @param from the context that we are loading from
         * @param context the context that can actually grab the resources - drawables etc.
         * @param resId the identifier for the resource
         * @param theme a theme to apply to the resources. If this is null; will use the default theme for the context.
         * @return drawable loaded from the resources, corresponding to the identifier
         */
        @JvmStatic
        fun loadDrawable(from: Context, context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            // Tries AppCompat first, wrapping the context in the theme when one is given. Each
            // failure that is not rethrown falls through to ResourcesCompat, which uses the given
            // theme or else the context's own theme.
            try {
                if (appCompatResourcesEnabled) {
                    return AppCompatResources.getDrawable(
                        if (theme != null) ContextThemeWrapper(context, theme) else context, resId)
                }
            } catch (e: NoClassDefFoundError) {
                // Missing AppCompat classes switch the AppCompat path off for every later call,
                // not just this one.
                appCompatResourcesEnabled = false
            } catch (ise: IllegalStateException) {
                // An IllegalStateException is rethrown when both contexts share a package. When
                // they differ, the drawable is loaded from the other package's context without any
                // theme.
                if (from.packageName == context.packageName) throw ise
                return ContextCompat.getDrawable(context, resId)
            } catch (e: Resources.NotFoundException) {
                // no-op just fall through and do getResources drawable impl.
            }
            return ResourcesCompat.getDrawable(context.resources, resId, theme ?: context.theme)
        }

        @JvmStatic
        fun applyIconTint(textInputLayout: TextInputLayout, iconView: CheckableImageButton, iconTintList: ColorStateList?, iconTintMode: PorterDuff.Mode?) {
            // Wrapping and mutating gives this icon its own tint state, so other drawables that
            // share the resource are not tinted along with it.
            var icon = iconView.drawable
            if (icon != null) {
                icon = DrawableCompat.wrap(icon).mutate()
                // A stateful tint is resolved once against the layout's states followed by the
                // icon's, for example [focused] + [checked] = [focused, checked]. The resulting
                // single colour does not follow later state changes until this runs again.
                if (iconTintList != null && iconTintList.isStateful) {
                    val layoutState = textInputLayout.drawableState
                    val iconState = iconView.drawableState
                    val length = layoutState.size
                    val states = Arrays.copyOf(layoutState, layoutState.size + iconState.size)
                    System.arraycopy(iconState, 0, states, length, iconState.size)
                    val color = iconTintList.getColorForState(states, iconTintList.defaultColor)
                    DrawableCompat.setTintList(icon, ColorStateList.valueOf(color))
                } else {
                    DrawableCompat.setTintList(icon, iconTintList)
                }

                if (iconTintMode != null) {
                    DrawableCompat.setTintMode(icon, iconTintMode)
                }
            }
            // Skips the set when nothing changed. A null icon compares equal to the null drawable,
            // so nothing is set in that case.
            if (iconView.drawable !== icon) {
                iconView.setImageDrawable(icon)
            }
        }

        // Focusable when either listener exists, but clickable and pressable only with click
        // listeners, and long-clickable only with a long-click listener. Accessibility importance
        // follows the same either-listener rule.
        @JvmStatic
        fun updateLongClickState(view: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            val hasOnClickListeners = ViewCompat.hasOnClickListeners(view)
            val actionable = hasOnClickListeners || onLongClickListener != null
            view.apply {
                isFocusable = actionable
                isClickable = hasOnClickListeners
                setPressable(hasOnClickListeners)
                isLongClickable = onLongClickListener != null
                ViewCompat.setImportantForAccessibility(this,
                    if (actionable) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
            }
        }

        // Does nothing unless the icon exists and the tint is stateful. Unlike applyIconTint, it
        // always replaces the drawable and never sets a tint mode.
        @JvmStatic
        fun applyIconTintIfStateful(textInputLayout: TextInputLayout, iconView: CheckableImageButton, iconTintList: ColorStateList?) {
            val icon = iconView.drawable
            if (iconView.drawable != null && iconTintList != null && iconTintList.isStateful) {
                val layoutState = textInputLayout.drawableState
                val iconState = iconView.drawableState
                val length = layoutState.size
                val states = Arrays.copyOf(layoutState, layoutState.size + iconState.size)
                System.arraycopy(iconState, 0, states, length, iconState.size)
                val color = iconTintList.getColorForState(states, iconTintList.defaultColor)
                val wrappedIcon = DrawableCompat.wrap(icon).mutate()
                DrawableCompat.setTintList(wrappedIcon, ColorStateList.valueOf(color))
                iconView.setImageDrawable(wrappedIcon)
            }
        }
    }
}
