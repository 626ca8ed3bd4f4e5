package com.app.kjrzhukkak30.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Screen base: inflates the binding named by the subclass's type argument (its static
 * inflate(LayoutInflater)), shows its root and hands over to initActivity.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public AppCompatActivity context;

    public abstract void initActivity(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        // context, binding and the shown root are all set before this, so initActivity can use
        // them.
        initActivity(savedInstanceState);
    }

    /** Finds the binding class in the type arguments of the nearest generic superclass and inflates it. */
    @SuppressWarnings("unchecked")
    static <VB> VB inflateBinding(Class<?> cls, Object... args) {
        Type type = cls.getGenericSuperclass();
        // Climbs past non-generic subclasses to the first superclass that has type arguments.
        while (!(type instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        // The first type argument must be a concrete binding class; a type variable here fails the
        // cast.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        return (VB) invokeInflate(bindingClass, args);
    }

    static Object invokeInflate(Class<?> bindingClass, Object... args) {
        try {
            // One argument selects inflate(LayoutInflater), any other count the three-argument
            // form; both are static, hence the null receiver.
            return args.length == 1
                    ? bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, args)
                    : bindingClass.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            // Errors thrown inside inflate, such as a missing view, are wrapped here too, with the
            // real error as the cause.
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }
}
