package io.dcloud.bainuo.view;

import android.content.Context;

/** The centred two-button dialog with a type given by its caller. */
public class CenterDialog extends ConfirmDialog {
    public CenterDialog(Context context, String content, String proceedLabel, String sureLabel, int type) {
        super(context, content, proceedLabel, sureLabel);
    }
}
