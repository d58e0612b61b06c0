/*
 * Adapts a View click to ClickHandler: each instance stores a handler and a fixed source id and
 * passes that id on every click.
 */
package callback;

import android.view.View;

/** The data-binding click callback: forwards a view's click to its binding with a source id. */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Only the id is passed on; the clicked view is not.
        handler.onClick(sourceId);
    }
}
