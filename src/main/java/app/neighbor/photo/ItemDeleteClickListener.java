package app.neighbor.photo;

import android.view.View;

public class ItemDeleteClickListener implements View.OnClickListener{
    private final PublishPhotoAdapter adapter;
    private final int position;

    public ItemDeleteClickListener(PublishPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Fast clicks are filtered by the HookClickFilter aspect woven around onClick.
    @Override
    public void onClick(View v){
        // The position is fixed when the cell is built; the 0 is passed through to the ItemClicker
        // unchanged.
        adapter.itemClicker.myViewPosition(position,0);
    }
}
