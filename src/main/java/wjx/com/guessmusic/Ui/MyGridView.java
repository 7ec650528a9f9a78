/*
 * Shows a grid of candidate word cells backed by a list of WordButton entries. The inner adapter
 * binds each entry to the Button in its cell, stores the entry as the cell's tag and sends clicks
 * to the registered IWordButtonListener. updateData swaps in a new list and sets the adapter again
 * so every cell is asked for anew. Each cell plays a scale animation whose start is delayed
 * according to its position.
 */
package wjx.com.guessmusic.Ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

import wjx.com.guessmusic.Model.IWordButtonListener;
import wjx.com.guessmusic.Model.WordButton;
import wjx.com.guessmusic.R;
import wjx.com.guessmusic.Util.Util;

/**
 * 自定义GridView
 */
public class MyGridView extends GridView {

    private Context context;
    /**
     * 待选文字框总数
     */
    public final static int COUNT_STRING = 24;
    /**
     * 放待选文字数集合
     */
    private ArrayList<WordButton> wordButtons = new ArrayList<>();

    /**
     * Set by registerWorkButtonClick; each cell's click handler reads it when the click happens,
     * not when the cell is bound.
     */
    private IWordButtonListener listener;

    private Animation scaleAnimation;
    private MyGridAdapter adapter;

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        adapter = new MyGridAdapter();
        setAdapter(adapter);
    }

    /**
     * Keeps the given list itself as the data source; setting the same adapter again makes the
     * grid request every cell, so text, visibility and index follow the new list.
     */
    public void updateData(ArrayList<WordButton> list) {
        wordButtons = list;
        //重新设置数据源
        setAdapter(adapter);
    }

    public void registerWorkButtonClick(IWordButtonListener listener) {
        this.listener = listener;
    }

    class MyGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell per entry of the current list; an empty list gives an empty grid.
            return wordButtons.size();
        }

        @Override
        public Object getItem(int position) {
            return wordButtons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final WordButton holder;
            // The entry at this position is bound to the view: its Button, the click handler and
            // the tag. A view and an entry that are still bound to each other are kept as they are.
            if (convertView == null || convertView.getTag() != wordButtons.get(position)
                    || wordButtons.get(position).getViewButton() != convertView.findViewById(R.id.btn_item)) {
                if (convertView == null) {
                    // Inflated only when the grid offers no view to reuse; a reused view that is
                    // bound to another entry is bound again below.
                    convertView = Util.getView(context, R.layout.self_gridview_item);
                }
                holder = wordButtons.get(position);

                //将当前序号赋给index变量
                holder.setIndex(position);

                // The check above compares this link between entry and Button, so a later call
                // with the same view and entry skips binding again.
                holder.setViewButton(convertView.findViewById(R.id.btn_item));
                //设置单击事件
                holder.getViewButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onWordButtonClickListener(holder);
                    }
                });

                convertView.setTag(holder);
            } else {
                // Here the tag is this position's entry, so holder is the same object as
                // wordButtons.get(position).
                holder = (WordButton) convertView.getTag();
            }

            //缩放动画
            // Each cell builds its own animation: cell 5 starts 500 ms after cell 0.
            scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale);
            //按序号错开动画的开始时间
            scaleAnimation.setStartOffset(position * 100);
            //开始动画
            convertView.startAnimation(scaleAnimation);
            // Visibility and text always come from the list entry at this position.
            holder.getViewButton().setVisibility(wordButtons.get(position).getVisiable() ? VISIBLE : INVISIBLE);
            holder.getViewButton().setText(wordButtons.get(position).getWordString());

            //把数据源中的状态同步到holder
            holder.setVisiable(wordButtons.get(position).getVisiable());
            holder.setWordString(wordButtons.get(position).getWordString());
            return convertView;
        }
    }

}
