// Stands in for the vendor uispecs list kit: an item touch helper whose drags (after a long press,
// when enabled) go to an OnItemMoveListener.
package com.tuya.smart.uispecs.component.recyclerView.swipe.touch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemTouchHelper extends ItemTouchHelper {
    private final Callback callback;

    public DefaultItemTouchHelper() {
        this(new Callback());
    }

    private DefaultItemTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        callback.longPressDrag = enabled;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        callback.listener = listener;
    }

    static final class Callback extends ItemTouchHelper.Callback {
        boolean longPressDrag;
        OnItemMoveListener listener;

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDrag;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                @NonNull RecyclerView.ViewHolder target) {
            return listener != null && listener.onItemMove(viewHolder, target);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            if (listener != null) listener.onItemDismiss(viewHolder);
        }
    }
}
