/*
 * Base class for clickable text spans whose links are drawn white and bold with no underline;
 * subclasses supply ClickableSpan's abstract onClick.
 */
package ui.link;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.netease.loginapi.R;

public abstract class LinkSpan extends ClickableSpan {
    private Context context;

    public LinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Context.getColor requires API level 23 or higher.
        ds.setColor(context.getColor(R.color.white));
        ds.setFakeBoldText(true);
        ds.setUnderlineText(false);
    }
}
