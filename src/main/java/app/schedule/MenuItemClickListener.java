/*
 * Forwards a menu item click to the stored MenuHandler and returns its Boolean result as the
 * consumed flag.
 */
package app.schedule;

import android.view.MenuItem;

import menu.MenuHandler;
import kotlin.jvm.functions.Function1;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Function1 handler;

    public MenuItemClickListener(MenuHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // A result that is not a Boolean throws ClassCastException.
        return ((Boolean) this.handler.invoke(item)).booleanValue();
    }
}
