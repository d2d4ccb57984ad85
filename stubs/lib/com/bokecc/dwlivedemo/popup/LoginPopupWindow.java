/* Stand-in for the CC live demo's LoginPopupWindow: a popup window the app may dismiss. */
package com.bokecc.dwlivedemo.popup;

import android.widget.PopupWindow;

public class LoginPopupWindow extends PopupWindow {
}
