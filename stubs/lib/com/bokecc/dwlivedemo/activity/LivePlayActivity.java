/*
 * Stand-in for the CC live demo's LivePlayActivity, the live room's video player, which is not rebuilt
 * here: it shows the room it was given (its extras) as plain text.
 */
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LivePlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle extras = getIntent().getExtras();
        StringBuilder sb = new StringBuilder();
        if (extras != null) {
            for (String key : new String[]{"name", "class_type", "states", "headurl"}) {
                sb.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        text.setText(sb);
        setContentView(text);
    }
}
