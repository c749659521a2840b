/*
 * Popup that shows a recording indicator. An image's drawable level tracks the input level, and a
 * label shows elapsed time as mm:ss.
 */
package com.renvolia.recorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvolia.R;

public class AudioRecoderDialog extends BasePopupWindow {
    private ImageView imageView;
    private TextView textView;

    public AudioRecoderDialog(Context context) {
        super(context);
        // The layout is inflated without a parent, and its two views are looked up by platform
        // ids.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recoder_dialog, null);
        imageView = (ImageView) view.findViewById(android.R.id.progress);
        textView = (TextView) view.findViewById(android.R.id.text1);
        setContentView(view);
    }

    // maps a 0-100 level onto drawable levels 3000-9000
    public void setLevel(int level) {
        // The multiplication runs before the integer division, which keeps precision. Level 50
        // gives 3000 + 300000/100 = 6000, and level 100 gives 9000.
        imageView.getDrawable().setLevel(3000 + (6000 * level / 100));
    }

    public void setTime(long ms) {
        textView.setText(ProgressTextUtils.getProgressText(ms));
    }
}
