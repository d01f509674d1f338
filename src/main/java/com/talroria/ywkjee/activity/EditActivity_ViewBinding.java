/*
 * Binds EditActivity's four views from source into its fields and routes clicks on the clear text
 * view, through a debouncing listener, to the activity's no-argument onViewClicked. The clear view
 * is also kept in a private field so that unbind can remove that listener. unbind nulls the
 * target's view fields, detaches the listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
    protected T target;

    private View view2131755459;

    /**
     * Every lookup is required: a missing id, or a view of another class, throws here with a
     * message naming the field.
     */
    @UiThread
    public EditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.editTextInput = Utils.findRequiredViewAsType(source, R.id.editText_input, "field 'editTextInput'", EditText.class);
        target.textViewInputHint = Utils.findRequiredViewAsType(source, R.id.textView_input_hint, "field 'textViewInputHint'", TextView.class);
        target.textViewInputHintNum = Utils.findRequiredViewAsType(source, R.id.textView_input_hintNum, "field 'textViewInputHintNum'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.textView_input_clear, "field 'textViewInputClear' and method 'onViewClicked'");
        target.textViewInputClear = Utils.castView(view, R.id.textView_input_clear, "field 'textViewInputClear'", TextView.class);
        view2131755459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks bindings that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editTextInput = null;
        target.textViewInputHint = null;
        target.textViewInputHintNum = null;
        target.textViewInputClear = null;

        // Detaching the listener drops the view's reference to the activity that the listener
        // captured.
        view2131755459.setOnClickListener(null);
        view2131755459 = null;

        this.target = null;
    }
}
