/*
 * Controls the soft keyboard for an EditText. hideSoftInput stops the keyboard from appearing on
 * focus: it picks a method name by API level and calls it by reflection with false. When no name
 * applies or the call fails, it falls back to InputType.TYPE_NULL. showSoftInput asks the
 * InputMethodManager to show the keyboard.
 */
package com.camera.eight.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {
    /**
     * 隐藏输入键盘
     */
    public static void hideSoftInput(EditText ed) {
        // Stays null below API 14, which sends the code straight to the TYPE_NULL fallback.
        String methodName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                // Looked up by name, because the same behavior is exposed under different names on
                // API 14 and API 16+.
                Method setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (Exception e) {
                // TYPE_NULL also blocks the keyboard, but it changes the field's input type,
                // unlike the reflective call.
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for a plain show. The input method generally acts only if the view currently
        // has focus.
        inputManager.showSoftInput(editText, 0);
    }
}
