package com.talroria.ywkjee.Util;

import android.content.Context;
import android.widget.Toast;

/**
 * Local input rules; each failed rule toasts its reason and returns false.
 */
public class CheckInput {

    private static CheckInput instance;

    /**
     * Lazy singleton without locking. The class has no fields, so a second instance made by a race
     * would behave the same.
     */
    public static CheckInput getInstance() {
        if (instance == null) {
            instance = new CheckInput();
        }
        return instance;
    }

    // 密码至少6位 (the same rule as the login screen)
    public boolean judgePassword(String password, Context context) {
        // A null password throws NullPointerException here.
        if (password.length() < 6) {
            Toast.makeText(context, "密码不能小于6位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // 两次输入的新密码必须一致
    public boolean judgeEqualpasw2(String password, String password2, Context context) {
        // The comparison is case-sensitive. A null first argument throws; a null second argument
        // fails the check.
        if (!password.equals(password2)) {
            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
