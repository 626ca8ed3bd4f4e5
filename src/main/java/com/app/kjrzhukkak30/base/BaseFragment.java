package com.app.kjrzhukkak30.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base: inflates the binding named by the subclass's type argument, hands it to
 * onInitView, and calls lazyLoad once, the first time the fragment is resumed (shown).
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public FragmentActivity context;
    private boolean loaded;

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    public abstract void lazyLoad();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The fragment is attached at this point, so requireActivity does not throw.
        context = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Three arguments select inflate(inflater, container, false); the fragment manager adds
        // the view itself.
        binding = BaseActivity.inflateBinding(getClass(), inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set.
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded is never reset, so lazyLoad runs once per fragment instance, even if its view is
        // recreated; onResume follows onViewCreated, so binding is ready.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
