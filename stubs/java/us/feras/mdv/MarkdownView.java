// Stand-in for us.feras MarkdownView: keeps the markdown it is given and shows it as plain text.
package us.feras.mdv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarkdownView extends TextView {
    private String markdown;

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadMarkdown(String text) {
        markdown = text;
        setText(text);
    }
}
