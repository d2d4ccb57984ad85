package io.dcloud.bainuo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows one picture, loaded from its stored path (no scheme) or an http URL. */
public class ImageDialog extends Dialog {
    public ImageDialog(Context context, String file) {
        super(context);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        setContentView(image);
        Glide.with(context).load(file.startsWith("http://") ? file : "http://" + file).into(image);
    }
}
