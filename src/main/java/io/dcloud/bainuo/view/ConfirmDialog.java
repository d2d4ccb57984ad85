/*
 * A two-button dialog whose texts are fixed at construction and applied in onCreate from
 * dialog_confirm, where the proceed label goes on the view with id cancel. Each button forwards to
 * the listener's doProceed or doSure. Neither click dismisses the dialog, so the listener has to
 * do that.
 */
package io.dcloud.bainuo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import io.dcloud.bainuo.R;

/** A centred dialog: a message and two buttons, proceed (left) and sure (right). */
public class ConfirmDialog extends Dialog {
    private final String message;
    private final String proceedLabel;
    private final String sureLabel;
    /**
     * May stay null; clicks then do nothing.
     */
    private ClickListenerInterface clickListener;

    public interface ClickListenerInterface {
        void doProceed();

        void doSure();
    }

    public ConfirmDialog(Context context, String message, String proceedLabel, String sureLabel) {
        super(context);
        this.message = message;
        this.proceedLabel = proceedLabel;
        this.sureLabel = sureLabel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below need this layout set first, or findViewById returns null.
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.message)).setText(message);
        TextView proceed = findViewById(R.id.cancel);
        TextView sure = findViewById(R.id.sure);
        proceed.setText(proceedLabel);
        sure.setText(sureLabel);
        // The listener is set after show(), so it is read at click time.
        proceed.setOnClickListener(v -> {
            if (clickListener != null) clickListener.doProceed();
        });
        sure.setOnClickListener(v -> {
            if (clickListener != null) clickListener.doSure();
        });
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }
}
