/*
 * All the work happens in afterTextChanged; the other two callbacks are empty. When the text
 * passes maxNum, it shows a toast, cuts off the excess, moves the caret to the end and refreshes
 * the counter.
 */
package com.talroria.ywkjee.Util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Keeps the "characters left" counter of an edit screen up to date and cuts the text at maxNum.
 */
public class MyTextWatcher implements TextWatcher {

    private EditText editText;
    private TextView textViewNum;
    private int maxNum;
    private Activity activity;

    public MyTextWatcher(EditText editText, TextView textViewNum, int maxNum, Activity activity) {
        this.editText = editText;
        this.textViewNum = textViewNum;
        this.maxNum = maxNum;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting from s calls this watcher again, and that second pass only refreshes the
        // counter because the length is then maxNum. With maxNum 20, a paste up to 25 characters
        // drops characters 20 to 24 and the counter shows 0.
        if (s.length() > maxNum) {
            Toast.makeText(activity, "最多只能输入" + maxNum + "个字", Toast.LENGTH_SHORT).show();
            s.delete(maxNum, s.length());
            editText.setSelection(s.length());
        }
        // The count is joined to "" because setText with an int would look it up as a resource id.
        textViewNum.setText((maxNum - s.length()) + "");
    }
}
