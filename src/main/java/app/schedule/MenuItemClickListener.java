package app.schedule;

import android.view.MenuItem;

import menu.MenuHandler;
import functions.Handler;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Handler handler;

    public MenuItemClickListener(MenuHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return ((Boolean) this.handler.invoke(item)).booleanValue();
    }
}
