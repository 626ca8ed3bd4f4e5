package app.textinput.util;

import static app.textinput.util.ResourceHelper.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;

import com.app.kjrzhukkak30.R;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.metadata.TypeReference;
import app.model.*;
import app.parser.InputParseException;
import app.reflection.*;
import app.state.*;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {
    @Test
    public void argumentChecks() throws Exception {
        // A false condition throws InputParseException carrying the given text as its message. A
        // true condition throws nothing, even with a null message.
        assertEquals("bad", assertThrows(InputParseException.class, () -> checkArgument("bad", false)).getMessage());
        checkArgument(null, true);
        checkNotEmpty("x", "name");
        // requireNotNull and checkNotEmpty word their messages differently. Both throw
        // ParameterValidationException, and checkNotEmpty rejects null as well as "".
        assertEquals("The parameter 'url' must not be null.", assertThrows(ParameterValidationException.class, () -> requireNotNull(null, "url")).getMessage());
        assertEquals("The 'name' parameter must not be empty.", assertThrows(ParameterValidationException.class, () -> checkNotEmpty("", "name")).getMessage());
        assertThrows(ParameterValidationException.class, () -> checkNotEmpty(null, "name"));
        assertThrows(ParameterValidationException.class, () -> checkNotNull(null));
    }

    @Test
    public void compositeFlattensOneLevelAndDropsEmpty() {
        CollectionSource empty = EmptySetSource.INSTANCE;
        ChainedSource a = new ChainedSource("a", new CollectionSource[0]), b = new ChainedSource("b", new CollectionSource[0]);
        // The empty source is dropped, and the children of a nested ChainedSource are lifted into
        // the new one. This flattening goes one level only.
        ChainedSource all = (ChainedSource) createComposite("all", asList(empty, new ChainedSource("ab", new CollectionSource[] {a, b})));
        assertEquals("all", all.debugName);
        assertArrayEquals(new Object[] {a, b}, all.sources);
        // A single remaining source comes back itself, not wrapped. If nothing but the empty
        // source is given, that source is returned.
        assertSame(a, createComposite("one", asList(empty, new ChainedSource("x", new CollectionSource[] {a}))));
        assertSame(empty, createComposite("none", asList(empty)));
    }

    @Test
    public void typesSetsAndMembers() throws Exception {
        // Boxing applies only when the flag is set and the type is primitive. A KindDescriptor
        // without a kind passes through unchanged.
        assertEquals("java/lang/Integer", ((TypeDescriptorFactory.ObjectType) boxTypeIfNeeded(TypeDescriptor.INT, true)).internalName);
        assertSame(TypeDescriptor.INT, boxTypeIfNeeded(TypeDescriptor.INT, false));
        KindDescriptor noKind = new KindDescriptor(null);
        assertSame(noKind, boxTypeIfNeeded(noKind, true));
        // plusElement and plusAll keep insertion order and skip elements already present. So "b"
        // stays first and appears once.
        assertEquals(asList("b", "a"), asList(plusElement(plusElement(Collections.singleton("b"), "a"), "b").toArray()));
        assertEquals(asList("b", "a", "c"), asList(plusAll(Collections.singleton("b"), asList("a", "b", "c")).toArray()));
        FunctionReference method = new FunctionReference(String.class.getMethod("length"));
        FunctionReference ctor = new FunctionReference(String.class.getConstructor());
        // javaMethod and javaConstructor each return null for the other kind of member.
        assertSame(method.member, javaMethod(method));
        assertNull(javaConstructor(method));
        assertSame(ctor.member, javaConstructor(ctor));
        assertNull(javaMethod(ctor));
        assertEquals(KindDescriptor.class.getField("kind"), javaField(new PropertyReference(KindDescriptor.class.getField("kind"))));
        // The supplier's class wins, and the declared class is used only when the supplier yields
        // null.
        assertEquals(String.class, javaType(new TypeReference(int.class, () -> String.class)));
        assertEquals(int.class, javaType(new TypeReference(int.class, () -> null)));
    }

    @Test
    public void parseModuleLoadsOnlyGlideModules() {
        // Only Glide modules load. An unknown name throws IllegalArgumentException. A class of
        // another type fails with an "Expected instanceof" message. Integer has no no-argument
        // constructor, so its failure wraps NoSuchMethodException.
        assertTrue(parseModule(OkHttpGlideModule.class.getName()) instanceof OkHttpGlideModule);
        assertThrows(IllegalArgumentException.class, () -> parseModule("no.Such"));
        assertTrue(assertThrows(RuntimeException.class, () -> parseModule("java.lang.Object")).getMessage().startsWith("Expected instanceof"));
        assertTrue(assertThrows(RuntimeException.class, () -> parseModule("java.lang.Integer")).getCause() instanceof NoSuchMethodException);
    }

    @Test
    public void iconDrawableTintAndListeners() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(loadDrawable(app, app, R.drawable.ic_speed, app.getTheme()));
        // The flag is static and shared with other tests, so it is set back to true after the
        // check.
        appCompatResourcesEnabled = false;
        assertNotNull(loadDrawable(app, app, R.drawable.ic_speed, null));
        appCompatResourcesEnabled = true;

        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        TextInputLayout layout = new TextInputLayout(context);
        CheckableImageButton icon = new CheckableImageButton(context);
        ColorStateList[] tint = new ColorStateList[1];
        icon.setImageDrawable(new ColorDrawable() {
            @Override
            public void setTintList(ColorStateList t) {
                tint[0] = t;
            }
        });
        icon.setChecked(true);
        ColorStateList checked = new ColorStateList(new int[][] {{android.R.attr.state_checked}, {}}, new int[] {Color.RED, Color.BLUE});
        // A single-colour list is not stateful, so the icon's tint is left untouched.
        applyIconTintIfStateful(layout, icon, ColorStateList.valueOf(Color.GREEN));
        assertNull(tint[0]);
        // The tint is resolved against the icon's current state, so a checked icon receives the
        // checked colour, red, as its default.
        applyIconTint(layout, icon, checked, null);
        assertEquals(Color.RED, tint[0].getDefaultColor());
        icon.setChecked(false);
        applyIconTintIfStateful(layout, icon, checked);
        // Once unchecked, the same list resolves to its fallback entry, blue.
        assertEquals(Color.BLUE, tint[0].getDefaultColor());

        // A long-click listener on its own makes the icon focusable and long-clickable but not
        // clickable.
        updateLongClickState(icon, v -> true);
        assertTrue(icon.isFocusable() && icon.isLongClickable() && !icon.isClickable());
        icon.setOnClickListener(v -> { });
        // Clearing the long-click listener while a click listener is set restores clickable and
        // pressable.
        updateLongClickState(icon, null);
        assertTrue(icon.isClickable() && icon.isPressable() && !icon.isLongClickable());
    }
}
