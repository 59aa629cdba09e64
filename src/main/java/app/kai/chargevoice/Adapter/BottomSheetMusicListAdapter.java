/*
 * Backs the music picker list: each row shows a MusicInfo's name and icon, and tapping the icon
 * reports the row's position to the registered SubClickListener, separately from any click on the
 * row itself.
 */
package app.kai.chargevoice.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.kai.chargevoice.Class.MusicInfo;
import app.kai.chargevoice.R;

import java.util.List;

/**
 * 选择音乐弹窗的列表：每行显示名称和播放图标，点击图标回调SubClickListener
 */
public class BottomSheetMusicListAdapter extends BaseAdapter {

    private final Context context;
    private final List<MusicInfo> list;
    /**
     * Stays null until setsubClickListener is called, and icon taps are ignored while it is null.
     */
    private SubClickListener subClickListener;

    public BottomSheetMusicListAdapter(Context context, List<MusicInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, and a new one is inflated with attachToRoot false
        // because the ListView attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_list_item, parent, false);
        }
        MusicInfo info = list.get(position);
        ((TextView) convertView.findViewById(R.id.music_name)).setText(info.getName());
        ImageView icon = convertView.findViewById(R.id.music_icon);
        icon.setImageDrawable(info.getIcon());
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and not the one it was first built for.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subClickListener != null) {
                    subClickListener.OntopicClickListener(position);
                }
            }
        });
        return convertView;
    }

    public interface SubClickListener {
        void OntopicClickListener(int index);
    }
}
